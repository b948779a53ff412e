/*
 * Binds the item_chat_bot layout, whose root is a LinearLayout, to typed fields for an image view,
 * a chat text view and a send-time text view. The inflate overloads create the view tree and pass
 * its root to bind. bind looks up three children by id and, if any is missing, throws a
 * NullPointerException naming the first one absent. llBotChat is not looked up: it is the root
 * itself, so it and getRoot return the same object.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChatBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivBotPics;

  @NonNull
  public final LinearLayout llBotChat;

  @NonNull
  public final AppCompatTextView tvBotChat;

  @NonNull
  public final AppCompatTextView tvBotSendTime;

  private ItemChatBotBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivBotPics,
      @NonNull LinearLayout llBotChat, @NonNull AppCompatTextView tvBotChat,
      @NonNull AppCompatTextView tvBotSendTime) {
    this.rootView = rootView;
    this.ivBotPics = ivBotPics;
    this.llBotChat = llBotChat;
    this.tvBotChat = tvBotChat;
    this.tvBotSendTime = tvBotSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run ivBotPics, tvBotChat, then tvBotSendTime; if two are missing, the one earlier in
    // this order is reported.
    missingId: {
      id = R.id.ivBotPics;
      ShapeableImageView ivBotPics = ViewBindings.findChildViewById(rootView, id);
      if (ivBotPics == null) {
        break missingId;
      }

      // The root is used directly as llBotChat, so no id is checked here. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llBotChat = (LinearLayout) rootView;

      id = R.id.tvBotChat;
      AppCompatTextView tvBotChat = ViewBindings.findChildViewById(rootView, id);
      if (tvBotChat == null) {
        break missingId;
      }

      id = R.id.tvBotSendTime;
      AppCompatTextView tvBotSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBotSendTime == null) {
        break missingId;
      }

      return new ItemChatBotBinding((LinearLayout) rootView, ivBotPics, llBotChat, tvBotChat,
          tvBotSendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
