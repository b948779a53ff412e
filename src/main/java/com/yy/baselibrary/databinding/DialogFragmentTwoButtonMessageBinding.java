/*
 * Binds the two-button message dialog layout: a ConstraintLayout root with title, message,
 * negative and positive text views, plus horizontal and vertical divider views. Both inflate
 * overloads produce the view tree and defer to bind, which is the only path to the private
 * constructor. bind resolves the six children in a fixed sequence and throws a
 * NullPointerException naming the first one absent. Callers therefore get either every field set
 * or no binding at all.
 */
package com.yy.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.baselibrary.R;

public final class DialogFragmentTwoButtonMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView negativeTextView;

  @NonNull
  public final AppCompatTextView positiveTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  @NonNull
  public static DialogFragmentTwoButtonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTwoButtonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from that parent. When
    // attachToParent is true the root is added afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_two_button_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogFragmentTwoButtonMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView negativeTextView,
      @NonNull AppCompatTextView positiveTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull View viewHorizontalLine, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.negativeTextView = negativeTextView;
    this.positiveTextView = positiveTextView;
    this.titleTextView = titleTextView;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  @NonNull
  public static DialogFragmentTwoButtonMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go message, negative, positive, title, horizontal line, vertical line. If both
    // negative_text_view and view_vertical_line were missing, the error would name
    // negative_text_view because it is checked second.
    missingId: {
      id = R.id.message_text_view;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negative_text_view;
      AppCompatTextView negativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (negativeTextView == null) {
        break missingId;
      }

      id = R.id.positive_text_view;
      AppCompatTextView positiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (positiveTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's root element must be.
      return new DialogFragmentTwoButtonMessageBinding((ConstraintLayout) rootView, messageTextView,
          negativeTextView, positiveTextView, titleTextView, viewHorizontalLine, viewVerticalLine);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
