/*
 * Wraps the private space layout, whose LinearLayout root holds the price and pay text views. The
 * inflate overloads build the tree and hand its root to bind. bind resolves priceTv and then
 * payTv, and throws a NullPointerException naming the first one it cannot find.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaldarex.privatehour.R;

/**
 * Binding for R.layout.fragment_private_space, the private space purchase panel.
 */
public final class FragmentPrivateSpaceBinding implements ViewBinding {
  /**
   * Public in this binding, so the root is reachable both directly and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView payTv;

  private FragmentPrivateSpaceBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTv, @NonNull TextView payTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.payTv = payTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. When asked, the root is added to
    // the parent by hand.
    View root = inflater.inflate(R.layout.fragment_private_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateSpaceBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. If priceTv is missing, the error names it and payTv is never
    // searched.
    int id;
    missingId: {
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast fails.
      return new FragmentPrivateSpaceBinding((LinearLayout) rootView, priceTv, payTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
