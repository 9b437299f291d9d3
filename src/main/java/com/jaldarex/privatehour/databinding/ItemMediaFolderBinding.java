/*
 * Inflates item_media_folder and checks eight child views, from bgView through timeTvShiChang, in
 * a fixed order before wrapping the ConstraintLayout root; the holder keeps that root and no child
 * references.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.RoundImageView;
import com.hjq.shape.view.ShapeView;

/**
 * Built either by bind or directly from a root; the constructor itself never searches the tree.
 */
public final class ItemMediaFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMediaFolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the item view; attachToParent true then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.item_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight lookups is required. With a layout that lacks selectIv, the first four
    // pass, the break fires at selectIv, and thumbnailIv, timeTv and timeTvShiChang are skipped.
    missingId: {
      id = R.id.bgView;
      ShapeView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.folderIc;
      ImageView folderIc = ViewBindings.findChildViewById(rootView, id);
      if (folderIc == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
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

      id = R.id.timeTv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.timeTvShiChang;
      AppCompatTextView timeTvShiChang = ViewBindings.findChildViewById(rootView, id);
      if (timeTvShiChang == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemMediaFolderBinding((ConstraintLayout) rootView);
    }
    // Resolves the failing ID to its resource name, giving a message ending in a name like
    // package:id/selectIv for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
