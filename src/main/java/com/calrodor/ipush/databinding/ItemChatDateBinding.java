/*
 * Binds the item_chat_date layout, with a ConstraintLayout root, to two typed fields: a
 * LinearLayout and a date text view. Both inflate overloads create the view tree and pass it to
 * bind. bind finds llChatDate and then tvChatDate among the root's descendants and throws a
 * NullPointerException naming the first one missing, so a returned binding has both fields
 * non-null.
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

import com.calrodor.ipush.R;

public final class ItemChatDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChatDate;

  @NonNull
  public final AppCompatTextView tvChatDate;

  private ItemChatDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llChatDate, @NonNull AppCompatTextView tvChatDate) {
    this.rootView = rootView;
    this.llChatDate = llChatDate;
    this.tvChatDate = tvChatDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // llChatDate is checked first, so if both views are absent the message names llChatDate.
    missingId: {
      id = R.id.llChatDate;
      LinearLayout llChatDate = ViewBindings.findChildViewById(rootView, id);
      if (llChatDate == null) {
        break missingId;
      }

      id = R.id.tvChatDate;
      AppCompatTextView tvChatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDate == null) {
        break missingId;
      }

      // Neither field is the root here: the root is cast to ConstraintLayout and kept only for
      // getRoot, and a root of another type throws ClassCastException.
      return new ItemChatDateBinding((ConstraintLayout) rootView, llChatDate, tvChatDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
