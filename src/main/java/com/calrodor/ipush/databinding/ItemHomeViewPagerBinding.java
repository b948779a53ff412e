/*
 * Binds the item_home_view_pager layout, a ConstraintLayout root, to sixteen typed fields. They
 * cover page text, an image, buttons and a native ad block built from a NativeAdView, a MediaView
 * and their own text and image views. The inflate overloads build the view tree and hand its root
 * to bind, which looks up fifteen children by id in a fixed order and takes the root itself as
 * wholeLayout. The first missing id ends the search and is reported in a NullPointerException.
 * Otherwise the private constructor stores every reference, so a returned binding has no null
 * fields.
 */
package com.calrodor.ipush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrodor.ipush.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeViewPagerBinding implements ViewBinding {
  /**
   * Same object as wholeLayout: bind casts the root once for each and passes both to the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttributionTextView;

  @NonNull
  public final ImageView adImageView;

  /**
   * MediaView and NativeAdView come from the imported ads SDK's native ad package. They are found
   * by id like any other view, so a layout that lacks them fails bind with the usual missing-view
   * exception.
   */
  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final LinearLayout adTitleLayout;

  @NonNull
  public final ShapeableImageView bibleImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton downloadImageButton;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final ConstraintLayout insideLayout;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ImageButton pageIconImageButton;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final TextView shareBibleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ConstraintLayout wholeLayout;

  /**
   * Private so instances come only from bind, after all fifteen lookups succeed.
   */
  private ItemHomeViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAttributionTextView, @NonNull ImageView adImageView,
      @NonNull MediaView adMediaView, @NonNull TextView adTextView,
      @NonNull LinearLayout adTitleLayout, @NonNull ShapeableImageView bibleImageView,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton downloadImageButton,
      @NonNull TextView headlineTextView, @NonNull ConstraintLayout insideLayout,
      @NonNull NativeAdView nativeAdView, @NonNull ImageButton pageIconImageButton,
      @NonNull TextView pageTitleTextView, @NonNull TextView shareBibleTextView,
      @NonNull TextView subtitleTextView, @NonNull ConstraintLayout wholeLayout) {
    this.rootView = rootView;
    this.adAttributionTextView = adAttributionTextView;
    this.adImageView = adImageView;
    this.adMediaView = adMediaView;
    this.adTextView = adTextView;
    this.adTitleLayout = adTitleLayout;
    this.bibleImageView = bibleImageView;
    this.contentLayout = contentLayout;
    this.downloadImageButton = downloadImageButton;
    this.headlineTextView = headlineTextView;
    this.insideLayout = insideLayout;
    this.nativeAdView = nativeAdView;
    this.pageIconImageButton = pageIconImageButton;
    this.pageTitleTextView = pageTitleTextView;
    this.shareBibleTextView = shareBibleTextView;
    this.subtitleTextView = subtitleTextView;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so parent's layout params are
    // applied here and the add happens below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeViewPagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Views are looked up in the order of their field names, ad views first. For example, if both
    // ad_media_view and headline_text_view are missing, ad_media_view is named because its check
    // runs first.
    missingId: {
      id = R.id.ad_attribution_text_view;
      TextView adAttributionTextView = ViewBindings.findChildViewById(rootView, id);
      if (adAttributionTextView == null) {
        break missingId;
      }

      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_media_view;
      MediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_text_view;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.ad_title_layout;
      LinearLayout adTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (adTitleLayout == null) {
        break missingId;
      }

      id = R.id.bible_image_view;
      ShapeableImageView bibleImageView = ViewBindings.findChildViewById(rootView, id);
      if (bibleImageView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.download_image_button;
      ImageButton downloadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageButton == null) {
        break missingId;
      }

      id = R.id.headline_text_view;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.inside_layout;
      ConstraintLayout insideLayout = ViewBindings.findChildViewById(rootView, id);
      if (insideLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.page_icon_image_button;
      ImageButton pageIconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (pageIconImageButton == null) {
        break missingId;
      }

      id = R.id.page_title_text_view;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.share_bible_text_view;
      TextView shareBibleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareBibleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // wholeLayout needs no lookup because it is the root. The cast throws ClassCastException for
      // a non-ConstraintLayout root, but only after all fifteen lookups have passed.
      ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

      // The root is cast again for the rootView field, so rootView and wholeLayout hold the same
      // instance.
      return new ItemHomeViewPagerBinding((ConstraintLayout) rootView, adAttributionTextView,
          adImageView, adMediaView, adTextView, adTitleLayout, bibleImageView, contentLayout,
          downloadImageButton, headlineTextView, insideLayout, nativeAdView, pageIconImageButton,
          pageTitleTextView, shareBibleTextView, subtitleTextView, wholeLayout);
    }
    // This line is reached only through a break, with id left at the failed lookup.
    // getResourceName turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
