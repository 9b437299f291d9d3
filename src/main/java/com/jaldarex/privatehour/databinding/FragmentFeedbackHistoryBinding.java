/*
 * Wraps fragment_feedback_history, which has a root LinearLayout, a back ImageView, a TextView and
 * the rlRecord RecyclerView. inflate builds the tree and passes it to bind. bind checks the three
 * ids in order and returns a binding only when all are found; any gap ends in a
 * NullPointerException carrying the id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Binds fragment_feedback_history, the list of past feedback.
 */
public final class FragmentFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNewFeedback;

  @NonNull
  public final RecyclerView rlRecord;

  private FragmentFeedbackHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvNewFeedback, @NonNull RecyclerView rlRecord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvNewFeedback = tvNewFeedback;
    this.rlRecord = rlRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no container layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that addView alone decides attachment; a true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackHistoryBinding bind(@NonNull View rootView) {
    // The first missing view in this order is reported by name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvNewFeedback;
      TextView tvNewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeedback == null) {
        break missingId;
      }

      // Example: if only rlRecord is absent, ivBack and tvNewFeedback resolve and id ends as
      // R.id.rlRecord. The message then reads "Missing required view with ID: " followed by a name
      // such as package:id/rlRecord.
      id = R.id.rlRecord;
      RecyclerView rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      return new FragmentFeedbackHistoryBinding((LinearLayout) rootView, ivBack, tvNewFeedback, rlRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
