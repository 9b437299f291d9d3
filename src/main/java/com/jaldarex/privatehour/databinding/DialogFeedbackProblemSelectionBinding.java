/*
 * Wraps dialog_feedback_problem_selection and exposes its root, a close ImageView, a send TextView
 * and a RecyclerView. inflate builds the tree and hands it to bind, which resolves the three
 * children in turn. A binding exists only if all three are found; otherwise bind throws a
 * NullPointerException naming the first absent id. Unlike the activity bindings, rootView is a
 * public field as well as the getRoot result.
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
 * Binds dialog_feedback_problem_selection, the problem type sheet.
 */
public final class DialogFeedbackProblemSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFeedbackProblemSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnSend, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackProblemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackProblemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation time. When attachToParent is true, parent
    // must be non-null because it is then attached with addView.
    View root = inflater.inflate(R.layout.dialog_feedback_problem_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackProblemSelectionBinding bind(@NonNull View rootView) {
    // The first missing view in this order is reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Lookups search only the descendants of rootView, never the root itself, so an id set on
      // the root element would be reported missing here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogFeedbackProblemSelectionBinding((LinearLayout) rootView, btnClose, btnSend, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
