/*
 * Holds typed references to the views of activity_amateur, each found once by id. inflate builds
 * the layout and hands it to bind. bind looks up each required child and either returns a binding
 * or throws, naming the first id it could not find.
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
 * Binding for R.layout.activity_amateur: back button and the amateur video list.
 */
public final class ActivityAmateurBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: instances come only from bind, so every field holds a view that was found.
   */
  private ActivityAmateurBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmateurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmateurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get layout params from that parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_amateur, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmateurBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this labelled block leaves id holding the
    // first missing view. The throw below names that view.
    missingId: {
      id = R.id.actionView;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a ConstraintLayout.
      return new ActivityAmateurBinding((ConstraintLayout) rootView, actionView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
