/*
 * Binds the fragment_home layout: inflate builds the view tree, bind looks up every required child
 * id in a fixed order, and the constructor stores the root plus eighteen of those children as
 * public final fields for the caller to use directly. Lookups for ids such as banner,
 * nsv_container, rl_popular or titleTv act only as presence checks, since no field holds them. Any
 * missing id aborts bind with a NullPointerException naming it, so bind returns a binding only
 * when every id was found.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import net.center.blurview.ShapeBlurView;

/**
 * bind reaches the constructor only after every lookup has succeeded, so each field it fills is
 * non-null and fixed for the life of the binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id IvVideoList; unlike the other fields, this one keeps the id's leading
   * capital.
   */
  @NonNull
  public final ImageView IvVideoList;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adYS;

  /**
   * Holds the view with id fl_main_vip_apply; ids with underscores, such as ll_audio_hide and
   * rv_hot_video_tab, map to camel-case field names.
   */
  @NonNull
  public final FrameLayout flMainVipApply;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupHotVideo;

  @NonNull
  public final ImageView ivAmateur;

  @NonNull
  public final LinearLayoutCompat llAudio;

  @NonNull
  public final ShapeConstraintLayout llAudioHide;

  @NonNull
  public final LinearLayout llCodeBook;

  @NonNull
  public final ShapeConstraintLayout llFileHid;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final ShapeLinearLayout llService;

  @NonNull
  public final ShapeConstraintLayout playerEncryptLayout;

  @NonNull
  public final ShapeFrameLayout privacyFilmLayout;

  @NonNull
  public final ShapeFrameLayout privacyGalleryLayout;

  @NonNull
  public final ShapeConstraintLayout replaceAppIconLayout;

  @NonNull
  public final RecyclerView rvHotVideoTab;

  @NonNull
  public final ShapeBlurView shapeBlurView;

  /**
   * Takes the root and each stored child in field order; bind passes them positionally, so
   * reordering parameters here must be matched at the call in bind.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IvVideoList,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adYS,
      @NonNull FrameLayout flMainVipApply, @NonNull Group groupHotVideo,
      @NonNull ImageView ivAmateur, @NonNull LinearLayoutCompat llAudio,
      @NonNull ShapeConstraintLayout llAudioHide, @NonNull LinearLayout llCodeBook,
      @NonNull ShapeConstraintLayout llFileHid, @NonNull LinearLayout llHot,
      @NonNull ShapeLinearLayout llService, @NonNull ShapeConstraintLayout playerEncryptLayout,
      @NonNull ShapeFrameLayout privacyFilmLayout, @NonNull ShapeFrameLayout privacyGalleryLayout,
      @NonNull ShapeConstraintLayout replaceAppIconLayout, @NonNull RecyclerView rvHotVideoTab,
      @NonNull ShapeBlurView shapeBlurView) {
    this.rootView = rootView;
    this.IvVideoList = IvVideoList;
    this.adContainer = adContainer;
    this.adYS = adYS;
    this.flMainVipApply = flMainVipApply;
    this.groupHotVideo = groupHotVideo;
    this.ivAmateur = ivAmateur;
    this.llAudio = llAudio;
    this.llAudioHide = llAudioHide;
    this.llCodeBook = llCodeBook;
    this.llFileHid = llFileHid;
    this.llHot = llHot;
    this.llService = llService;
    this.playerEncryptLayout = playerEncryptLayout;
    this.privacyFilmLayout = privacyFilmLayout;
    this.privacyGalleryLayout = privacyGalleryLayout;
    this.replaceAppIconLayout = replaceAppIconLayout;
    this.rvHotVideoTab = rvHotVideoTab;
    // No checks happen here; the values are non-null only when this constructor is reached through
    // bind.
    this.shapeBlurView = shapeBlurView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; the
    // parent only supplies layout params, and addView attaches when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by name.
    int id;
    // A missing id breaks out of this block with id still naming it, skipping every later lookup
    // and the return; if banner is absent, for example, id is R.id.banner and flHotVideoTab onward
    // are never checked.
    missingId: {
      id = R.id.IvVideoList;
      // findChildViewById is generic, so each declared type must match the widget class in the
      // layout; a mismatch throws ClassCastException at the assignment rather than reaching the
      // missing-id message.
      ImageView IvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (IvVideoList == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adYS;
      FrameLayout adYS = ViewBindings.findChildViewById(rootView, id);
      if (adYS == null) {
        break missingId;
      }

      // Barrier and Group are ConstraintLayout helpers, but as Views with ids they are found like
      // any other child.
      id = R.id.banner;
      Barrier banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flHotVideoTab;
      FrameLayout flHotVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (flHotVideoTab == null) {
        break missingId;
      }

      id = R.id.fl_main_vip_apply;
      FrameLayout flMainVipApply = ViewBindings.findChildViewById(rootView, id);
      if (flMainVipApply == null) {
        break missingId;
      }

      id = R.id.groupHotVideo;
      Group groupHotVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupHotVideo == null) {
        break missingId;
      }

      // imAudhide and the other lookups without a matching field, such as ivPopular and
      // ivPwdSetting, only serve as presence checks and are dropped when this method returns.
      id = R.id.imAudhide;
      ImageView imAudhide = ViewBindings.findChildViewById(rootView, id);
      if (imAudhide == null) {
        break missingId;
      }

      id = R.id.ivAmateur;
      ImageView ivAmateur = ViewBindings.findChildViewById(rootView, id);
      if (ivAmateur == null) {
        break missingId;
      }

      id = R.id.ivPopular;
      ImageView ivPopular = ViewBindings.findChildViewById(rootView, id);
      if (ivPopular == null) {
        break missingId;
      }

      id = R.id.ivPwdSetting;
      ImageView ivPwdSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdSetting == null) {
        break missingId;
      }

      id = R.id.ivWjHide;
      ImageView ivWjHide = ViewBindings.findChildViewById(rootView, id);
      if (ivWjHide == null) {
        break missingId;
      }

      id = R.id.ivreplaceAppIcon;
      ImageView ivreplaceAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivreplaceAppIcon == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayoutCompat llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_audio_hide;
      ShapeConstraintLayout llAudioHide = ViewBindings.findChildViewById(rootView, id);
      if (llAudioHide == null) {
        break missingId;
      }

      id = R.id.llCodeBook;
      LinearLayout llCodeBook = ViewBindings.findChildViewById(rootView, id);
      if (llCodeBook == null) {
        break missingId;
      }

      id = R.id.llFileHid;
      ShapeConstraintLayout llFileHid = ViewBindings.findChildViewById(rootView, id);
      if (llFileHid == null) {
        break missingId;
      }

      id = R.id.llHot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.llService;
      ShapeLinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      // Declared as ScrollView, so the nsv_container element must be a ScrollView or subclass for
      // this assignment to succeed.
      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.playerEncryptLayout;
      ShapeConstraintLayout playerEncryptLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerEncryptLayout == null) {
        break missingId;
      }

      id = R.id.privacyFilmLayout;
      ShapeFrameLayout privacyFilmLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyFilmLayout == null) {
        break missingId;
      }

      id = R.id.privacyGalleryLayout;
      ShapeFrameLayout privacyGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyGalleryLayout == null) {
        break missingId;
      }

      id = R.id.replaceAppIconLayout;
      ShapeConstraintLayout replaceAppIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (replaceAppIconLayout == null) {
        break missingId;
      }

      id = R.id.rl_popular;
      RelativeLayout rlPopular = ViewBindings.findChildViewById(rootView, id);
      if (rlPopular == null) {
        break missingId;
      }

      id = R.id.rv_hot_video_tab;
      RecyclerView rvHotVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHotVideoTab == null) {
        break missingId;
      }

      id = R.id.shapeBlurView;
      ShapeBlurView shapeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (shapeBlurView == null) {
        break missingId;
      }

      // titleTv is typed ImageView; the type follows the layout element, not the id's name.
      id = R.id.titleTv;
      ImageView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_audio_hide;
      TextView tvAudioHide = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioHide == null) {
        break missingId;
      }

      id = R.id.tv_encryption;
      TextView tvEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryption == null) {
        break missingId;
      }

      id = R.id.tv_file_hide;
      TextView tvFileHide = ViewBindings.findChildViewById(rootView, id);
      if (tvFileHide == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_main_vip_tip;
      AppCompatTextView tvMainVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVipTip == null) {
        break missingId;
      }

      id = R.id.tv_update_icon;
      TextView tvUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateIcon == null) {
        break missingId;
      }

      // Passes the root and the stored children in constructor order; the root cast requires a
      // ConstraintLayout or subclass at the top of the layout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, IvVideoList, adContainer, adYS,
          flMainVipApply, groupHotVideo, ivAmateur, llAudio, llAudioHide, llCodeBook, llFileHid,
          llHot, llService, playerEncryptLayout, privacyFilmLayout, privacyGalleryLayout,
          replaceAppIconLayout, rvHotVideoTab, shapeBlurView);
    }
    // The package:id/entry name of the failing id is appended, so a missing shapeBlurView yields a
    // message ending in id/shapeBlurView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
