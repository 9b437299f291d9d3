/*
 * Resolves the player view, cover image and progress bar of one video item, whose root is a
 * FrameLayout. Every item is built by inflate, which always passes the fresh root to bind. bind
 * fails fast with a NullPointerException naming the first of playerView, ivCover and progressBar
 * that is absent.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaldarex.privatehour.R;

/**
 * Binding for R.layout.item_video_player, one page of the hot video pager.
 */
public final class ItemVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A Media3 PlayerView shows a video only once a Player is set on it. This binding only hands the
   * view over and attaches no player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar progressBar;

  private ItemVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView, @NonNull ImageView ivCover, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.ivCover = ivCover;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached. Callers that need the parent's layout params
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list items, callers pass the parent with attachToParent false: the parent supplies
    // layout params while the container does the adding.
    View root = inflater.inflate(R.layout.item_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The item root must be a FrameLayout, or this cast throws.
      return new ItemVideoPlayerBinding((FrameLayout) rootView, playerView, ivCover, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
