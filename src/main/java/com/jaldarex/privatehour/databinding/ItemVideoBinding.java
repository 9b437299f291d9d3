/*
 * Inflates item_video and requires durationTv, selectIv and thumbnailIv to exist before wrapping
 * the root, which, unlike in the other item bindings here, is a FrameLayout.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.RoundImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * Keeps only the FrameLayout root; child views found during bind are not stored.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the inflated FrameLayout; the parent, if
    // given, only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.durationTv;
      ShapeTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.thumbnailIv;
      RoundImageView thumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout, even
      // when all three children exist.
      return new ItemVideoBinding((FrameLayout) rootView);
    }
    // id names the first lookup that failed, for example R.id.durationTv when the tree has none of
    // the three views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
