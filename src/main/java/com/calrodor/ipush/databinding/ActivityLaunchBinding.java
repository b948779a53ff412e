/*
 * Maps the launch screen layout to typed fields. inflate() builds the view tree and hands it to
 * bind(), which finds the animation view and either returns a filled binding or throws an
 * exception naming the missing ID. The root ConstraintLayout serves both as getRoot() and as
 * wholeLayout.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calrodor.ipush.R;

/**
 * Typed view references for R.layout.activity_launch: the root and the launch animation.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lvLauncherAnim;

  @NonNull
  public final ConstraintLayout wholeLayout;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lvLauncherAnim, @NonNull ConstraintLayout wholeLayout) {
    this.rootView = rootView;
    this.lvLauncherAnim = lvLauncherAnim;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for its layout params and the view is never attached at this
    // step, so the addView below attaches it at most once. Passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.lvLauncherAnim;
      LottieAnimationView lvLauncherAnim = ViewBindings.findChildViewById(rootView, id);
      if (lvLauncherAnim == null) {
        break missingId;
      }

      // wholeLayout (R.id.whole_layout) is the root view itself, so it needs no lookup.
      ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

      return new ActivityLaunchBinding((ConstraintLayout) rootView, lvLauncherAnim, wholeLayout);
    }
    // getResourceName gives the package-qualified entry name, so the error names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
