/*
 * Holds typed references to the eight views of the media preview layout: back and select icons,
 * title and import labels, the import container, two recycler lists and a pager. inflate loads the
 * layout with the parent used only for layout parameters, attaches it when asked and passes the
 * root to bind. bind looks every view up in a fixed order and either returns the filled holder or
 * throws, naming the first absent ID. The holder keeps no other state; its fields are final and
 * set once.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldarex.privatehour.R;

/**
 * Binds activity_media_preview (the import picker).
 */
public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout importLay;

  @NonNull
  public final RecyclerView bucketRv;

  @NonNull
  public final TextView importTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView mediaRv;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMediaPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv, @NonNull FrameLayout importLay, @NonNull RecyclerView bucketRv, @NonNull TextView importTv, @NonNull ImageView selectIv, @NonNull TextView titleTv, @NonNull RecyclerView mediaRv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.importLay = importLay;
    this.bucketRv = bucketRv;
    this.importTv = importTv;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
    this.mediaRv = mediaRv;
    this.viewPager = viewPager;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers can use layout-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; with attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was not found.
    // For example, if backIv and importLay are found but bucketRv is not, the exception reports
    // bucketRv's resource name and the later lookups never run.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.importLay;
      FrameLayout importLay = ViewBindings.findChildViewById(rootView, id);
      if (importLay == null) {
        break missingId;
      }

      id = R.id.bucketRv;
      RecyclerView bucketRv = ViewBindings.findChildViewById(rootView, id);
      if (bucketRv == null) {
        break missingId;
      }

      id = R.id.importTv;
      TextView importTv = ViewBindings.findChildViewById(rootView, id);
      if (importTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.mediaRv;
      RecyclerView mediaRv = ViewBindings.findChildViewById(rootView, id);
      if (mediaRv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all views were found.
      return new ActivityMediaPreviewBinding((ConstraintLayout) rootView, backIv, importLay, bucketRv, importTv, selectIv, titleTv, mediaRv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
