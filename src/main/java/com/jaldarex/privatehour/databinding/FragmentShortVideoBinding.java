/*
 * Gives typed access to six child views of the short video layout, under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind. bind checks backIv, titleTv, marqueeView,
 * recyclerView, unlockTv and payContainer in that order and builds the binding only when all six
 * exist. Otherwise it throws a NullPointerException naming the first absent ID. Because every
 * field is final and non-null once built, holders of a binding need no null checks.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaldarex.privatehour.R;

/**
 * Binding for R.layout.fragment_short_video, shared by the short-video tab and the private video list.
 */
public final class FragmentShortVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView marqueeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView unlockTv;

  /**
   * A FrameLayout, so callers can place any child view inside it at run time.
   */
  @NonNull
  public final FrameLayout payContainer;

  private FragmentShortVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv, @NonNull TextView titleTv, @NonNull TextView marqueeView, @NonNull RecyclerView recyclerView, @NonNull TextView unlockTv, @NonNull FrameLayout payContainer) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.marqueeView = marqueeView;
    this.recyclerView = recyclerView;
    this.unlockTv = unlockTv;
    this.payContainer = payContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when attachToParent asks for the parent
    // to receive it.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id on that view's ID for the message
    // below.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      TextView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unlockTv;
      TextView unlockTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockTv == null) {
        break missingId;
      }

      id = R.id.payContainer;
      FrameLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentShortVideoBinding((ConstraintLayout) rootView, backIv, titleTv, marqueeView, recyclerView, unlockTv, payContainer);
    }
    // Converts the ID to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
