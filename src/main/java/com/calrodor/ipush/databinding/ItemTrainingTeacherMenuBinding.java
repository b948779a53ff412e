/*
 * Binds the item_training_teacher_menu layout to typed fields. The inflate overloads create the
 * view tree and pass it to bind, which resolves three child views by ID and either returns the
 * holder or throws on the first one that is absent. Unlike the child views, wholeLayout is not
 * searched for: it is the root view itself, so wholeLayout and getRoot() return the same object.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;

public final class ItemTrainingTeacherMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton genderImageButton;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ConstraintLayout wholeLayout;

  private ItemTrainingTeacherMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton genderImageButton, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatTextView nameTextView, @NonNull ConstraintLayout wholeLayout) {
    this.rootView = rootView;
    this.genderImageButton = genderImageButton;
    this.itemLayout = itemLayout;
    this.nameTextView = nameTextView;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingTeacherMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingTeacherMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_training_teacher_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingTeacherMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookup order decides which ID the error names: gender_image_button is checked first,
    // then item_layout, then name_text_view.
    missingId: {
      id = R.id.gender_image_button;
      ImageButton genderImageButton = ViewBindings.findChildViewById(rootView, id);
      if (genderImageButton == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot raise the missing-view exception; a root that
      // is not a ConstraintLayout fails at this cast instead.
      ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

      return new ItemTrainingTeacherMenuBinding((ConstraintLayout) rootView, genderImageButton,
          itemLayout, nameTextView, wholeLayout);
    }
    // Reached only by a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
