/*
 * Wraps the process screen layout, whose only named view is its root FrameLayout. inflate() builds
 * the tree and hands it to bind(). bind() performs no child lookups, so it fails only on a null
 * root or on a root of another type.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrodor.ipush.R;

/**
 * Typed view reference for R.layout.activity_process, whose root is the frame the process
 * activities put their fragment into.
 */
public final class ActivityProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout replaceFrameLayout;

  private ActivityProcessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout replaceFrameLayout) {
    this.rootView = rootView;
    this.replaceFrameLayout = replaceFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unnoticed, so it is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // replaceFrameLayout (R.id.replace_frame_layout) is the root view itself, so it needs no
    // lookup.
    FrameLayout replaceFrameLayout = (FrameLayout) rootView;

    // rootView and replaceFrameLayout are the same object.
    return new ActivityProcessBinding((FrameLayout) rootView, replaceFrameLayout);
  }
}
