/*
 * Binds the layout_guided_tour layout, which exposes a single image view beside its
 * ConstraintLayout root. inflate creates the tree and calls bind. bind requires ivGuidedTour to be
 * present and otherwise throws a NullPointerException that names it.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;

public final class LayoutGuidedTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuidedTour;

  private LayoutGuidedTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuidedTour) {
    this.rootView = rootView;
    this.ivGuidedTour = ivGuidedTour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidedTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidedTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so a true value needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_guided_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidedTourBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With only one lookup, a break out of this block always reports ivGuidedTour.
    missingId: {
      id = R.id.ivGuidedTour;
      AppCompatImageView ivGuidedTour = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidedTour == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutGuidedTourBinding((ConstraintLayout) rootView, ivGuidedTour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
