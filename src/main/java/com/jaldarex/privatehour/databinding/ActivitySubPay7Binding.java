/*
 * Wraps a RelativeLayout root from the pay layout and the two views needed for the pay button: the
 * FrameLayout holding it and the image used for its sweep. inflate loads the layout, attaches it
 * when asked and calls bind. bind finds both views and returns the holder, or throws naming the
 * missing one.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Binds activity_sub_pay_7: the pay button and its sweep image.
 */
public final class ActivitySubPay7Binding implements ViewBinding {
  /**
   * Named root rather than rootView; it is public and the same view getRoot returns, typed as View
   * there.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout openTvLayout;

  @NonNull
  public final AppCompatImageView imageBtnSweep;

  /**
   * Public, so it can be built directly from existing views, skipping the checks in bind.
   */
  public ActivitySubPay7Binding(@NonNull RelativeLayout root, @NonNull FrameLayout openTvLayout, @NonNull AppCompatImageView imageBtnSweep) {
    this.root = root;
    this.openTvLayout = openTvLayout;
    this.imageBtnSweep = imageBtnSweep;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySubPay7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPay7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_pay_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubPay7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.openTvLayout;
      FrameLayout openTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTvLayout == null) {
        break missingId;
      }

      id = R.id.imageBtnSweep;
      AppCompatImageView imageBtnSweep = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSweep == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivitySubPay7Binding((RelativeLayout) rootView, openTvLayout, imageBtnSweep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
