/*
 * Wraps the button card layout by inflating it or taking an already inflated view, then finding
 * the icon button and the title text inside the CardView root and exposing them as final fields.
 * Both inflate overloads funnel into bind, so every instance comes from a lookup that found both
 * children. A missing child makes bind throw rather than return a partial binding.
 */
package com.yy.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.baselibrary.R;

public final class ButtonCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton iconImageButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public static ButtonCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.button_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ButtonCardViewBinding(@NonNull CardView rootView, @NonNull ImageButton iconImageButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageButton = iconImageButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ButtonCardViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view missing in lookup
    // order.
    missingId: {
      id = R.id.icon_image_button;
      ImageButton iconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (iconImageButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ButtonCardViewBinding((CardView) rootView, iconImageButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
