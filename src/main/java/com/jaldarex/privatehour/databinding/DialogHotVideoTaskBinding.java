/*
 * Wraps the dialog_hot_video_task layout for a dialog. Either inflate overload builds the view
 * tree and passes it to bind. bind confirms that each required child id is present before it
 * creates the binding. The binding exposes only the ConstraintLayout root through getRoot, so any
 * child must be reached from that root. If a checked id is absent, bind throws a
 * NullPointerException naming it and returns no binding.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

/**
 * The single field is the root; the children that bind finds are checked for presence and not
 * stored.
 */
public final class DialogHotVideoTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogHotVideoTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotVideoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotVideoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // explicit addView below does the attaching; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_hot_video_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotVideoTaskBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return with id still set to
    // the failing id; if cancel is absent, for example, id holds R.id.cancel and confirm_button
    // through titleV2 are never looked up.
    missingId: {
      id = R.id.blurImageLook;
      RoundImageView blurImageLook = ViewBindings.findChildViewById(rootView, id);
      if (blurImageLook == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleV2;
      TextView titleV2 = ViewBindings.findChildViewById(rootView, id);
      if (titleV2 == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout or a subclass; anything
      // else throws ClassCastException here.
      return new DialogHotVideoTaskBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives the package:id/entry form of the int id, so a missing cancel view
    // yields a message ending in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
