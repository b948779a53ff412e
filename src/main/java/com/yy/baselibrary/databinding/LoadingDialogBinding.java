/*
 * Binds the loading dialog layout, whose only bound view is its ConstraintLayout root. No children
 * are looked up, so bind cannot fail on a missing id. It only rejects a null view and casts it,
 * and loadingLayout and getRoot return the same object.
 */
package com.yy.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yy.baselibrary.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. When attachToParent is true it is added afterward,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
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

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the id lookups the other bindings use, so a null view
    // fails immediately with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child to find, the root itself serves as loadingLayout, and the cast requires it to
    // be a ConstraintLayout.
    ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

    return new LoadingDialogBinding((ConstraintLayout) rootView, loadingLayout);
  }
}
