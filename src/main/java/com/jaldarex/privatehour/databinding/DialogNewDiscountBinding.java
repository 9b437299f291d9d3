/*
 * Wraps the dialog_new_discount layout: inflate creates the views, bind verifies that every
 * required child id exists, and the binding keeps only the ConstraintLayout root for getRoot. The
 * checks run in a fixed sequence from btnLook to tvPrice, and the first absent id ends bind with a
 * NullPointerException that names it.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.DividerView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogNewDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNewDiscountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means layout params written on the layout's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attaching happens in the
    // addView step so that bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_new_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDiscountBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by name.
    int id;
    // A missing view breaks out with id naming it; without divider, for example, id equals
    // R.id.divider, and imageCollected, imageDelete, imageTop, tvNewName1, tvNewName2 and tvPrice
    // are not looked up.
    missingId: {
      id = R.id.btnLook;
      ShapeTextView btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.clContent;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clContentText;
      ConstraintLayout clContentText = ViewBindings.findChildViewById(rootView, id);
      if (clContentText == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById is generic, so the declared type must match the widget class used in the
      // layout; a divider id bound to some other class throws ClassCastException here instead of
      // producing the missing-id message.
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageCollected;
      AppCompatImageView imageCollected = ViewBindings.findChildViewById(rootView, id);
      if (imageCollected == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageTop;
      AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.tvNewName1;
      AppCompatTextView tvNewName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewName1 == null) {
        break missingId;
      }

      id = R.id.tvNewName2;
      AppCompatTextView tvNewName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewName2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or subclass for this cast to succeed.
      return new DialogNewDiscountBinding((ConstraintLayout) rootView);
    }
    // The resource name is in package:type/entry form, so a missing tvPrice produces a message
    // ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
