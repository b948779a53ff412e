/*
 * Binds the layout_card_dialog layout. inflate creates the view tree from that resource, and bind
 * resolves seven child views by ID into final fields next to the root. The checks run in a fixed
 * order, and the first absent view aborts the whole bind with a NullPointerException that names
 * it, so a holder is never built with some views unresolved. After that, callers work only through
 * the public fields and getRoot().
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;

public final class LayoutCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBibleLayout;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llLoadingAnim;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBibleLayout, @NonNull AppCompatImageView ivCard,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llLoadingAnim,
      @NonNull AppCompatImageView tvClose, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBibleLayout = clBibleLayout;
    this.ivCard = ivCard;
    this.linearLayout = linearLayout;
    this.llLoadingAnim = llLoadingAnim;
    this.tvClose = tvClose;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps no parent and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater; if it
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // All seven lookups share one exit, and a break leaves id set to the failing lookup's ID. For
    // example, if llLoadingAnim is absent, clBibleLayout, ivCard and linearLayout have already
    // been found, and tvClose onward are never searched for.
    missingId: {
      id = R.id.clBibleLayout;
      ConstraintLayout clBibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBibleLayout == null) {
        break missingId;
      }

      id = R.id.ivCard;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llLoadingAnim;
      LinearLayout llLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView means bind accepts only a view tree whose root is a ConstraintLayout; any
      // other root throws ClassCastException here rather than the missing-view error.
      return new LayoutCardDialogBinding((ConstraintLayout) rootView, clBibleLayout, ivCard,
          linearLayout, llLoadingAnim, tvClose, tvShare, tvTitle);
    }
    // Converts the numeric ID to its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
