/*
 * Gives typed access to activity_feedback's FrameLayout root and its FragmentContainerView,
 * feedbackNavHost. inflate builds the layout and bind looks up the container. bind returns the
 * binding, or throws NullPointerException with the resource name when the container is absent.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Binds activity_feedback: the nav host of the feedback screens.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView feedbackNavHost;

  /**
   * Private: only bind creates instances, after the container was found.
   */
  private ActivityFeedbackBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView feedbackNavHost) {
    this.rootView = rootView;
    this.feedbackNavHost = feedbackNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching comes after, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first missing view in this order is reported by name.
    int id;
    missingId: {
      id = R.id.feedbackNavHost;
      FragmentContainerView feedbackNavHost = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNavHost == null) {
        break missingId;
      }

      // The root cast throws if activity_feedback's root is not a FrameLayout.
      return new ActivityFeedbackBinding((FrameLayout) rootView, feedbackNavHost);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
