/*
 * Holds the sixteen views of the two-plan pay layout under a RelativeLayout root. These are a
 * close icon, a title, two plan rows each with a name, a price and a CheckBox (the first also with
 * a per-day price), the pay button's container, label and sweep image, and an agreement CheckBox
 * with its text. inflate loads the layout unattached, adds it to parent when asked and calls bind,
 * which searches each ID in field order. bind returns a fully populated holder or throws naming
 * the first ID it could not find; the holder keeps no other state.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.CustomConstraintLayout;

/**
 * Binds activity_sub_pay_7_wsy, the SubPay7Activity screen: two plans, the agreement box and the pay button with its sweep image.
 */
public final class ActivitySubPay7WsyBinding implements ViewBinding {
  /**
   * Public and named root; getRoot returns this same view typed as View.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView memberTv;

  @NonNull
  public final CustomConstraintLayout itemLay1;

  @NonNull
  public final TextView memberName1Tv;

  @NonNull
  public final TextView memberPrice1Tv;

  /**
   * Only the first plan has a per-day price view; the second plan's row has a name and a price
   * only.
   */
  @NonNull
  public final TextView memberPriceDay1Tv;

  /**
   * radioButton1, radioButton2 and radioButtonMember are CheckBox views; nothing in this class
   * makes them mutually exclusive.
   */
  @NonNull
  public final CheckBox radioButton1;

  @NonNull
  public final CustomConstraintLayout itemLay2;

  @NonNull
  public final TextView memberName2Tv;

  @NonNull
  public final TextView memberPrice2Tv;

  @NonNull
  public final CheckBox radioButton2;

  @NonNull
  public final FrameLayout openTvLayout;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final AppCompatImageView imageBtnSweep;

  @NonNull
  public final CheckBox radioButtonMember;

  @NonNull
  public final TextView memberProtocolTv;

  /**
   * Public constructor with no checks; use bind when the views come from the inflated layout.
   */
  public ActivitySubPay7WsyBinding(@NonNull RelativeLayout root, @NonNull ImageView closeIv, @NonNull TextView memberTv, @NonNull CustomConstraintLayout itemLay1, @NonNull TextView memberName1Tv, @NonNull TextView memberPrice1Tv, @NonNull TextView memberPriceDay1Tv, @NonNull CheckBox radioButton1, @NonNull CustomConstraintLayout itemLay2, @NonNull TextView memberName2Tv, @NonNull TextView memberPrice2Tv, @NonNull CheckBox radioButton2, @NonNull FrameLayout openTvLayout, @NonNull TextView openTv, @NonNull AppCompatImageView imageBtnSweep, @NonNull CheckBox radioButtonMember, @NonNull TextView memberProtocolTv) {
    this.root = root;
    this.closeIv = closeIv;
    this.memberTv = memberTv;
    this.itemLay1 = itemLay1;
    this.memberName1Tv = memberName1Tv;
    this.memberPrice1Tv = memberPrice1Tv;
    this.memberPriceDay1Tv = memberPriceDay1Tv;
    this.radioButton1 = radioButton1;
    this.itemLay2 = itemLay2;
    this.memberName2Tv = memberName2Tv;
    this.memberPrice2Tv = memberPrice2Tv;
    this.radioButton2 = radioButton2;
    this.openTvLayout = openTvLayout;
    this.openTv = openTv;
    this.imageBtnSweep = imageBtnSweep;
    this.radioButtonMember = radioButtonMember;
    this.memberProtocolTv = memberProtocolTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root field typed as View; callers wanting RelativeLayout can read root directly.
    return root;
  }

  @NonNull
  public static ActivitySubPay7WsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPay7WsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout parameters without attaching; the branch below
    // attaches, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_sub_pay_7_wsy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubPay7WsyBinding bind(@NonNull View rootView) {
    // id records each lookup before it is tried. If, say, openTv is missing, the first twelve
    // lookups succeeded, id is R.id.openTv, and imageBtnSweep, radioButtonMember and
    // memberProtocolTv are not searched.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.memberTv;
      TextView memberTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTv == null) {
        break missingId;
      }

      id = R.id.itemLay1;
      // If the view with this ID is some other type, this assignment throws ClassCastException
      // rather than reporting a missing ID.
      CustomConstraintLayout itemLay1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLay1 == null) {
        break missingId;
      }

      id = R.id.memberName1Tv;
      TextView memberName1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberName1Tv == null) {
        break missingId;
      }

      id = R.id.memberPrice1Tv;
      TextView memberPrice1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice1Tv == null) {
        break missingId;
      }

      id = R.id.memberPriceDay1Tv;
      TextView memberPriceDay1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceDay1Tv == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      CheckBox radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.itemLay2;
      CustomConstraintLayout itemLay2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLay2 == null) {
        break missingId;
      }

      id = R.id.memberName2Tv;
      TextView memberName2Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberName2Tv == null) {
        break missingId;
      }

      id = R.id.memberPrice2Tv;
      TextView memberPrice2Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice2Tv == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      CheckBox radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.openTvLayout;
      FrameLayout openTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTvLayout == null) {
        break missingId;
      }

      id = R.id.openTv;
      TextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.imageBtnSweep;
      AppCompatImageView imageBtnSweep = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSweep == null) {
        break missingId;
      }

      id = R.id.radioButtonMember;
      CheckBox radioButtonMember = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMember == null) {
        break missingId;
      }

      id = R.id.memberProtocolTv;
      TextView memberProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (memberProtocolTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several arguments share the type
      // TextView or CheckBox, so a swapped pair still compiles and binds the wrong views. The root
      // cast requires a RelativeLayout.
      return new ActivitySubPay7WsyBinding((RelativeLayout) rootView, closeIv, memberTv, itemLay1, memberName1Tv, memberPrice1Tv, memberPriceDay1Tv, radioButton1, itemLay2, memberName2Tv, memberPrice2Tv, radioButton2, openTvLayout, openTv, imageBtnSweep, radioButtonMember, memberProtocolTv);
    }
    // Only reached after a break; the name in the message is the resource name of the last ID
    // assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
