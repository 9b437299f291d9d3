/*
 * Wraps the view tree of the activity_sub_pay_6 layout so callers reach its widgets through typed
 * final fields instead of repeated lookups. Either inflate overload builds the tree and hands it
 * to bind. bind looks up every required id below the root and stops at the first one that is
 * absent, throwing with its resource name; otherwise it passes the found views to the constructor.
 * Several views are looked up only to prove they exist and are not kept in fields. The binding
 * holds no other state, so once built its fields always point at the same views.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.CustomConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again gives a new binding with new views.
 */
public final class ActivitySubPay6Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to RelativeLayout only after all id checks
   * pass, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ShapeTextView firstItemPromoteText;

  @NonNull
  public final TextView firstItemPromoteValue;

  @NonNull
  public final ImageView handImage;

  /**
   * Found under the id imageBtnSweep rather than an id matching this field name, just as
   * closeImage comes from closeIv and dayText from dayTv.
   */
  @NonNull
  public final AppCompatImageView sweepButton;

  @NonNull
  public final CustomConstraintLayout itemLayout1;

  @NonNull
  public final CustomConstraintLayout itemLayout2;

  @NonNull
  public final TextView memberName1;

  @NonNull
  public final TextView memberName2;

  @NonNull
  public final TextView memberPrice1;

  @NonNull
  public final TextView memberPrice2;

  @NonNull
  public final TextView memberPriceDay1;

  @NonNull
  public final TextView memberProtocol;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final FrameLayout openTvLayout;

  @NonNull
  public final ImageView pagePicImage;

  @NonNull
  public final ImageView picBeautyImage;

  @NonNull
  public final VideoView playView;

  /**
   * Typed CheckBox, not RadioButton, so the view under the radioButton1 id must be a CheckBox or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CheckBox radioButton1;

  @NonNull
  public final CheckBox radioButton2;

  @NonNull
  public final CheckBox radioButtonMember;

  @NonNull
  public final ImageView styleImage1;

  @NonNull
  public final RecyclerView styleRecycler;

  @NonNull
  public final TextView yearDayText;

  @NonNull
  public final TextView yearOneDayPriceText;

  /**
   * Stores the given views as they are, with no lookup or null check of its own; bind is the path
   * that guarantees each argument is a real view from the layout, so calling this directly moves
   * that duty to the caller.
   */
  public ActivitySubPay6Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dayText,
      @NonNull ShapeTextView firstItemPromoteText, @NonNull TextView firstItemPromoteValue,
      @NonNull ImageView handImage, @NonNull AppCompatImageView sweepButton,
      @NonNull CustomConstraintLayout itemLayout1, @NonNull CustomConstraintLayout itemLayout2,
      @NonNull TextView memberName1, @NonNull TextView memberName2, @NonNull TextView memberPrice1,
      @NonNull TextView memberPrice2, @NonNull TextView memberPriceDay1,
      @NonNull TextView memberProtocol, @NonNull TextView memberText,
      @NonNull FrameLayout openTvLayout, @NonNull ImageView pagePicImage,
      @NonNull ImageView picBeautyImage, @NonNull VideoView playView,
      @NonNull CheckBox radioButton1, @NonNull CheckBox radioButton2,
      @NonNull CheckBox radioButtonMember, @NonNull ImageView styleImage1,
      @NonNull RecyclerView styleRecycler, @NonNull TextView yearDayText,
      @NonNull TextView yearOneDayPriceText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.dayText = dayText;
    this.firstItemPromoteText = firstItemPromoteText;
    this.firstItemPromoteValue = firstItemPromoteValue;
    this.handImage = handImage;
    this.sweepButton = sweepButton;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.memberName1 = memberName1;
    this.memberName2 = memberName2;
    this.memberPrice1 = memberPrice1;
    this.memberPrice2 = memberPrice2;
    this.memberPriceDay1 = memberPriceDay1;
    this.memberProtocol = memberProtocol;
    this.memberText = memberText;
    this.openTvLayout = openTvLayout;
    this.pagePicImage = pagePicImage;
    this.picBeautyImage = picBeautyImage;
    this.playView = playView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButtonMember = radioButtonMember;
    this.styleImage1 = styleImage1;
    this.styleRecycler = styleRecycler;
    this.yearDayText = yearDayText;
    this.yearOneDayPriceText = yearOneDayPriceText;
  }

  /**
   * Returns the same RelativeLayout stored at construction on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent the inflater has no container to
   * build LayoutParams for the root, so the root's layout_ attributes are not applied at
   * inflation.
   */
  @NonNull
  public static ActivitySubPay6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPay6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater never attaches the view itself; a given
    // parent only supplies LayoutParams, and attaching is done by addView below. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sub_pay_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind, so both inflate overloads fail the same way when the
    // layout lacks a required id.
    return bind(root);
  }

  /**
   * Checks the required ids one after another in the order written, each with
   * ViewBindings.findChildViewById, which searches the children of rootView rather than rootView
   * itself. The first id with no view ends the checks; if all are found, the views go to the
   * constructor. Example: with closeIv present but contentLayout absent, id ends as
   * R.id.contentLayout and the exception names it.
   */
  @NonNull
  public static ActivitySubPay6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, with id
    // still set to the id that failed; reaching the return means every lookup found a view.
    missingId: {
      id = R.id.aaabbb;
      // The result is held only for the null check and then dropped, yet the view is still
      // required, so removing it from the layout makes bind throw. The local's type forces a cast
      // of the found view, so a view of another class under this id throws ClassCastException
      // instead of the missing-id error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.firstItemPromoteTv;
      ShapeTextView firstItemPromoteText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemPromoteText == null) {
        break missingId;
      }

      id = R.id.firstItemPromoteTvValue;
      TextView firstItemPromoteValue = ViewBindings.findChildViewById(rootView, id);
      if (firstItemPromoteValue == null) {
        break missingId;
      }

      id = R.id.handImageView;
      ImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.imageBtnSweep;
      AppCompatImageView sweepButton = ViewBindings.findChildViewById(rootView, id);
      if (sweepButton == null) {
        break missingId;
      }

      id = R.id.itemLay1;
      CustomConstraintLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.itemLay2;
      CustomConstraintLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_a;
      // Found under the id iv_a but typed TextView; like the other unkept lookups, it is checked
      // and then discarded.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.llItemLay2s;
      LinearLayout llItemLay2s = ViewBindings.findChildViewById(rootView, id);
      if (llItemLay2s == null) {
        break missingId;
      }

      id = R.id.llItemlay1s;
      LinearLayout llItemlay1s = ViewBindings.findChildViewById(rootView, id);
      if (llItemlay1s == null) {
        break missingId;
      }

      id = R.id.llMemberTv;
      LinearLayoutCompat llMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTv == null) {
        break missingId;
      }

      id = R.id.memberName1Tv;
      TextView memberName1 = ViewBindings.findChildViewById(rootView, id);
      if (memberName1 == null) {
        break missingId;
      }

      id = R.id.memberName2Tv;
      TextView memberName2 = ViewBindings.findChildViewById(rootView, id);
      if (memberName2 == null) {
        break missingId;
      }

      id = R.id.memberPrice1Tv;
      TextView memberPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice1 == null) {
        break missingId;
      }

      id = R.id.memberPrice2Tv;
      TextView memberPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice2 == null) {
        break missingId;
      }

      id = R.id.memberPriceDay1Tv;
      TextView memberPriceDay1 = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceDay1 == null) {
        break missingId;
      }

      id = R.id.memberProtocolTv;
      TextView memberProtocol = ViewBindings.findChildViewById(rootView, id);
      if (memberProtocol == null) {
        break missingId;
      }

      id = R.id.memberTv;
      TextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.openTvLayout;
      FrameLayout openTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTvLayout == null) {
        break missingId;
      }

      id = R.id.pagePicIv;
      ImageView pagePicImage = ViewBindings.findChildViewById(rootView, id);
      if (pagePicImage == null) {
        break missingId;
      }

      id = R.id.picBeautyIv;
      ImageView picBeautyImage = ViewBindings.findChildViewById(rootView, id);
      if (picBeautyImage == null) {
        break missingId;
      }

      id = R.id.playView;
      VideoView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      CheckBox radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      CheckBox radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButtonMember;
      CheckBox radioButtonMember = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMember == null) {
        break missingId;
      }

      id = R.id.styleImage1;
      ImageView styleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (styleImage1 == null) {
        break missingId;
      }

      id = R.id.styleRecyclerView;
      RecyclerView styleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (styleRecycler == null) {
        break missingId;
      }

      id = R.id.tvYearDay;
      TextView yearDayText = ViewBindings.findChildViewById(rootView, id);
      if (yearDayText == null) {
        break missingId;
      }

      id = R.id.tvYearOneDayPrice;
      TextView yearOneDayPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearOneDayPriceText == null) {
        break missingId;
      }

      id = R.id.viewPay5;
      // Only existence is checked, so any View subclass is accepted under viewPay5; being the last
      // check, it is reported only when every earlier view was found.
      View viewPay5 = ViewBindings.findChildViewById(rootView, id);
      if (viewPay5 == null) {
        break missingId;
      }

      // Arguments follow the lookup order with the unkept views left out; swapping two TextView
      // arguments would still compile but wire the wrong view.
      return new ActivitySubPay6Binding((RelativeLayout) rootView, closeImage, contentLayout,
          dayText, firstItemPromoteText, firstItemPromoteValue, handImage, sweepButton,
          itemLayout1, itemLayout2, memberName1, memberName2, memberPrice1, memberPrice2,
          memberPriceDay1, memberProtocol, memberText, openTvLayout, pagePicImage, picBeautyImage,
          playView, radioButton1, radioButton2, radioButtonMember, styleImage1, styleRecycler,
          yearDayText, yearOneDayPriceText);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.jaldarex.privatehour:id/contentLayout, so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so any binding that exists has a non-null view in every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
