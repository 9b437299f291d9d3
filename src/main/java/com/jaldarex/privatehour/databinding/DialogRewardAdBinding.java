/*
 * Wraps the dialog_reward_ad layout: both inflate overloads inflate it and pass the result to
 * bind, which checks that each required child, from blurImage through tv_countdown, is present.
 * The binding itself keeps only the ConstraintLayout root returned by getRoot. The first id found
 * missing stops bind with a NullPointerException naming it.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.RoundImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DialogRewardAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogRewardAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent only contributing layout params, so bind receives the
    // layout's own root; addView attaches it afterwards when requested, and parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.dialog_reward_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by name.
    int id;
    // The labeled block turns every missing view into a jump past the return; if btnLock is
    // absent, id holds R.id.btnLock and the remaining ids, cancel through tv_countdown, are
    // skipped.
    missingId: {
      id = R.id.blurImage;
      RoundImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.btnLock;
      // btnLock is declared as a LinearLayout, so the element with that id must be a LinearLayout
      // or subclass, or the assignment throws ClassCastException.
      LinearLayout btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageBtnSweep;
      AppCompatImageView imageBtnSweep = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSweep == null) {
        break missingId;
      }

      id = R.id.image_lock;
      AppCompatImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Reached only after all checks pass; the cast requires a ConstraintLayout root or a
      // subclass of it.
      return new DialogRewardAdBinding((ConstraintLayout) rootView);
    }
    // Converts the int id to its package:id/entry name, so a missing tv_countdown shows up as a
    // message ending in id/tv_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
