/*
 * Wraps dialog_retention_xiuxiu and holds its root LinearLayout, three TextViews, an AppCompat
 * text button, an AppCompat image and a confirm TextView. inflate delegates to bind, which checks
 * six ids in order and throws on the first one that is absent. Unlike its siblings, this binding
 * has a public constructor, so code that already holds the views can build it without bind. Its
 * getRoot is typed as View, so callers who need the LinearLayout must cast it or read the root
 * field.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Binds dialog_retention_xiuxiu, the retention offer: its title, the two prices and the retain and confirm buttons.
 */
public final class DialogRetentionXiuxiuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvEveryDayPrice;

  @NonNull
  public final AppCompatTextView btnRetain;

  @NonNull
  public final AppCompatImageView imageSweepUp;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Takes the views as given; unlike bind, nothing here checks that they are non-null or belong to
   * the same tree.
   */
  public DialogRetentionXiuxiuBinding(@NonNull LinearLayout root, @NonNull TextView tvName, @NonNull TextView tvTotalPrice, @NonNull TextView tvEveryDayPrice, @NonNull AppCompatTextView btnRetain, @NonNull AppCompatImageView imageSweepUp, @NonNull TextView btnConfirm) {
    this.root = root;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvEveryDayPrice = tvEveryDayPrice;
    this.btnRetain = btnRetain;
    this.imageSweepUp = imageSweepUp;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogRetentionXiuxiuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetentionXiuxiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so parent only shapes the layout params.
    // addView then attaches the view if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_retention_xiuxiu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetentionXiuxiuBinding bind(@NonNull View rootView) {
    // On failure, id holds the last id assigned. For example, if btnRetain is absent, tvName
    // through tvEveryDayPrice were found, id is R.id.btnRetain, and the message names that entry.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvEveryDayPrice;
      TextView tvEveryDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayPrice == null) {
        break missingId;
      }

      id = R.id.btnRetain;
      AppCompatTextView btnRetain = ViewBindings.findChildViewById(rootView, id);
      if (btnRetain == null) {
        break missingId;
      }

      id = R.id.imageSweepUp;
      AppCompatImageView imageSweepUp = ViewBindings.findChildViewById(rootView, id);
      if (imageSweepUp == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new DialogRetentionXiuxiuBinding((LinearLayout) rootView, tvName, tvTotalPrice, tvEveryDayPrice, btnRetain, imageSweepUp, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
