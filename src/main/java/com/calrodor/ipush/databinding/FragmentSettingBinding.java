/*
 * Gives typed access to the twenty child views of the fragment_setting layout, plus its
 * ConstraintLayout root. A caller inflates through either inflate overload or passes an existing
 * tree to bind, and both routes build the binding only in bind. bind checks each id in the fixed
 * order below and stops at the first one missing, throwing a NullPointerException that carries
 * that id's resource name. Otherwise it passes the root and all twenty views to the private
 * constructor. The views mix platform widgets, AppCompat's SwitchCompat, Material's
 * ShapeableImageView and a CustomToolbar from com.yy.baselibrary, and each lookup is typed by the
 * field it fills.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.yy.baselibrary.view.CustomToolbar;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the tree, set once and returned by getRoot; the twenty public fields below are all its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout contactUsLayout;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final TextView deleteAccountTextView;

  @NonNull
  public final ConstraintLayout editProfileLayout;

  @NonNull
  public final ConstraintLayout editableLayout;

  @NonNull
  public final ShapeableImageView editableMugShotShapeableImageView;

  /**
   * Declared as an EditText despite its name, so the view under this id must be an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText editableNameTextView;

  /**
   * Typed only as View, so any widget class under this id is accepted; the same holds for
   * secondRippleView.
   */
  @NonNull
  public final View firstRippleView;

  @NonNull
  public final ConstraintLayout logoutLayout;

  @NonNull
  public final ShapeableImageView mugShotShapeableImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout nonEditableLayout;

  @NonNull
  public final ConstraintLayout pushNotificationLayout;

  @NonNull
  public final SwitchCompat pushNotificationSwitch;

  @NonNull
  public final TextView randomTextView;

  @NonNull
  public final ConstraintLayout restorePurchasesLayout;

  @NonNull
  public final ConstraintLayout rippleAnimLayout;

  @NonNull
  public final View secondRippleView;

  @NonNull
  public final LinearLayout unlockLoveCombatLayout;

  /**
   * Only bind calls this, once every lookup has returned non-null. With twenty-one positional
   * parameters, ten of them ConstraintLayouts, a reordering would compile silently and point
   * fields at the wrong views, so this order has to match both the field list and the call at the
   * end of bind.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout contactUsLayout,
      @NonNull CustomToolbar customToolbar, @NonNull TextView deleteAccountTextView,
      @NonNull ConstraintLayout editProfileLayout, @NonNull ConstraintLayout editableLayout,
      @NonNull ShapeableImageView editableMugShotShapeableImageView,
      @NonNull EditText editableNameTextView, @NonNull View firstRippleView,
      @NonNull ConstraintLayout logoutLayout,
      @NonNull ShapeableImageView mugShotShapeableImageView, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout nonEditableLayout, @NonNull ConstraintLayout pushNotificationLayout,
      @NonNull SwitchCompat pushNotificationSwitch, @NonNull TextView randomTextView,
      @NonNull ConstraintLayout restorePurchasesLayout, @NonNull ConstraintLayout rippleAnimLayout,
      @NonNull View secondRippleView, @NonNull LinearLayout unlockLoveCombatLayout) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.contactUsLayout = contactUsLayout;
    this.customToolbar = customToolbar;
    this.deleteAccountTextView = deleteAccountTextView;
    this.editProfileLayout = editProfileLayout;
    this.editableLayout = editableLayout;
    this.editableMugShotShapeableImageView = editableMugShotShapeableImageView;
    this.editableNameTextView = editableNameTextView;
    this.firstRippleView = firstRippleView;
    this.logoutLayout = logoutLayout;
    this.mugShotShapeableImageView = mugShotShapeableImageView;
    this.nameTextView = nameTextView;
    this.nonEditableLayout = nonEditableLayout;
    this.pushNotificationLayout = pushNotificationLayout;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.randomTextView = randomTextView;
    this.restorePurchasesLayout = restorePurchasesLayout;
    this.rippleAnimLayout = rippleAnimLayout;
    this.secondRippleView = secondRippleView;
    this.unlockLoveCombatLayout = unlockLoveCombatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind, as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so that inflate returns the layout
    // root; attaching is done by hand in the next step. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      // Each lookup returns null when no descendant has the id. If the found view's class does not
      // match the declared type, the assignment throws ClassCastException rather than taking the
      // null branch.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      ConstraintLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      // CustomToolbar comes from com.yy.baselibrary, so that class must be the one inflated under
      // this id for the assignment to succeed.
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.delete_account_text_view;
      TextView deleteAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.edit_profile_layout;
      ConstraintLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLayout == null) {
        break missingId;
      }

      id = R.id.editable_layout;
      ConstraintLayout editableLayout = ViewBindings.findChildViewById(rootView, id);
      if (editableLayout == null) {
        break missingId;
      }

      id = R.id.editable_mug_shot_shapeable_image_view;
      ShapeableImageView editableMugShotShapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (editableMugShotShapeableImageView == null) {
        break missingId;
      }

      id = R.id.editable_name_text_view;
      EditText editableNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (editableNameTextView == null) {
        break missingId;
      }

      id = R.id.first_ripple_view;
      View firstRippleView = ViewBindings.findChildViewById(rootView, id);
      if (firstRippleView == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      ConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.mug_shot_shapeable_image_view;
      ShapeableImageView mugShotShapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (mugShotShapeableImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.non_editable_layout;
      ConstraintLayout nonEditableLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonEditableLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_layout;
      ConstraintLayout pushNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_switch;
      // The view under this id must be a SwitchCompat or a subclass, not a platform Switch.
      SwitchCompat pushNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.random_text_view;
      TextView randomTextView = ViewBindings.findChildViewById(rootView, id);
      if (randomTextView == null) {
        break missingId;
      }

      id = R.id.restore_purchases_layout;
      ConstraintLayout restorePurchasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesLayout == null) {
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

      id = R.id.unlock_love_combat_layout;
      // Last lookup; passing it means every one of the twenty views was found.
      LinearLayout unlockLoveCombatLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLoveCombatLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even though every child lookup has already succeeded.
      return new FragmentSettingBinding((ConstraintLayout) rootView, constraintLayout2,
          contactUsLayout, customToolbar, deleteAccountTextView, editProfileLayout, editableLayout,
          editableMugShotShapeableImageView, editableNameTextView, firstRippleView, logoutLayout,
          mugShotShapeableImageView, nameTextView, nonEditableLayout, pushNotificationLayout,
          pushNotificationSwitch, randomTextView, restorePurchasesLayout, rippleAnimLayout,
          secondRippleView, unlockLoveCombatLayout);
    }
    // id still holds the id from the step that broke out, and getResourceName turns it into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding exists on this path, so callers either get a binding with all twenty-one
    // references set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
