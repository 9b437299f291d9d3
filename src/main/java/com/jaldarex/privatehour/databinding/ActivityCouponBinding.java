/*
 * inflate creates activity_coupon and bind wraps its root. Unlike the other bindings there is no
 * child lookup, so no missing-view error can occur. The constructor is public, so a binding can
 * also be made from any FrameLayout.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldarex.privatehour.R;

/**
 * Binds activity_coupon, the plain screen behind the coupon dialog; it has no child ids.
 */
public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public ActivityCouponBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, when asked, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityCouponBinding((FrameLayout) rootView);
  }
}
