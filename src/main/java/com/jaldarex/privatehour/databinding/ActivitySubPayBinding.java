/*
 * Gathers the thirteen views of the subscription layout under a RelativeLayout root. These are a
 * close icon, a title, two option rows each with a name and a price, the pay button container and
 * its sweep image, and an agreement CheckBox and its text. inflate loads the layout unattached,
 * adds it to parent when asked and passes the root to bind, which looks up every ID in field
 * order. The result is either a holder with all fields set or an exception naming the first absent
 * ID; nothing else is stored.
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
 * Binds activity_sub_pay, the SubPayActivity screen: two plan options, the agreement box and the pay button.
 */
public final class ActivitySubPayBinding implements ViewBinding {
  /**
   * Public field named root; getRoot returns it typed as View.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView memberTv;

  /**
   * Both option rows use the app's CustomConstraintLayout; a view with this ID of another type
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomConstraintLayout layoutOption1;

  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final TextView price1Tv;

  @NonNull
  public final CustomConstraintLayout layoutOption2;

  @NonNull
  public final TextView name2Tv;

  @NonNull
  public final TextView price2Tv;

  @NonNull
  public final FrameLayout openTvLayout;

  @NonNull
  public final AppCompatImageView imageBtnSweep;

  /**
   * The only CheckBox bound here; the option rows have no check views of their own.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView memberProtocolTv;

  /**
   * Public and unchecked; bind is the path that verifies every view exists.
   */
  public ActivitySubPayBinding(@NonNull RelativeLayout root, @NonNull ImageView closeIv, @NonNull TextView memberTv, @NonNull CustomConstraintLayout layoutOption1, @NonNull TextView name1Tv, @NonNull TextView price1Tv, @NonNull CustomConstraintLayout layoutOption2, @NonNull TextView name2Tv, @NonNull TextView price2Tv, @NonNull FrameLayout openTvLayout, @NonNull AppCompatImageView imageBtnSweep, @NonNull CheckBox agreeCheckBox, @NonNull TextView memberProtocolTv) {
    this.root = root;
    this.closeIv = closeIv;
    this.memberTv = memberTv;
    this.layoutOption1 = layoutOption1;
    this.name1Tv = name1Tv;
    this.price1Tv = price1Tv;
    this.layoutOption2 = layoutOption2;
    this.name2Tv = name2Tv;
    this.price2Tv = price2Tv;
    this.openTvLayout = openTvLayout;
    this.imageBtnSweep = imageBtnSweep;
    this.agreeCheckBox = agreeCheckBox;
    this.memberProtocolTv = memberProtocolTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySubPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_sub_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubPayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the failing ID. Example: if name2Tv is
    // absent, the six lookups from closeIv through layoutOption2 succeeded, the message names
    // name2Tv, and the lookups from price2Tv onward are skipped.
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

      id = R.id.layoutOption1;
      CustomConstraintLayout layoutOption1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption1 == null) {
        break missingId;
      }

      id = R.id.name1Tv;
      TextView name1Tv = ViewBindings.findChildViewById(rootView, id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.price1Tv;
      TextView price1Tv = ViewBindings.findChildViewById(rootView, id);
      if (price1Tv == null) {
        break missingId;
      }

      id = R.id.layoutOption2;
      CustomConstraintLayout layoutOption2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption2 == null) {
        break missingId;
      }

      id = R.id.name2Tv;
      TextView name2Tv = ViewBindings.findChildViewById(rootView, id);
      if (name2Tv == null) {
        break missingId;
      }

      id = R.id.price2Tv;
      TextView price2Tv = ViewBindings.findChildViewById(rootView, id);
      if (price2Tv == null) {
        break missingId;
      }

      id = R.id.openTvLayout;
      FrameLayout openTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTvLayout == null) {
        break missingId;
      }

      id = R.id.imageBtnSweep;
      AppCompatImageView imageBtnSweep = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSweep == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.memberProtocolTv;
      TextView memberProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (memberProtocolTv == null) {
        break missingId;
      }

      // Argument order follows the constructor; many arguments are TextViews, so swapping two
      // would still compile. The root must be a RelativeLayout for the cast.
      return new ActivitySubPayBinding((RelativeLayout) rootView, closeIv, memberTv, layoutOption1, name1Tv, price1Tv, layoutOption2, name2Tv, price2Tv, openTvLayout, imageBtnSweep, agreeCheckBox, memberProtocolTv);
    }
    // getResourceName gives the package:type/name form of the ID, which becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
