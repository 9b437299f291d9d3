/*
 * Inflates the item_amateur layout and checks that six child IDs resolve under its
 * ConstraintLayout root, then wraps that root; the returned holder exposes only the root, so the
 * child views are not reachable through it.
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
 * Holds just the root reference, set once in the constructor and returned by getRoot().
 */
public final class ItemAmateurBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAmateurBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmateurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmateurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the flag says, so inflate returns the item view
    // itself; the flag only decides whether addView runs, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_amateur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmateurBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order and stop at the first missing view; all six are required
    // even though none are stored.
    missingId: {
      id = R.id.bgAmateurView;
      ShapeView bgAmateurView = ViewBindings.findChildViewById(rootView, id);
      if (bgAmateurView == null) {
        break missingId;
      }

      id = R.id.nameAmateurTv;
      AppCompatTextView nameAmateurTv = ViewBindings.findChildViewById(rootView, id);
      if (nameAmateurTv == null) {
        break missingId;
      }

      id = R.id.playAmateurIv;
      ImageView playAmateurIv = ViewBindings.findChildViewById(rootView, id);
      if (playAmateurIv == null) {
        break missingId;
      }

      id = R.id.thumbnailAmateurIv;
      RoundImageView thumbnailAmateurIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailAmateurIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.timeTvAmateurShiChang;
      AppCompatTextView timeTvAmateurShiChang = ViewBindings.findChildViewById(rootView, id);
      if (timeTvAmateurShiChang == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemAmateurBinding((ConstraintLayout) rootView);
    }
    // id still holds the ID whose lookup failed, for example R.id.timeTv when the first four views
    // exist but timeTv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
