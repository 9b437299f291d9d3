/*
 * Wraps fragment_feedback_load and exposes a root LinearLayout, a back ImageView and a TextView.
 * Both inflate overloads end in bind, which needs both children to be present. bind checks ivBack
 * before tvGiveOut and either returns the binding or throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Binds fragment_feedback_load, the feedback intro.
 */
public final class FragmentFeedbackLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGiveOut;

  private FragmentFeedbackLoadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvGiveOut) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvGiveOut = tvGiveOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done separately by addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackLoadBinding bind(@NonNull View rootView) {
    // The first missing view in this order is reported by name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvGiveOut;
      TextView tvGiveOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveOut == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentFeedbackLoadBinding((LinearLayout) rootView, ivBack, tvGiveOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
