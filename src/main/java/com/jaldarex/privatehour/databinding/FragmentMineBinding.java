/*
 * Turns the fragment_mine layout into a typed holder of its views. inflate loads the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child ID
 * in a fixed order and stops at the first one it cannot find, throwing an error that names it.
 * When every ID resolves, bind builds the holder from the root cast to FrameLayout and fourteen
 * child references, which callers then read through the public final fields and getRoot().
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Every field is final and set only in the constructor, so the references stay tied to one
 * inflated view tree for the holder's whole lifetime.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.adMineYS, so the field name does not match the layout ID it came from.
   */
  @NonNull
  public final FrameLayout adMineLayout;

  @NonNull
  public final ShapeLinearLayout agreementLayout;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final ShapeLinearLayout feedbackLayout;

  @NonNull
  public final LinearLayoutCompat llVipText3;

  /**
   * Bound from R.id.privacy_layout; tvMeVipText and vipIc below likewise come from snake_case IDs.
   */
  @NonNull
  public final ShapeLinearLayout privacyLayout;

  @NonNull
  public final AppCompatTextView tvMeItem1;

  @NonNull
  public final AppCompatTextView tvMeItem2;

  @NonNull
  public final AppCompatTextView tvMeItem3;

  @NonNull
  public final TextView tvMeVipText;

  @NonNull
  public final TextView userIdTextView;

  @NonNull
  public final ShapeTextView vipEntryButton;

  @NonNull
  public final ConstraintLayout vipEntryLayout;

  @NonNull
  public final ImageView vipIc;

  /**
   * Stores the given references as is, with no lookups or null checks of its own; bind calls it
   * only after every required view was found under the same root.
   */
  public FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adMineLayout,
      @NonNull ShapeLinearLayout agreementLayout, @NonNull TextView copyButton,
      @NonNull ShapeLinearLayout feedbackLayout, @NonNull LinearLayoutCompat llVipText3,
      @NonNull ShapeLinearLayout privacyLayout, @NonNull AppCompatTextView tvMeItem1,
      @NonNull AppCompatTextView tvMeItem2, @NonNull AppCompatTextView tvMeItem3,
      @NonNull TextView tvMeVipText, @NonNull TextView userIdTextView,
      @NonNull ShapeTextView vipEntryButton, @NonNull ConstraintLayout vipEntryLayout,
      @NonNull ImageView vipIc) {
    this.rootView = rootView;
    this.adMineLayout = adMineLayout;
    this.agreementLayout = agreementLayout;
    this.copyButton = copyButton;
    this.feedbackLayout = feedbackLayout;
    this.llVipText3 = llVipText3;
    this.privacyLayout = privacyLayout;
    this.tvMeItem1 = tvMeItem1;
    this.tvMeItem2 = tvMeItem2;
    this.tvMeItem3 = tvMeItem3;
    this.tvMeVipText = tvMeVipText;
    this.userIdTextView = userIdTextView;
    this.vipEntryButton = vipEntryButton;
    this.vipEntryLayout = vipEntryLayout;
    this.vipIc = vipIc;
  }

  /**
   * Returns the same FrameLayout object passed to the constructor, typed as View to satisfy
   * ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent, if any, only supplies layout params,
    // and attaching happens in the next step so that the returned root is the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates and wraps an already inflated fragment_mine tree. Every ID looked up here is
   * required, including ones not kept as fields, so deleting or renaming any of them in the layout
   * makes bind throw at runtime.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a forward jump: each failed lookup breaks out with id still
    // holding the ID that failed, and the only normal exit is the return at the end of the block.
    missingId: {
      // id is reassigned before each lookup so that, on failure, it names exactly the missing view
      // and not an earlier one.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adMineYS;
      FrameLayout adMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (adMineLayout == null) {
        break missingId;
      }

      id = R.id.agreement_entry_arrow;
      ImageView agreementEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (agreementEntryArrow == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      ShapeLinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.feedback_entry_arrow;
      ImageView feedbackEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEntryArrow == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      ShapeLinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.imageVipTextLeftIcon1;
      AppCompatImageView imageVipTextLeftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageVipTextLeftIcon1 == null) {
        break missingId;
      }

      id = R.id.imageVipTextLeftIcon2;
      AppCompatImageView imageVipTextLeftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageVipTextLeftIcon2 == null) {
        break missingId;
      }

      id = R.id.llVipText1;
      LinearLayoutCompat llVipText1 = ViewBindings.findChildViewById(rootView, id);
      if (llVipText1 == null) {
        break missingId;
      }

      id = R.id.llVipText2;
      LinearLayoutCompat llVipText2 = ViewBindings.findChildViewById(rootView, id);
      if (llVipText2 == null) {
        break missingId;
      }

      id = R.id.llVipText3;
      LinearLayoutCompat llVipText3 = ViewBindings.findChildViewById(rootView, id);
      if (llVipText3 == null) {
        break missingId;
      }

      id = R.id.privacy_entry_arrow;
      ImageView privacyEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyEntryArrow == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      ShapeLinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvMeItem1;
      AppCompatTextView tvMeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeItem1 == null) {
        break missingId;
      }

      id = R.id.tvMeItem2;
      AppCompatTextView tvMeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeItem2 == null) {
        break missingId;
      }

      id = R.id.tvMeItem3;
      AppCompatTextView tvMeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeItem3 == null) {
        break missingId;
      }

      id = R.id.tv_me_vip_text;
      TextView tvMeVipText = ViewBindings.findChildViewById(rootView, id);
      if (tvMeVipText == null) {
        break missingId;
      }

      id = R.id.tvYouXiaoQi;
      TextView tvYouXiaoQi = ViewBindings.findChildViewById(rootView, id);
      if (tvYouXiaoQi == null) {
        break missingId;
      }

      id = R.id.userIdTextView;
      TextView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.vipEntryButton;
      ShapeTextView vipEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (vipEntryButton == null) {
        break missingId;
      }

      id = R.id.vipEntryLayout;
      ConstraintLayout vipEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipEntryLayout == null) {
        break missingId;
      }

      id = R.id.vip_ic;
      ImageView vipIc = ViewBindings.findChildViewById(rootView, id);
      if (vipIc == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the cast throws ClassCastException if the root
      // of the tree is not a FrameLayout, after every child lookup has already run.
      return new FragmentMineBinding((FrameLayout) rootView, adMineLayout, agreementLayout,
          copyButton, feedbackLayout, llVipText3, privacyLayout, tvMeItem1, tvMeItem2, tvMeItem3,
          tvMeVipText, userIdTextView, vipEntryButton, vipEntryLayout, vipIc);
    }
    // Turns the numeric ID into its resource name for the message. For example, a tree lacking
    // tvMeItem2 passes the first seventeen checks and breaks with id set to R.id.tvMeItem2, so the
    // message ends with a name of the form package:id/tvMeItem2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
