/*
 * Holds typed references to activity_hot_video_list's back button and grid. inflate builds the
 * layout and hands it to bind. bind checks backIv, then recyclerView, and either returns the
 * binding or throws, naming the first id it could not find.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaldarex.privatehour.R;

/**
 * Binding for R.layout.activity_hot_video_list: back button and the two-column grid.
 */
public final class ActivityHotVideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: instances come only from bind, so both child fields hold views that were found.
   */
  private ActivityHotVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching, when asked, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_hot_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it on the first missing view. If both
    // are absent, backIv is the one reported.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a ConstraintLayout.
      return new ActivityHotVideoListBinding((ConstraintLayout) rootView, backIv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
