/*
 * Binds the browser fragment layout: a RelativeLayout root containing an SSToolbar, a
 * LinearProgressIndicator, a SwipeRefreshLayout, a WebView and an accessibilityStatement button.
 * Both inflate overloads funnel into bind, which looks up five children by id and takes the root
 * itself as fragmentMain. bind throws on the first id not found, so every field is non-null on any
 * returned instance.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentBaseBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton accessibilityStatement;

  /**
   * The same view object as rootView; both getRoot() and this field return the layout's root.
   */
  @NonNull
  public final RelativeLayout fragmentMain;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final WebView webView;

  private FragmentBaseBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton accessibilityStatement, @NonNull RelativeLayout fragmentMain,
      @NonNull LinearProgressIndicator progressBar, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe, @NonNull WebView webView) {
    this.rootView = rootView;
    this.accessibilityStatement = accessibilityStatement;
    this.fragmentMain = fragmentMain;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only provides layout parameters. addView below
    // attaches the root when attachToParent is true, and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_base_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBrowserBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming that lookup, so the message after the
    // block reports the first missing child. For example, a layout lacking only the swipe view
    // fails with the resource name of R.id.swipe.
    missingId: {
      id = R.id.accessibility_statement;
      MaterialButton accessibilityStatement = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (accessibilityStatement == null) {
        break missingId;
      }

      // fragmentMain is the root itself, so it is taken by casting rather than by lookup; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout fragmentMain = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBaseBrowserBinding((RelativeLayout) rootView, accessibilityStatement,
          fragmentMain, progressBar, sstoolbar, swipe, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
