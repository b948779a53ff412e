/*
 * Binds the snack bar item layout, exposing a content text view, a dismiss text view and the
 * ConstraintLayout root. inflate creates the view from the layout resource and delegates to bind,
 * which finds the two text views and throws, naming the first one missing. No lookup is made for
 * snackBarLayout: it is the root itself, so rootView and snackBarLayout refer to the same object.
 */
package com.yy.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.baselibrary.R;

public final class ItemSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dismissTextView;

  @NonNull
  public final ConstraintLayout snackBarLayout;

  @NonNull
  public static ItemSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when asked, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemSnackBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView dismissTextView,
      @NonNull ConstraintLayout snackBarLayout) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.dismissTextView = dismissTextView;
    this.snackBarLayout = snackBarLayout;
  }

  @NonNull
  public static ItemSnackBarBinding bind(@NonNull View rootView) {
    int id;
    // The content view is checked before the dismiss view. id is set before each lookup, so the
    // throw below names the one that was not found.
    missingId: {
      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dismiss_text_view;
      TextView dismissTextView = ViewBindings.findChildViewById(rootView, id);
      if (dismissTextView == null) {
        break missingId;
      }

      // The layout's root view doubles as the snack bar layout.
      ConstraintLayout snackBarLayout = (ConstraintLayout) rootView;

      return new ItemSnackBarBinding((ConstraintLayout) rootView, contentTextView, dismissTextView,
          snackBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
