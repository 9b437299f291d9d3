/*
 * Inflates item_hot_video_preview and confirms that iv_hot_video_cover, its single required child,
 * exists under the ConstraintLayout root before wrapping that root.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.widget.RoundImageView;

public final class ItemHotVideoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHotVideoPreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent afterwards only when asked, so the
    // returned binding always wraps the item view, not the parent.
    View root = inflater.inflate(R.layout.item_hot_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the code after this block always means iv_hot_video_cover was
    // not found.
    missingId: {
      id = R.id.iv_hot_video_cover;
      RoundImageView ivHotVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHotVideoCover == null) {
        break missingId;
      }

      return new ItemHotVideoPreviewBinding((ConstraintLayout) rootView);
    }
    // getResourceName converts the int ID into a readable package:id/name form, so the thrown
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
