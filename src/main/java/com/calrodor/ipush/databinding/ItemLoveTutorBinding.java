/*
 * Holds typed references to the views of the item_love_tutor layout, so callers can reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads or passes an existing root view to bind, and both routes end in bind. bind
 * looks up six child views by resource ID and builds the immutable holder from them. A layout
 * missing any of those views makes bind throw rather than return a partial object, so each child
 * field is non-null once construction succeeds.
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

public final class ItemLoveTutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final LinearLayout llTutorItem;

  @NonNull
  public final AppCompatTextView tvHashTag;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSubscription;

  /**
   * Private, so instances come only from bind, which has already null-checked each child view it
   * passes in.
   */
  private ItemLoveTutorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull AppCompatImageView ivSex, @NonNull LinearLayout llTutorItem,
      @NonNull AppCompatTextView tvHashTag, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSubscription) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivSex = ivSex;
    this.llTutorItem = llTutorItem;
    this.tvHashTag = tvHashTag;
    this.tvName = tvName;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveTutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens below only when requested, which
    // keeps that step under this method's control. If attachToParent is true, parent must be
    // non-null or the addView call fails.
    View root = inflater.inflate(R.layout.item_love_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveTutorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: a missing view breaks out with id still holding
    // that view's ID. For example, if both ivSex and tvName are absent, the lookups stop at ivSex
    // and only ivSex is named.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivSex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.llTutorItem;
      LinearLayout llTutorItem = ViewBindings.findChildViewById(rootView, id);
      if (llTutorItem == null) {
        break missingId;
      }

      id = R.id.tvHashTag;
      AppCompatTextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The resource ID is tv_subscription while the field is tvSubscription; the lookup has to
      // use the layout's own ID.
      id = R.id.tv_subscription;
      AppCompatTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException, after all six child lookups have succeeded.
      return new ItemLoveTutorBinding((ConstraintLayout) rootView, clItem, ivSex, llTutorItem,
          tvHashTag, tvName, tvSubscription);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
