/*
 * Collects the ten views of the PIN layout into one final holder: back and close icons, tip and
 * result labels, two plain text views, the set-PIN container, the PinCodeView input and the start
 * label. inflate loads the layout, attaches it only when asked and delegates to bind. bind checks
 * every ID in the order of the fields and throws on the first one it cannot find. rootView is
 * public here, so callers can read it directly as well as through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.PinCodeView;

/**
 * Binding for R.layout.activity_player_encrypt, the PIN screen (set and verify).
 */
public final class ActivityPlayerEncryptBinding implements ViewBinding {
  /**
   * Public and final; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView pwTipsTv;

  @NonNull
  public final ImageView closeTipsIv;

  @NonNull
  public final LinearLayout setPwLay;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final PinCodeView pwInputView;

  @NonNull
  public final TextView setPwSuccessTv;

  @NonNull
  public final TextView setPwResultTv;

  @NonNull
  public final TextView startPwTv;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found.
   */
  private ActivityPlayerEncryptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv, @NonNull TextView pwTipsTv, @NonNull ImageView closeTipsIv, @NonNull LinearLayout setPwLay, @NonNull TextView text1, @NonNull TextView text2, @NonNull PinCodeView pwInputView, @NonNull TextView setPwSuccessTv, @NonNull TextView setPwResultTv, @NonNull TextView startPwTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.pwTipsTv = pwTipsTv;
    this.closeTipsIv = closeTipsIv;
    this.setPwLay = setPwLay;
    this.text1 = text1;
    this.text2 = text2;
    this.pwInputView = pwInputView;
    this.setPwSuccessTv = setPwSuccessTv;
    this.setPwResultTv = setPwResultTv;
    this.startPwTv = startPwTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerEncryptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerEncryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; the branch below attaches
    // it instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_encrypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerEncryptBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; every failed check breaks out with it set, so the
    // message names that view. If pwInputView is missing, for example, the six earlier lookups
    // have succeeded, id equals R.id.pwInputView, and setPwSuccessTv, setPwResultTv and startPwTv
    // are never searched.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.pwTipsTv;
      TextView pwTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pwTipsTv == null) {
        break missingId;
      }

      id = R.id.closeTipsIv;
      ImageView closeTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (closeTipsIv == null) {
        break missingId;
      }

      id = R.id.setPwLay;
      LinearLayout setPwLay = ViewBindings.findChildViewById(rootView, id);
      if (setPwLay == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.pwInputView;
      PinCodeView pwInputView = ViewBindings.findChildViewById(rootView, id);
      if (pwInputView == null) {
        break missingId;
      }

      id = R.id.setPwSuccessTv;
      TextView setPwSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (setPwSuccessTv == null) {
        break missingId;
      }

      id = R.id.setPwResultTv;
      TextView setPwResultTv = ViewBindings.findChildViewById(rootView, id);
      if (setPwResultTv == null) {
        break missingId;
      }

      id = R.id.startPwTv;
      TextView startPwTv = ViewBindings.findChildViewById(rootView, id);
      if (startPwTv == null) {
        break missingId;
      }

      // Every view was found; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout root is another type.
      return new ActivityPlayerEncryptBinding((ConstraintLayout) rootView, backIv, pwTipsTv, closeTipsIv, setPwLay, text1, text2, pwInputView, setPwSuccessTv, setPwResultTv, startPwTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
