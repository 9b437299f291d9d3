/*
 * Binds the views of the activity_sub_pay_5 layout to typed fields so calling code can reach them
 * without doing its own lookups. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind finds each required child by ID, then either builds the binding
 * or throws, naming the first ID it could not find. Five of the looked-up views must exist for
 * binding to succeed but are not kept as fields. Every field is final and set once in the
 * constructor, so a binding describes one inflated tree for its whole life.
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
 * Field names do not always match the layout IDs they come from (closeIcon is read from closeIv,
 * imageSweepButton from imageBtnSweep, playVideo from playView), so to trace a field back to the
 * layout, search for its ID in bind.
 */
public final class ActivitySubPay5Binding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the view it is given to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ShapeTextView firstItemPromoteText;

  @NonNull
  public final TextView firstItemPromoteValueText;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final AppCompatImageView imageSweepButton;

  /**
   * Read from itemLay1; item2Layout below comes from itemLay2, and both use the widget package's
   * CustomConstraintLayout rather than the plain ConstraintLayout.
   */
  @NonNull
  public final CustomConstraintLayout item1Layout;

  @NonNull
  public final CustomConstraintLayout item2Layout;

  /**
   * Read from the marginView ID and typed as a FrameLayout, so the layout element with that ID
   * must be one.
   */
  @NonNull
  public final FrameLayout marginLayout;

  @NonNull
  public final AppCompatImageView maskPicImage;

  @NonNull
  public final TextView memberName1Text;

  @NonNull
  public final TextView memberName2Text;

  @NonNull
  public final TextView memberPrice1Text;

  @NonNull
  public final TextView memberPrice2Text;

  @NonNull
  public final TextView memberPriceDay1Text;

  @NonNull
  public final TextView memberProtocolText;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final FrameLayout openTvLayout;

  @NonNull
  public final ImageView pagePicImage;

  @NonNull
  public final ImageView picBeautyImage;

  /**
   * Read from the playView ID.
   */
  @NonNull
  public final VideoView playVideo;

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
  public final TextView yearDayText;

  @NonNull
  public final TextView yearOneDayPriceText;

  public ActivitySubPay5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dayText,
      @NonNull ShapeTextView firstItemPromoteText, @NonNull TextView firstItemPromoteValueText,
      @NonNull ImageView handImage, @NonNull AppCompatImageView imageSweepButton,
      @NonNull CustomConstraintLayout item1Layout, @NonNull CustomConstraintLayout item2Layout,
      @NonNull FrameLayout marginLayout, @NonNull AppCompatImageView maskPicImage,
      @NonNull TextView memberName1Text, @NonNull TextView memberName2Text,
      @NonNull TextView memberPrice1Text, @NonNull TextView memberPrice2Text,
      @NonNull TextView memberPriceDay1Text, @NonNull TextView memberProtocolText,
      @NonNull TextView memberText, @NonNull FrameLayout openTvLayout,
      @NonNull ImageView pagePicImage, @NonNull ImageView picBeautyImage, @NonNull VideoView playVideo,
      @NonNull CheckBox radioButton1, @NonNull CheckBox radioButton2,
      @NonNull CheckBox radioButtonMember, @NonNull ImageView styleImage1,
      @NonNull RecyclerView styleRecyclerView, @NonNull TextView yearDayText,
      @NonNull TextView yearOneDayPriceText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.dayText = dayText;
    this.firstItemPromoteText = firstItemPromoteText;
    this.firstItemPromoteValueText = firstItemPromoteValueText;
    this.handImage = handImage;
    this.imageSweepButton = imageSweepButton;
    this.item1Layout = item1Layout;
    this.item2Layout = item2Layout;
    this.marginLayout = marginLayout;
    this.maskPicImage = maskPicImage;
    this.memberName1Text = memberName1Text;
    this.memberName2Text = memberName2Text;
    this.memberPrice1Text = memberPrice1Text;
    this.memberPrice2Text = memberPrice2Text;
    this.memberPriceDay1Text = memberPriceDay1Text;
    this.memberProtocolText = memberProtocolText;
    this.memberText = memberText;
    this.openTvLayout = openTvLayout;
    this.pagePicImage = pagePicImage;
    this.picBeautyImage = picBeautyImage;
    this.playVideo = playVideo;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButtonMember = radioButtonMember;
    this.styleImage1 = styleImage1;
    this.styleRecyclerView = styleRecyclerView;
    this.yearDayText = yearDayText;
    this.yearOneDayPriceText = yearOneDayPriceText;
  }

  /**
   * Gives back the root stored at construction, so repeated calls return the same view instance.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent and
   * must be placed by the caller.
   */
  @NonNull
  public static ActivitySubPay5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPay5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attach always false, lets the inflater build layout params suited
    // to parent while leaving the actual add to the explicit step below.
    View root = inflater.inflate(R.layout.activity_sub_pay_5, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated and is what both inflate overloads end in; it
   * inflates nothing itself and can be called directly on an existing root.
   */
  @NonNull
  public static ActivitySubPay5Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block gives failures a single exit: each null result breaks out with id still
    // holding the ID just tried, and only a run where every lookup succeeds reaches the return
    // inside.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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
      TextView firstItemPromoteValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemPromoteValueText == null) {
        break missingId;
      }

      id = R.id.handImageView;
      ImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.imageBtnSweep;
      AppCompatImageView imageSweepButton = ViewBindings.findChildViewById(rootView, id);
      if (imageSweepButton == null) {
        break missingId;
      }

      id = R.id.itemLay1;
      CustomConstraintLayout item1Layout = ViewBindings.findChildViewById(rootView, id);
      if (item1Layout == null) {
        break missingId;
      }

      id = R.id.itemLay2;
      CustomConstraintLayout item2Layout = ViewBindings.findChildViewById(rootView, id);
      if (item2Layout == null) {
        break missingId;
      }

      // Required to exist even though the constructor does not take it. The same holds for
      // memberPriceCoupon, openTv, shimmer2 and viewPay5 below, so removing any of them from the
      // layout makes bind throw.
      id = R.id.llMemberTv;
      LinearLayoutCompat llMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTv == null) {
        break missingId;
      }

      id = R.id.marginView;
      FrameLayout marginLayout = ViewBindings.findChildViewById(rootView, id);
      if (marginLayout == null) {
        break missingId;
      }

      id = R.id.maskPicIv;
      AppCompatImageView maskPicImage = ViewBindings.findChildViewById(rootView, id);
      if (maskPicImage == null) {
        break missingId;
      }

      id = R.id.memberName1Tv;
      TextView memberName1Text = ViewBindings.findChildViewById(rootView, id);
      if (memberName1Text == null) {
        break missingId;
      }

      id = R.id.memberName2Tv;
      TextView memberName2Text = ViewBindings.findChildViewById(rootView, id);
      if (memberName2Text == null) {
        break missingId;
      }

      id = R.id.memberPrice1Tv;
      TextView memberPrice1Text = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice1Text == null) {
        break missingId;
      }

      id = R.id.memberPrice2Tv;
      TextView memberPrice2Text = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice2Text == null) {
        break missingId;
      }

      id = R.id.memberPriceCoupon;
      TextView memberPriceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceCoupon == null) {
        break missingId;
      }

      id = R.id.memberPriceDay1Tv;
      TextView memberPriceDay1Text = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceDay1Text == null) {
        break missingId;
      }

      id = R.id.memberProtocolTv;
      TextView memberProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (memberProtocolText == null) {
        break missingId;
      }

      id = R.id.memberTv;
      TextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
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
      VideoView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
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
      TextView yearDayText = ViewBindings.findChildViewById(rootView, id);
      if (yearDayText == null) {
        break missingId;
      }

      id = R.id.tvYearOneDayPrice;
      TextView yearOneDayPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearOneDayPriceText == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this ID satisfies the check.
      id = R.id.viewPay5;
      View payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout. The
      // argument order must match the constructor's parameter order exactly, because many
      // neighbouring arguments share the TextView or ImageView type and a swap would still
      // compile.
      return new ActivitySubPay5Binding((RelativeLayout) rootView, closeIcon, contentLayout,
          dayText, firstItemPromoteText, firstItemPromoteValueText, handImage, imageSweepButton,
          item1Layout, item2Layout, marginLayout, maskPicImage, memberName1Text, memberName2Text,
          memberPrice1Text, memberPrice2Text, memberPriceDay1Text, memberProtocolText, memberText,
          openTvLayout, pagePicImage, picBeautyImage, playVideo, radioButton1, radioButton2,
          radioButtonMember, styleImage1, styleRecyclerView, yearDayText, yearOneDayPriceText);
    }
    // Reached only after a break. Example: if closeIv and contentLayout are found but dayTv is
    // missing, id still holds R.id.dayTv, getResourceName returns its package:id/dayTv form, and
    // the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
