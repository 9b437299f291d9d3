/*
 * Wraps fragment_feedback_processing, which has a root LinearLayout, a ProgressBar and a TextView.
 * inflate creates the tree and hands it to bind, which finds progressBar and then tvBackToHistory.
 * A binding is made only when both exist, so callers never see a null field.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Binds fragment_feedback_processing, shown while a submitted form is taken in.
 */
public final class FragmentFeedbackProcessingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBackToHistory;

  private FragmentFeedbackProcessingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView tvBackToHistory) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvBackToHistory = tvBackToHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. addView then attaches
    // the view when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_feedback_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackProcessingBinding bind(@NonNull View rootView) {
    // The first missing view in this order is reported by name.
    int id;
    missingId: {
      // A view with this id but another type, such as a plain View, is not reported as missing;
      // the assignment to ProgressBar throws ClassCastException instead.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBackToHistory;
      TextView tvBackToHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHistory == null) {
        break missingId;
      }

      return new FragmentFeedbackProcessingBinding((LinearLayout) rootView, progressBar, tvBackToHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
