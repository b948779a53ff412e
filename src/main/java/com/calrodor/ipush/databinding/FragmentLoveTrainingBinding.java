/*
 * Holds typed references to the views of the fragment_love_training layout, so callers don't have
 * to look up ids again and again. A caller can inflate the layout through either inflate overload
 * or pass an already inflated tree to bind. Both routes end in bind, which looks up twelve child
 * views by id and hands them, together with the root, to the private constructor. If any id is
 * absent, bind throws instead of building a binding, so every instance holds all twelve views. The
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;

public final class FragmentLoveTrainingBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot and never replaced after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final RecyclerView chatListRecyclerView;

  @NonNull
  public final ConstraintLayout clTextInput;

  @NonNull
  public final AppCompatTextView closeRoomTextView;

  @NonNull
  public final AppCompatEditText enterEditText;

  @NonNull
  public final ConstraintLayout enterLayout;

  @NonNull
  public final AppCompatTextView enteringTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView sendImageView;

  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final AppCompatTextView tvStampTime;

  @NonNull
  public final AppCompatTextView tvTrainRemind;

  private FragmentLoveTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull RecyclerView chatListRecyclerView,
      @NonNull ConstraintLayout clTextInput, @NonNull AppCompatTextView closeRoomTextView,
      @NonNull AppCompatEditText enterEditText, @NonNull ConstraintLayout enterLayout,
      @NonNull AppCompatTextView enteringTextView, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatImageView sendImageView, @NonNull ConstraintLayout topBarLayout,
      @NonNull AppCompatTextView tvStampTime, @NonNull AppCompatTextView tvTrainRemind) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.chatListRecyclerView = chatListRecyclerView;
    this.clTextInput = clTextInput;
    this.closeRoomTextView = closeRoomTextView;
    this.enterEditText = enterEditText;
    this.enterLayout = enterLayout;
    this.enteringTextView = enteringTextView;
    this.nameTextView = nameTextView;
    this.sendImageView = sendImageView;
    this.topBarLayout = topBarLayout;
    this.tvStampTime = tvStampTime;
    this.tvTrainRemind = tvTrainRemind;
  }

  /**
   * Returns exactly the view that was passed to bind, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to create the root's layout params for, and the
   * view is not attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentLoveTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params can be created, but attachToRoot stays false.
    // With false, LayoutInflater returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_love_training, parent, false);
    // When attachToParent is true, the parent must be non-null; with null, this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids, not only one produced by inflate here. The
   * ids are checked in the fixed order below, and only the first missing one is reported.
   */
  @NonNull
  public static FragmentLoveTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back_image_view;
      // findChildViewById searches below rootView and yields null when no descendant has the id.
      // The result is typed by the variable it is assigned to, so a view of another class under
      // this id fails with ClassCastException, not null.
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.chat_list_recycler_view;
      RecyclerView chatListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatListRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_text_input;
      ConstraintLayout clTextInput = ViewBindings.findChildViewById(rootView, id);
      if (clTextInput == null) {
        break missingId;
      }

      id = R.id.close_room_text_view;
      AppCompatTextView closeRoomTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeRoomTextView == null) {
        break missingId;
      }

      id = R.id.enter_edit_text;
      AppCompatEditText enterEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterEditText == null) {
        break missingId;
      }

      id = R.id.enter_layout;
      ConstraintLayout enterLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterLayout == null) {
        break missingId;
      }

      id = R.id.entering_text_view;
      AppCompatTextView enteringTextView = ViewBindings.findChildViewById(rootView, id);
      if (enteringTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.send_image_view;
      AppCompatImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tvStampTime;
      AppCompatTextView tvStampTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStampTime == null) {
        break missingId;
      }

      id = R.id.tvTrainRemind;
      AppCompatTextView tvTrainRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRemind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all twelve children were found.
      return new FragmentLoveTrainingBinding((ConstraintLayout) rootView, backImageView,
          chatListRecyclerView, clTextInput, closeRoomTextView, enterEditText, enterLayout,
          enteringTextView, nameTextView, sendImageView, topBarLayout, tvStampTime, tvTrainRemind);
    }
    // Converts the numeric id left by the failed step into its full resource name, so the message
    // names the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
