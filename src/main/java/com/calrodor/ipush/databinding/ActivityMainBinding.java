/*
 * Maps the main screen layout to typed fields for the LinearLayout dotLayout, the settings button
 * and the ViewPager2. inflate() builds the view tree and passes it to bind(). bind() looks the
 * three children up under the root and returns a binding only when all are found; otherwise it
 * throws an exception naming the first missing ID. The root ConstraintLayout is returned both by
 * getRoot() and as wholeLayout.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrodor.ipush.R;

/**
 * Typed view references for R.layout.activity_main. Only bind() creates an instance, once all
 * three children are found.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ImageButton settingImageButton;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ConstraintLayout wholeLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dotLayout,
      @NonNull ImageButton settingImageButton, @NonNull ViewPager2 viewPager2,
      @NonNull ConstraintLayout wholeLayout) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.settingImageButton = settingImageButton;
    this.viewPager2 = viewPager2;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Children are checked in field order, and the first one absent is the one reported.
    missingId: {
      // The layout IDs are snake_case while the fields are camelCase. The lookup uses
      // R.id.dot_layout, so renaming the ID in XML must be matched here.
      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.setting_image_button;
      ImageButton settingImageButton = ViewBindings.findChildViewById(rootView, id);
      if (settingImageButton == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // If the pager is missing, id still holds R.id.view_pager2 after the break, so the error
      // names it; the two views before it were already found.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // wholeLayout (R.id.whole_layout) is the root view itself, so it needs no lookup.
      ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

      // Every constructor argument is non-null here, since any null lookup leaves the block before
      // this point.
      return new ActivityMainBinding((ConstraintLayout) rootView, dotLayout, settingImageButton,
          viewPager2, wholeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
