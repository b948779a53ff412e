/*
 * Binds the layout_guided_tour_dialog layout: a ViewPager2, a LinearLayout named llDot and two
 * text views under a ConstraintLayout root. The inflate overloads create the tree from that
 * resource and delegate to bind, which looks up each child by ID in a fixed order. The holder is
 * built only after all four lookups succeed; otherwise bind throws, naming the first missing ID.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrodor.ipush.R;

public final class LayoutGuidedTourDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 guidedTourViewpager;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final AppCompatTextView tvNextStep;

  @NonNull
  public final AppCompatTextView tvSkip;

  private LayoutGuidedTourDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 guidedTourViewpager, @NonNull LinearLayout llDot,
      @NonNull AppCompatTextView tvNextStep, @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.guidedTourViewpager = guidedTourViewpager;
    this.llDot = llDot;
    this.tvNextStep = tvNextStep;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidedTourDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidedTourDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_guided_tour_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidedTourDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If, say, llDot and tvSkip are both absent, guided_tour_viewpager is found, the llDot lookup
    // breaks out, and the message names llDot only.
    missingId: {
      // The resource ID uses underscores while the field is named guidedTourViewpager.
      id = R.id.guided_tour_viewpager;
      ViewPager2 guidedTourViewpager = ViewBindings.findChildViewById(rootView, id);
      if (guidedTourViewpager == null) {
        break missingId;
      }

      id = R.id.llDot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type fails with a
      // ClassCastException.
      return new LayoutGuidedTourDialogBinding((ConstraintLayout) rootView, guidedTourViewpager,
          llDot, tvNextStep, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
