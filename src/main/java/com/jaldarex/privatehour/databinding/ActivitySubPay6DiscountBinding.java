/*
 * Wraps the view tree of the activity_sub_pay_6_discount layout, whose root is a ScrollView, in
 * typed final fields. The inflate overloads build the tree and pass it to bind. bind looks up each
 * required id below the root in a fixed order and throws naming the first missing one; otherwise
 * it hands the kept views to the constructor. Ten of the required views, including the Lottie
 * animation, both shimmer layouts and the horizontal scroller, are checked for presence only and
 * never stored. Nothing else is shared, and the fields stay fixed to one view tree.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.CustomConstraintLayout;
import com.jaldarex.privatehour.widget.CustomFrameLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Shares most field names with ActivitySubPay6Binding, but several types differ: the root is a
 * ScrollView, itemLayout2 is a CustomFrameLayout and radioButton1 is a RadioButton. Code written
 * against one binding therefore does not compile unchanged against the other.
 */
public final class ActivitySubPay6DiscountBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after every id check succeeds; a root of another type
   * throws ClassCastException at that point.
   */
  @NonNull
  public final ScrollView rootView;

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

  @NonNull
  public final AppCompatImageView sweepButton;

  @NonNull
  public final CustomConstraintLayout itemLayout1;

  /**
   * Typed CustomFrameLayout here, found under itemLay2, so only members of that class and its
   * supertypes can be used on it.
   */
  @NonNull
  public final CustomFrameLayout itemLayout2;

  @NonNull
  public final FrameLayout marginView;

  @NonNull
  public final TextView memberName1;

  @NonNull
  public final TextView memberName2;

  /**
   * Filled from the id memberPrice1BellowTv; the field is spelled Below while the id keeps Bellow,
   * so the two spellings must be matched by hand when tracing it to the layout.
   */
  @NonNull
  public final TextView memberPrice1BelowText;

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
   * A RadioButton found under radioButton_1, while radioButton2 and radioButtonMember are
   * CheckBoxes under ids with no underscore.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final CheckBox radioButton2;

  @NonNull
  public final CheckBox radioButtonMember;

  @NonNull
  public final ImageView styleImage1;

  @NonNull
  public final RecyclerView styleRecycler;

  @NonNull
  public final TextView styleText1;

  /**
   * Keeps each argument as given, doing no lookup or check; only bind proves each reference came
   * from the layout.
   */
  public ActivitySubPay6DiscountBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView dayText, @NonNull ShapeTextView firstItemPromoteText,
      @NonNull TextView firstItemPromoteValue, @NonNull ImageView handImage,
      @NonNull AppCompatImageView sweepButton, @NonNull CustomConstraintLayout itemLayout1,
      @NonNull CustomFrameLayout itemLayout2, @NonNull FrameLayout marginView,
      @NonNull TextView memberName1, @NonNull TextView memberName2,
      @NonNull TextView memberPrice1BelowText, @NonNull TextView memberPrice1,
      @NonNull TextView memberPrice2, @NonNull TextView memberPriceDay1,
      @NonNull TextView memberProtocol, @NonNull TextView memberText,
      @NonNull FrameLayout openTvLayout, @NonNull ImageView pagePicImage,
      @NonNull ImageView picBeautyImage, @NonNull VideoView playView,
      @NonNull RadioButton radioButton1, @NonNull CheckBox radioButton2,
      @NonNull CheckBox radioButtonMember, @NonNull ImageView styleImage1,
      @NonNull RecyclerView styleRecycler, @NonNull TextView styleText1) {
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
    this.marginView = marginView;
    this.memberName1 = memberName1;
    this.memberName2 = memberName2;
    this.memberPrice1BelowText = memberPrice1BelowText;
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
    this.styleText1 = styleText1;
  }

  /**
   * Returns the ScrollView stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attach, so the root's
   * layout_ attributes have no container to be applied against at inflation.
   */
  @NonNull
  public static ActivitySubPay6DiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPay6DiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a non-null parent only shapes LayoutParams, and
    // attaching happens through addView. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sub_pay_6_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup and the missing-id error come from bind, so both inflate paths report
    // failures the same way.
    return bind(root);
  }

  /**
   * Looks up each required id below rootView with ViewBindings.findChildViewById in the order
   * written and stops at the first miss. Example: if the layout had no shimmer2 view, every check
   * up to shimmer1 passes, id is left at R.id.shimmer2 and the exception names it, even if
   * styleText1 were missing too.
   */
  @NonNull
  public static ActivitySubPay6DiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out skips the return and falls through to the throw, with id still naming the
    // lookup that failed.
    missingId: {
      id = R.id.btn_sub;
      // Kept only for its null check; the typed local also makes a view of a different class under
      // btn_sub fail with ClassCastException rather than the missing-id error.
      LottieAnimationView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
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
      CustomFrameLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.llDay;
      LinearLayoutCompat llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.llMemberPrice1Tv;
      LinearLayout llMemberPrice1Tv = ViewBindings.findChildViewById(rootView, id);
      if (llMemberPrice1Tv == null) {
        break missingId;
      }

      id = R.id.llMemberTv;
      LinearLayoutCompat llMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTv == null) {
        break missingId;
      }

      id = R.id.marginView;
      FrameLayout marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.maskPicIv;
      ImageView maskPicIv = ViewBindings.findChildViewById(rootView, id);
      if (maskPicIv == null) {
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

      id = R.id.memberPrice1BellowDecoration;
      // Typed plain View, so any widget under this id passes; only its presence is required.
      View memberPrice1BellowDecoration = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice1BellowDecoration == null) {
        break missingId;
      }

      id = R.id.memberPrice1BellowTv;
      TextView memberPrice1BelowText = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice1BelowText == null) {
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

      id = R.id.nestedScrollView;
      // Despite its local name, this must be a HorizontalScrollView or a subclass; it is checked
      // and discarded like the other unkept views.
      HorizontalScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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
      VideoView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.radioButton_1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.shimmer1;
      // Both shimmer layouts are required but not stored, so the binding gives no handle to them.
      ShimmerFrameLayout shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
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
      RecyclerView styleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (styleRecycler == null) {
        break missingId;
      }

      id = R.id.styleText1;
      TextView styleText1 = ViewBindings.findChildViewById(rootView, id);
      if (styleText1 == null) {
        break missingId;
      }

      // Arguments follow the lookup order with the unkept views left out; the many TextView
      // parameters sit side by side, so swapping two of them would still compile but bind the
      // wrong view.
      return new ActivitySubPay6DiscountBinding((ScrollView) rootView, closeImage, contentLayout,
          dayText, firstItemPromoteText, firstItemPromoteValue, handImage, sweepButton,
          itemLayout1, itemLayout2, marginView, memberName1, memberName2, memberPrice1BelowText,
          memberPrice1, memberPrice2, memberPriceDay1, memberProtocol, memberText, openTvLayout,
          pagePicImage, picBeautyImage, playView, radioButton1, radioButton2, radioButtonMember,
          styleImage1, styleRecycler, styleText1);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.jaldarex.privatehour:id/styleText1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a returned binding has a real view in every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
