/*
 * Holds typed references to the views of the fragment_subscription layout so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds twelve required descendants by id and passes them, with the root, to
 * the private constructor, which stores them in final fields. If any lookup fails, bind throws
 * before construction, so every public field of a returned binding is non-null. getRoot returns
 * the same root for the caller to display.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the inflated root to that type before
   * calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateVipExclusiveTextView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final View firstRippleView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ConstraintLayout rippleAnimLayout;

  @NonNull
  public final View secondRippleView;

  @NonNull
  public final AppCompatTextView subscribeTextView;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final LinearLayout unlockLoveCombatLayout;

  @NonNull
  public final LinearLayout unlockMoreTutorLayout;

  @NonNull
  public final LinearLayout unlockTrainingLayout;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateVipExclusiveTextView, @NonNull ImageButton closeImageButton,
      @NonNull ConstraintLayout descriptionLayout, @NonNull View firstRippleView,
      @NonNull TextView priceTextView, @NonNull ConstraintLayout rippleAnimLayout,
      @NonNull View secondRippleView, @NonNull AppCompatTextView subscribeTextView,
      @NonNull TextView termsTextView, @NonNull LinearLayout unlockLoveCombatLayout,
      @NonNull LinearLayout unlockMoreTutorLayout, @NonNull LinearLayout unlockTrainingLayout) {
    this.rootView = rootView;
    this.activateVipExclusiveTextView = activateVipExclusiveTextView;
    this.closeImageButton = closeImageButton;
    this.descriptionLayout = descriptionLayout;
    this.firstRippleView = firstRippleView;
    this.priceTextView = priceTextView;
    this.rippleAnimLayout = rippleAnimLayout;
    this.secondRippleView = secondRippleView;
    this.subscribeTextView = subscribeTextView;
    this.termsTextView = termsTextView;
    this.unlockLoveCombatLayout = unlockLoveCombatLayout;
    this.unlockMoreTutorLayout = unlockMoreTutorLayout;
    this.unlockTrainingLayout = unlockTrainingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attach false, so the root's layout params are built for that
   * parent while attaching stays under this method's control.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id in a fixed order and stops at the
   * first that is absent. For example, if close_image_button and price_text_view are both missing,
   * only close_image_button is named in the exception.
   */
  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each break leaves this block with id still holding the id that failed, which skips the
    // return and falls through to the throw below.
    missingId: {
      id = R.id.activate_vip_exclusive_text_view;
      TextView activateVipExclusiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (activateVipExclusiveTextView == null) {
        break missingId;
      }

      id = R.id.close_image_button;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.first_ripple_view;
      View firstRippleView = ViewBindings.findChildViewById(rootView, id);
      if (firstRippleView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.ripple_anim_layout;
      ConstraintLayout rippleAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (rippleAnimLayout == null) {
        break missingId;
      }

      id = R.id.second_ripple_view;
      View secondRippleView = ViewBindings.findChildViewById(rootView, id);
      if (secondRippleView == null) {
        break missingId;
      }

      id = R.id.subscribe_text_view;
      AppCompatTextView subscribeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTextView == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.unlock_love_combat_layout;
      LinearLayout unlockLoveCombatLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLoveCombatLayout == null) {
        break missingId;
      }

      id = R.id.unlock_more_tutor_layout;
      LinearLayout unlockMoreTutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockMoreTutorLayout == null) {
        break missingId;
      }

      id = R.id.unlock_training_layout;
      LinearLayout unlockTrainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockTrainingLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // twelve children were found.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView,
          activateVipExclusiveTextView, closeImageButton, descriptionLayout, firstRippleView,
          priceTextView, rippleAnimLayout, secondRippleView, subscribeTextView, termsTextView,
          unlockLoveCombatLayout, unlockMoreTutorLayout, unlockTrainingLayout);
    }
    // Turns the numeric id into its package:type/name form, so the message names the view as it
    // appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
