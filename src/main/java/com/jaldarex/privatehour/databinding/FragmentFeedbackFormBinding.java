/*
 * Wraps fragment_feedback_form and gives the feedback fragment direct access to sixteen views.
 * These are a back ImageView, the problem type row and its texts, the description, contact name,
 * contact email and order id EditTexts, the evidence RecyclerView, several TextView labels and
 * markers, and the submit TextView. inflate produces the tree and calls bind, which resolves every
 * id in one labeled block. The constructor is private, so bind is the only way a binding is
 * created and every field is guaranteed non-null.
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
 * Binds fragment_feedback_form, the feedback form.
 */
public final class FragmentFeedbackFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Bound as a LinearLayout. Its children, such as problemTypeTv, are still looked up from
   * rootView and not from this view.
   */
  @NonNull
  public final LinearLayout problemTypeLayout;

  @NonNull
  public final TextView problemTypeTv;

  @NonNull
  public final TextView problemTypeForceFlag;

  @NonNull
  public final EditText problemDescEt;

  @NonNull
  public final TextView problemDescForceFlag;

  @NonNull
  public final RecyclerView evidenceRv;

  @NonNull
  public final TextView evidenceForceFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameRedIcon;

  @NonNull
  public final EditText contactNameEt;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailRedIcon;

  @NonNull
  public final EditText contactEmailEt;

  @NonNull
  public final EditText orderIdEt;

  @NonNull
  public final TextView submitBtn;

  /**
   * Parameters arrive in the same order that bind resolves them. Adding a view means changing the
   * fields, this parameter list and bind together.
   */
  private FragmentFeedbackFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull LinearLayout problemTypeLayout, @NonNull TextView problemTypeTv, @NonNull TextView problemTypeForceFlag, @NonNull EditText problemDescEt, @NonNull TextView problemDescForceFlag, @NonNull RecyclerView evidenceRv, @NonNull TextView evidenceForceFlag, @NonNull TextView tvName, @NonNull TextView tvNameRedIcon, @NonNull EditText contactNameEt, @NonNull TextView tvEmail, @NonNull TextView tvEmailRedIcon, @NonNull EditText contactEmailEt, @NonNull EditText orderIdEt, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.problemTypeLayout = problemTypeLayout;
    this.problemTypeTv = problemTypeTv;
    this.problemTypeForceFlag = problemTypeForceFlag;
    this.problemDescEt = problemDescEt;
    this.problemDescForceFlag = problemDescForceFlag;
    this.evidenceRv = evidenceRv;
    this.evidenceForceFlag = evidenceForceFlag;
    this.tvName = tvName;
    this.tvNameRedIcon = tvNameRedIcon;
    this.contactNameEt = contactNameEt;
    this.tvEmail = tvEmail;
    this.tvEmailRedIcon = tvEmailRedIcon;
    this.contactEmailEt = contactEmailEt;
    this.orderIdEt = orderIdEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; use the three-argument
    // overload when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackFormBinding bind(@NonNull View rootView) {
    // The first missing view in this order is reported by name.
    int id;
    // With sixteen lookups, only the first missing one is reported. For example, if tvName and
    // contactEmailEt are both absent, id stops at R.id.tvName, the block breaks there, and
    // contactEmailEt is never checked.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.problemTypeLayout;
      LinearLayout problemTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeLayout == null) {
        break missingId;
      }

      id = R.id.problemTypeTv;
      TextView problemTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeTv == null) {
        break missingId;
      }

      id = R.id.problemTypeForceFlag;
      TextView problemTypeForceFlag = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeForceFlag == null) {
        break missingId;
      }

      id = R.id.problemDescEt;
      // findChildViewById is generic, so each declared type must match the layout's view. A
      // mismatch, such as a TextView where an EditText is expected, shows up as a
      // ClassCastException at this assignment, not as a missing id.
      EditText problemDescEt = ViewBindings.findChildViewById(rootView, id);
      if (problemDescEt == null) {
        break missingId;
      }

      id = R.id.problemDescForceFlag;
      TextView problemDescForceFlag = ViewBindings.findChildViewById(rootView, id);
      if (problemDescForceFlag == null) {
        break missingId;
      }

      id = R.id.evidenceRv;
      RecyclerView evidenceRv = ViewBindings.findChildViewById(rootView, id);
      if (evidenceRv == null) {
        break missingId;
      }

      id = R.id.evidenceForceFlag;
      TextView evidenceForceFlag = ViewBindings.findChildViewById(rootView, id);
      if (evidenceForceFlag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameRedIcon;
      TextView tvNameRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRedIcon == null) {
        break missingId;
      }

      id = R.id.contactNameEt;
      EditText contactNameEt = ViewBindings.findChildViewById(rootView, id);
      if (contactNameEt == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailRedIcon;
      TextView tvEmailRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRedIcon == null) {
        break missingId;
      }

      id = R.id.contactEmailEt;
      EditText contactEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailEt == null) {
        break missingId;
      }

      id = R.id.orderIdEt;
      EditText orderIdEt = ViewBindings.findChildViewById(rootView, id);
      if (orderIdEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout, or this cast throws ClassCastException.
      return new FragmentFeedbackFormBinding((LinearLayout) rootView, backBtn, problemTypeLayout, problemTypeTv, problemTypeForceFlag, problemDescEt, problemDescForceFlag, evidenceRv, evidenceForceFlag, tvName, tvNameRedIcon, contactNameEt, tvEmail, tvEmailRedIcon, contactEmailEt, orderIdEt, submitBtn);
    }
    // getResourceName turns the saved id back into its full resource name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
