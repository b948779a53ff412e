/*
 * Binds the layout_chatroom_top_bar layout to three typed child views plus its ConstraintLayout
 * root. inflate builds the tree and defers to bind. bind searches for each ID in turn and either
 * constructs the holder or throws, naming the first ID it could not find.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;

public final class LayoutChatroomTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackPage;

  @NonNull
  public final AppCompatTextView ivCloseChatroom;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutChatroomTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackPage, @NonNull AppCompatTextView ivCloseChatroom,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivBackPage = ivBackPage;
    this.ivCloseChatroom = ivCloseChatroom;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatroomTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatroomTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_chatroom_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatroomTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The views are checked in the order ivBackPage, ivCloseChatroom, tvName; the first null
    // breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.ivBackPage;
      AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPage == null) {
        break missingId;
      }

      id = R.id.ivCloseChatroom;
      AppCompatTextView ivCloseChatroom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseChatroom == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after all three lookups have
      // passed.
      return new LayoutChatroomTopBarBinding((ConstraintLayout) rootView, ivBackPage,
          ivCloseChatroom, tvName);
    }
    // Reached only via a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
