/*
 * Gives typed, non-null references to the seventeen child views of the media folders layout, so
 * callers do not search the view tree again. Both inflate overloads build the tree and pass its
 * root to bind, and bind can also wrap a root inflated elsewhere. bind looks up every required ID
 * in a fixed order. Because the constructor is private and only bind calls it, a binding exists
 * only when every view was found. The first absent ID stops the lookup with a NullPointerException
 * naming that resource.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Binds fragment_media_folders, the vault list of one media type.
 */
public final class FragmentMediaFoldersBinding implements ViewBinding {
  /**
   * Private here, so the root is reached only through getRoot. It is typed ConstraintLayout
   * because bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFileIv;

  @NonNull
  public final TextView addFileTv;

  @NonNull
  public final ImageView addFoldersIv;

  @NonNull
  public final TextView addFoldersTv;

  @NonNull
  public final ImageView backMfIv;

  /**
   * Despite the Iv suffix, beDeleteIv and beShareIv are declared and looked up as TextView, so
   * callers get the TextView API for them.
   */
  @NonNull
  public final TextView beDeleteIv;

  @NonNull
  public final TextView beShareIv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupMediaFoldersTitle;

  @NonNull
  public final LinearLayout llMediaFoldersTitle;

  @NonNull
  public final LinearLayout menuLay;

  @NonNull
  public final FrameLayout mfadYS;

  @NonNull
  public final TextView outputTv;

  @NonNull
  public final RecyclerView rvMediaFolders;

  @NonNull
  public final ConstraintLayout sclFreeTimes;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvFreeTimes;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBtnZw;

  /**
   * Stores the references without checking them. The null checks happen in bind before this is
   * called.
   */
  private FragmentMediaFoldersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addFileIv, @NonNull TextView addFileTv, @NonNull ImageView addFoldersIv, @NonNull TextView addFoldersTv, @NonNull ImageView backMfIv, @NonNull TextView beDeleteIv, @NonNull TextView beShareIv, @NonNull Group groupMediaFoldersTitle, @NonNull LinearLayout llMediaFoldersTitle, @NonNull LinearLayout menuLay, @NonNull FrameLayout mfadYS, @NonNull TextView outputTv, @NonNull RecyclerView rvMediaFolders, @NonNull ConstraintLayout sclFreeTimes, @NonNull TextView titleTv, @NonNull TextView tvFreeTimes, @NonNull View viewBtnZw) {
    this.rootView = rootView;
    this.addFileIv = addFileIv;
    this.addFileTv = addFileTv;
    this.addFoldersIv = addFoldersIv;
    this.addFoldersTv = addFoldersTv;
    this.backMfIv = backMfIv;
    this.beDeleteIv = beDeleteIv;
    this.beShareIv = beShareIv;
    this.groupMediaFoldersTitle = groupMediaFoldersTitle;
    this.llMediaFoldersTitle = llMediaFoldersTitle;
    this.menuLay = menuLay;
    this.mfadYS = mfadYS;
    this.outputTv = outputTv;
    this.rvMediaFolders = rvMediaFolders;
    this.sclFreeTimes = sclFreeTimes;
    this.titleTv = titleTv;
    this.tvFreeTimes = tvFreeTimes;
    this.viewBtnZw = viewBtnZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to be resolved against until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentMediaFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root, not the parent.
    // The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_media_folders, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaFoldersBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID whose
    // view was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the error path. Only a
    // run in which every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.addFileIv;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // that ID.
      ImageView addFileIv = ViewBindings.findChildViewById(rootView, id);
      if (addFileIv == null) {
        break missingId;
      }

      id = R.id.addFileTv;
      TextView addFileTv = ViewBindings.findChildViewById(rootView, id);
      if (addFileTv == null) {
        break missingId;
      }

      id = R.id.addFoldersIv;
      ImageView addFoldersIv = ViewBindings.findChildViewById(rootView, id);
      if (addFoldersIv == null) {
        break missingId;
      }

      id = R.id.addFoldersTv;
      TextView addFoldersTv = ViewBindings.findChildViewById(rootView, id);
      if (addFoldersTv == null) {
        break missingId;
      }

      id = R.id.backMfIv;
      ImageView backMfIv = ViewBindings.findChildViewById(rootView, id);
      if (backMfIv == null) {
        break missingId;
      }

      id = R.id.beDeleteIv;
      TextView beDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (beDeleteIv == null) {
        break missingId;
      }

      id = R.id.beShareIv;
      TextView beShareIv = ViewBindings.findChildViewById(rootView, id);
      if (beShareIv == null) {
        break missingId;
      }

      id = R.id.groupMediaFoldersTitle;
      Group groupMediaFoldersTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupMediaFoldersTitle == null) {
        break missingId;
      }

      id = R.id.llMediaFoldersTitle;
      LinearLayout llMediaFoldersTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMediaFoldersTitle == null) {
        break missingId;
      }

      id = R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.mfadYS;
      FrameLayout mfadYS = ViewBindings.findChildViewById(rootView, id);
      if (mfadYS == null) {
        break missingId;
      }

      id = R.id.outputTv;
      TextView outputTv = ViewBindings.findChildViewById(rootView, id);
      if (outputTv == null) {
        break missingId;
      }

      id = R.id.rvMediaFolders;
      RecyclerView rvMediaFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaFolders == null) {
        break missingId;
      }

      id = R.id.sclFreeTimes;
      ConstraintLayout sclFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (sclFreeTimes == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvFreeTimes;
      TextView tvFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimes == null) {
        break missingId;
      }

      id = R.id.viewBtnZw;
      View viewBtnZw = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnZw == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new FragmentMediaFoldersBinding((ConstraintLayout) rootView, addFileIv, addFileTv, addFoldersIv, addFoldersTv, backMfIv, beDeleteIv, beShareIv, groupMediaFoldersTitle, llMediaFoldersTitle, menuLay, mfadYS, outputTv, rvMediaFolders, sclFreeTimes, titleTv, tvFreeTimes, viewBtnZw);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // menuLay yields com.jaldarex.privatehour:id/menuLay.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. If both menuLay and titleTv are
    // absent, the message names menuLay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
