/*
 * Wraps the activity_video_folders layout so callers reach its root FrameLayout and its one
 * FragmentContainerView without looking up ids themselves. Both inflate overloads build the view
 * tree and end in bind. bind checks that the container is present before it constructs the
 * binding, so a binding never holds a null view.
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
 * Binds activity_video_folders: the nav host of the vault folder screens.
 */
public final class ActivityVideoFoldersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navVideoFoldersFragmentContainer;

  private ActivityVideoFoldersBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navVideoFoldersFragmentContainer) {
    this.rootView = rootView;
    this.navVideoFoldersFragmentContainer = navVideoFoldersFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates without layout params from any container, so the root keeps
    // only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: a given parent only supplies layout params, and attaching is
    // left to addView below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFoldersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, so an id placed on the root element would be reported missing.
      id = R.id.nav_video_folders_fragment_container;
      FragmentContainerView navVideoFoldersFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navVideoFoldersFragmentContainer == null) {
        break missingId;
      }

      return new ActivityVideoFoldersBinding((FrameLayout) rootView, navVideoFoldersFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
