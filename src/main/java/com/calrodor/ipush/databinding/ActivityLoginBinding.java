/*
 * Maps the login screen layout to typed fields for its Google button, sign-in panel, background
 * image and privacy text. inflate() inflates the layout and passes the tree to bind(). bind()
 * looks each child up beneath the root and returns a binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing ID. getRoot() and wholeLayout return
 * the same ConstraintLayout.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed view references for R.layout.activity_login. Only bind() creates an instance, once all
 * four children are found.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final ConstraintLayout clLoginSignIn;

  @NonNull
  public final ImageView ivLoginBackground;

  @NonNull
  public final TextView tvPrivacyCommit;

  /**
   * The same object as rootView, exposed under the layout's own ID.
   */
  @NonNull
  public final ConstraintLayout wholeLayout;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoogle, @NonNull ConstraintLayout clLoginSignIn,
      @NonNull ImageView ivLoginBackground, @NonNull TextView tvPrivacyCommit,
      @NonNull ConstraintLayout wholeLayout) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.clLoginSignIn = clLoginSignIn;
    this.ivLoginBackground = ivLoginBackground;
    this.tvPrivacyCommit = tvPrivacyCommit;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent supplies only layout params and the
    // addView below attaches the view at most once. Passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Children are checked in field order, and the first one absent is the one reported.
    missingId: {
      id = R.id.btnGoogle;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when the ID is absent; the break below relies on that.
      MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.clLoginSignIn;
      ConstraintLayout clLoginSignIn = ViewBindings.findChildViewById(rootView, id);
      if (clLoginSignIn == null) {
        break missingId;
      }

      id = R.id.ivLoginBackground;
      ImageView ivLoginBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBackground == null) {
        break missingId;
      }

      id = R.id.tvPrivacyCommit;
      TextView tvPrivacyCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyCommit == null) {
        break missingId;
      }

      // wholeLayout (R.id.whole_layout) is the root view itself, so it needs no lookup.
      ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

      // Reached only when all four lookups succeeded, so every field is non-null, as its
      // annotation states.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGoogle, clLoginSignIn,
          ivLoginBackground, tvPrivacyCommit, wholeLayout);
    }
    // For example, a layout without the privacy text reports that entry name here, after the three
    // earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
