/*
 * Binds the views of the fragment_love_tutor layout into typed fields that callers can use without
 * id lookups. Both inflate overloads lead to bind, which checks nine ids in a fixed order. One of
 * them is an included layout, which is wrapped in its own LayoutChatroomTopBarBinding rather than
 * stored as a raw view. The root is cast to ConstraintLayout and also stored as wholeLayout, so
 * that field and getRoot return the same object. A missing id stops bind with a
 * NullPointerException that names the id's resource entry.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class FragmentLoveTutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTextInput;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatEditText etTextInput;

  @NonNull
  public final AppCompatImageView ivSend;

  /**
   * A nested binding rather than a view; the views of the included top bar are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutChatroomTopBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final AppCompatTextView tvEntering;

  @NonNull
  public final AppCompatTextView tvStampTime;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout wholeLayout;

  /**
   * Only bind calls this, after every lookup has succeeded. The several ConstraintLayout
   * parameters are positional, so their order must match the fields they fill.
   */
  private FragmentLoveTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTextInput, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatEditText etTextInput, @NonNull AppCompatImageView ivSend,
      @NonNull LayoutChatroomTopBarBinding layoutTopBar, @NonNull LinearLayout llAdLayout,
      @NonNull RecyclerView rvChatList, @NonNull AppCompatTextView tvEntering,
      @NonNull AppCompatTextView tvStampTime, @NonNull ConstraintLayout wholeLayout) {
    this.rootView = rootView;
    this.clTextInput = clTextInput;
    this.constraintLayout = constraintLayout;
    this.etTextInput = etTextInput;
    this.ivSend = ivSend;
    this.layoutTopBar = layoutTopBar;
    this.llAdLayout = llAdLayout;
    this.rvChatList = rvChatList;
    this.tvEntering = tvEntering;
    this.tvStampTime = tvStampTime;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent.
    // Attaching, when requested, happens in the next step, and a null parent with attachToParent
    // true throws in addView.
    View root = inflater.inflate(R.layout.fragment_love_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveTutorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.clTextInput;
      ConstraintLayout clTextInput = ViewBindings.findChildViewById(rootView, id);
      if (clTextInput == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etTextInput;
      AppCompatEditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      // Typed as a plain View, because the included layout's contents are typed by the nested
      // binding built next.
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The call runs only after the include itself was found. Anything it throws is not caught
      // here, so it passes straight to the caller rather than being reported through the message
      // at the end of this method.
      LayoutChatroomTopBarBinding binding_layoutTopBar = LayoutChatroomTopBarBinding.bind(layoutTopBar);

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.tvEntering;
      AppCompatTextView tvEntering = ViewBindings.findChildViewById(rootView, id);
      if (tvEntering == null) {
        break missingId;
      }

      id = R.id.tvStampTime;
      AppCompatTextView tvStampTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStampTime == null) {
        break missingId;
      }

      // Any view cast here must be a ConstraintLayout, or the cast throws ClassCastException after
      // all nine lookups have passed.
      ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

      return new FragmentLoveTutorBinding((ConstraintLayout) rootView, clTextInput,
          constraintLayout, etTextInput, ivSend, binding_layoutTopBar, llAdLayout, rvChatList,
          tvEntering, tvStampTime, wholeLayout);
    }
    // Reached only through a break, with id still holding the id of the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
