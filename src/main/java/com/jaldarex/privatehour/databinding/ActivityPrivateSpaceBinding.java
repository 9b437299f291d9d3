/*
 * Exposes the private space layout's back icon and video label as typed fields over a
 * ConstraintLayout root. inflate loads the layout, attaches it on request and hands it to bind,
 * which checks both IDs before building the holder; there is no other state.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaldarex.privatehour.R;

/**
 * Binding for R.layout.activity_private_space, the unlocked private space.
 */
public final class ActivityPrivateSpaceBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so the two always refer to the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView privateVideoTv;

  private ActivityPrivateSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv, @NonNull TextView privateVideoTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.privateVideoTv = privateVideoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_private_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSpaceBinding bind(@NonNull View rootView) {
    // If backIv is missing the method stops there without searching for privateVideoTv, and the
    // message names backIv.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.privateVideoTv;
      TextView privateVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (privateVideoTv == null) {
        break missingId;
      }

      return new ActivityPrivateSpaceBinding((ConstraintLayout) rootView, backIv, privateVideoTv);
    }
    // Reached only through a break; the resource name makes the exception identify the layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
