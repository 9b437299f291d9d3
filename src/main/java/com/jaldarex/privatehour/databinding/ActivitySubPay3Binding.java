/*
 * Gives typed, final references to the views of the activity_sub_pay_3 layout, so callers read
 * them as fields instead of looking each one up by id. Both inflate overloads end in bind, and
 * bind can also be called directly on a tree that is already inflated. bind looks up every
 * required child id in a fixed order and passes the views it found to the constructor, which
 * stores them; getRoot hands back the RelativeLayout at the top. If any required id is absent, no
 * binding is made and a NullPointerException names the first missing id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.CustomConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; re-inflating the layout needs a new binding.
 */
public final class ActivitySubPay3Binding implements ViewBinding {
  /**
   * bind gets this by casting the view it was given, so the layout's top element must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final ShapeTextView firstItemPromoteTv;

  @NonNull
  public final ImageView handImageView;

  @NonNull
  public final AppCompatImageView imageBtnSweep;

  @NonNull
  public final CustomConstraintLayout itemLay1;

  @NonNull
  public final CustomConstraintLayout itemLay2;

  @NonNull
  public final ImageView ivSelectedImg;

  @NonNull
  public final ImageView ivSelectedImg2;

  @NonNull
  public final FrameLayout marginView;

  @NonNull
  public final TextView memberName1Tv;

  @NonNull
  public final TextView memberName2Tv;

  @NonNull
  public final TextView memberPrice1Tv;

  @NonNull
  public final TextView memberPriceDay1Tv;

  @NonNull
  public final TextView memberProtocolTv;

  @NonNull
  public final TextView memberTv;

  @NonNull
  public final FrameLayout openTvLayout;

  @NonNull
  public final ImageView pagePicIv;

  @NonNull
  public final ImageView picBeautyIv;

  @NonNull
  public final VideoView playView;

  @NonNull
  public final CheckBox radioButton1;

  @NonNull
  public final CheckBox radioButton2;

  @NonNull
  public final CheckBox radioButtonMember;

  @NonNull
  public final ImageView styleImage1;

  @NonNull
  public final RecyclerView styleRecyclerView;

  @NonNull
  public final TextView tvYearOneDayPrice;

  public ActivitySubPay3Binding(@NonNull RelativeLayout root, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dayTv,
      @NonNull ShapeTextView firstItemPromoteTv, @NonNull ImageView handImageView,
      @NonNull AppCompatImageView imageBtnSweep, @NonNull CustomConstraintLayout itemLay1,
      @NonNull CustomConstraintLayout itemLay2, @NonNull ImageView ivSelectedImg,
      @NonNull ImageView ivSelectedImg2, @NonNull FrameLayout marginView,
      @NonNull TextView memberName1Tv, @NonNull TextView memberName2Tv,
      @NonNull TextView memberPrice1Tv, @NonNull TextView memberPriceDay1Tv,
      @NonNull TextView memberProtocolTv, @NonNull TextView memberTv,
      @NonNull FrameLayout openTvLayout, @NonNull ImageView pagePicIv, @NonNull ImageView picBeautyIv,
      @NonNull VideoView playView, @NonNull CheckBox radioButton1, @NonNull CheckBox radioButton2,
      @NonNull CheckBox radioButtonMember, @NonNull ImageView styleImage1,
      @NonNull RecyclerView styleRecyclerView, @NonNull TextView tvYearOneDayPrice) {
    this.root = root;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.dayTv = dayTv;
    this.firstItemPromoteTv = firstItemPromoteTv;
    this.handImageView = handImageView;
    this.imageBtnSweep = imageBtnSweep;
    this.itemLay1 = itemLay1;
    this.itemLay2 = itemLay2;
    this.ivSelectedImg = ivSelectedImg;
    this.ivSelectedImg2 = ivSelectedImg2;
    this.marginView = marginView;
    this.memberName1Tv = memberName1Tv;
    this.memberName2Tv = memberName2Tv;
    this.memberPrice1Tv = memberPrice1Tv;
    this.memberPriceDay1Tv = memberPriceDay1Tv;
    this.memberProtocolTv = memberProtocolTv;
    this.memberTv = memberTv;
    this.openTvLayout = openTvLayout;
    this.pagePicIv = pagePicIv;
    this.picBeautyIv = picBeautyIv;
    this.playView = playView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButtonMember = radioButtonMember;
    this.styleImage1 = styleImage1;
    this.styleRecyclerView = styleRecyclerView;
    this.tvYearOneDayPrice = tvYearOneDayPrice;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Calls the three-argument overload with no parent, so the root gets no layout params from a
   * container and is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivitySubPay3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so it can derive the root's layout
    // params from the parent's type. Attaching is then done below as a separate step, and bind
    // works on the same root either way.
    View root = inflater.inflate(R.layout.activity_sub_pay_3, parent, false);
    // When attachToParent is true, parent must not be null; with a null parent, addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose children carry the required ids. It either returns a binding with
   * every field set, or throws; it never returns a partial binding.
   */
  @NonNull
  public static ActivitySubPay3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that failed. If the two lines in a step were swapped, the error would name the wrong
    // view.
    missingId: {
      id = R.id.closeIv;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id. Its generic result is cast to the declared local type, so a view
      // of another class throws ClassCastException here rather than taking the break.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.firstItemPromoteTv;
      ShapeTextView firstItemPromoteTv = ViewBindings.findChildViewById(rootView, id);
      if (firstItemPromoteTv == null) {
        break missingId;
      }

      id = R.id.handImageView;
      ImageView handImageView = ViewBindings.findChildViewById(rootView, id);
      if (handImageView == null) {
        break missingId;
      }

      id = R.id.imageBtnSweep;
      AppCompatImageView imageBtnSweep = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSweep == null) {
        break missingId;
      }

      id = R.id.itemLay1;
      CustomConstraintLayout itemLay1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLay1 == null) {
        break missingId;
      }

      id = R.id.itemLay2;
      CustomConstraintLayout itemLay2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLay2 == null) {
        break missingId;
      }

      id = R.id.ivSelectedImg;
      ImageView ivSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImg == null) {
        break missingId;
      }

      id = R.id.ivSelectedImg2;
      ImageView ivSelectedImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImg2 == null) {
        break missingId;
      }

      // This view and the others found but left out of the constructor call (llYearVip, llZsJg,
      // memberPrice2Tv, openTv, shimmer2, tvYearDay and viewPay3) still count as required. If any
      // of them is missing, bind throws, even though the binding keeps no field for it.
      id = R.id.llMemberTv;
      LinearLayoutCompat llMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTv == null) {
        break missingId;
      }

      id = R.id.llYearVip;
      LinearLayoutCompat llYearVip = ViewBindings.findChildViewById(rootView, id);
      if (llYearVip == null) {
        break missingId;
      }

      id = R.id.llZsJg;
      LinearLayout llZsJg = ViewBindings.findChildViewById(rootView, id);
      if (llZsJg == null) {
        break missingId;
      }

      id = R.id.marginView;
      FrameLayout marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.memberName1Tv;
      TextView memberName1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberName1Tv == null) {
        break missingId;
      }

      id = R.id.memberName2Tv;
      TextView memberName2Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberName2Tv == null) {
        break missingId;
      }

      id = R.id.memberPrice1Tv;
      TextView memberPrice1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice1Tv == null) {
        break missingId;
      }

      id = R.id.memberPrice2Tv;
      TextView memberPrice2Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice2Tv == null) {
        break missingId;
      }

      id = R.id.memberPriceDay1Tv;
      TextView memberPriceDay1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceDay1Tv == null) {
        break missingId;
      }

      id = R.id.memberProtocolTv;
      TextView memberProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (memberProtocolTv == null) {
        break missingId;
      }

      id = R.id.memberTv;
      TextView memberTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTv == null) {
        break missingId;
      }

      id = R.id.openTv;
      TextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.openTvLayout;
      FrameLayout openTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTvLayout == null) {
        break missingId;
      }

      id = R.id.pagePicIv;
      ImageView pagePicIv = ViewBindings.findChildViewById(rootView, id);
      if (pagePicIv == null) {
        break missingId;
      }

      id = R.id.picBeautyIv;
      ImageView picBeautyIv = ViewBindings.findChildViewById(rootView, id);
      if (picBeautyIv == null) {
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

      id = R.id.shimmer2;
      ShimmerFrameLayout shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.styleImage1;
      ImageView styleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (styleImage1 == null) {
        break missingId;
      }

      id = R.id.styleRecyclerView;
      RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvYearDay;
      TextView tvYearDay = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDay == null) {
        break missingId;
      }

      id = R.id.tvYearOneDayPrice;
      TextView tvYearOneDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOneDayPrice == null) {
        break missingId;
      }

      id = R.id.viewPay3;
      View viewPay3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPay3 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if rootView is not a RelativeLayout. Several arguments share a type, so a swap in this
      // list would still compile but put the wrong view in a field; the order must follow the
      // constructor's parameters.
      return new ActivitySubPay3Binding((RelativeLayout) rootView, closeIv, contentLayout, dayTv,
          firstItemPromoteTv, handImageView, imageBtnSweep, itemLay1, itemLay2, ivSelectedImg,
          ivSelectedImg2, marginView, memberName1Tv, memberName2Tv, memberPrice1Tv,
          memberPriceDay1Tv, memberProtocolTv, memberTv, openTvLayout, pagePicIv, picBeautyIv,
          playView, radioButton1, radioButton2, radioButtonMember, styleImage1, styleRecyclerView,
          tvYearOneDayPrice);
    }
    // The id holds the first view not found, for example "com.jaldarex.privatehour:id/closeIv" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The label and the local variable can both be named missingId
    // because Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
