/*
 * Binds the page layout that shows a title above a WebView inside a LinearLayout root, giving
 * callers both as typed final fields. inflate loads the layout and calls bind, which finds
 * pageTitleTv then webView and throws naming the first one absent.
 */
package com.jaldarex.privatehour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldarex.privatehour.R;

/**
 * Fields are set once through the private constructor, so every instance comes from bind with both
 * views present.
 */
public final class ActivityPrivacyTermPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyTermPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pageTitleTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageTitleTv = pageTitleTv;
    this.webView = webView;
  }

  /**
   * Returns LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyTermPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyTermPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; it is added to parent afterwards only when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_privacy_term_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyTermPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups succeeded.
      return new ActivityPrivacyTermPageBinding((LinearLayout) rootView, pageTitleTv, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
