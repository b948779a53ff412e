/*
 * Binds the single-button message dialog layout, exposing its title, message and positive text
 * views plus a horizontal divider view over a ConstraintLayout root. inflate builds the tree from
 * the layout resource and hands it to bind, and bind can also wrap a view inflated elsewhere. bind
 * looks up all four children and constructs the binding only after every lookup succeeds, so the
 * public fields are never null on a returned instance.
 */
package com.yy.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.baselibrary.R;

public final class DialogFragmentOneButtonMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView positiveTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public static DialogFragmentOneButtonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOneButtonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_one_button_message, parent, false);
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

  private DialogFragmentOneButtonMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView positiveTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.positiveTextView = positiveTextView;
    this.titleTextView = titleTextView;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @NonNull
  public static DialogFragmentOneButtonMessageBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup yields null, control jumps past the return to the throw below. For example, a
    // layout lacking positive_text_view passes the message lookup, breaks at the second lookup,
    // and the exception reports that id.
    missingId: {
      id = R.id.message_text_view;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.positive_text_view;
      AppCompatTextView positiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (positiveTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      // The divider is bound as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      return new DialogFragmentOneButtonMessageBinding((ConstraintLayout) rootView, messageTextView,
          positiveTextView, titleTextView, viewHorizontalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
