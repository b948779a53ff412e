/*
 * Binds the item_chat_user layout to typed references for a message text view and a send-time text
 * view; its LinearLayout root also serves as the llUserChat field. The inflate overloads build the
 * view tree and pass the root to bind, which casts it and then looks up the two text views by id.
 * If either is missing, bind throws a NullPointerException naming it, so a returned binding has
 * all three fields set.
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

public final class ItemChatUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserChat;

  @NonNull
  public final AppCompatTextView tvUserChat;

  @NonNull
  public final AppCompatTextView tvUserSendTime;

  private ItemChatUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUserChat,
      @NonNull AppCompatTextView tvUserChat, @NonNull AppCompatTextView tvUserSendTime) {
    this.rootView = rootView;
    this.llUserChat = llUserChat;
    this.tvUserChat = tvUserChat;
    this.tvUserSendTime = tvUserSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any id is assigned, and a non-LinearLayout root throws
      // ClassCastException at once. Every break below follows an assignment to id, so the error
      // path always has an id to resolve.
      LinearLayout llUserChat = (LinearLayout) rootView;

      // tvUserChat is searched first, so if both text views are absent it is the one reported.
      id = R.id.tvUserChat;
      AppCompatTextView tvUserChat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChat == null) {
        break missingId;
      }

      id = R.id.tvUserSendTime;
      AppCompatTextView tvUserSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSendTime == null) {
        break missingId;
      }

      return new ItemChatUserBinding((LinearLayout) rootView, llUserChat, tvUserChat,
          tvUserSendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
