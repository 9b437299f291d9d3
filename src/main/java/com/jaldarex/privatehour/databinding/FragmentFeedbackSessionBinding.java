/*
 * Wraps fragment_feedback_session, which has a back ImageView, a title TextView, a RecyclerView, a
 * picture ImageView, an input EditText and a send TextView under a root LinearLayout. Callers use
 * inflate, which always routes through bind. bind resolves the six ids in order and either returns
 * a binding with every field set or throws a NullPointerException naming the first absent id. The
 * private constructor keeps bind as the only way in.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Binds fragment_feedback_session, the chat with support.
 */
public final class FragmentFeedbackSessionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView tvSend;

  private FragmentFeedbackSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView, @NonNull ImageView ivPicture, @NonNull EditText inputEt, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
    this.ivPicture = ivPicture;
    this.inputEt = inputEt;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so attaching depends on addView alone. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSessionBinding bind(@NonNull View rootView) {
    // The first missing view in this order is reported by name.
    int id;
    // Example: if ivPicture is missing, ivBack, tvTitle and recyclerView are found first. id is
    // left at R.id.ivPicture, and inputEt and tvSend are never looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentFeedbackSessionBinding((LinearLayout) rootView, ivBack, tvTitle, recyclerView, ivPicture, inputEt, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
