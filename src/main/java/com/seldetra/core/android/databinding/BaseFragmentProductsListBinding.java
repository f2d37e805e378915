/*
 * Connects the base_fragment_products_list layout to typed references. Among them are a
 * RecyclerView inside a SwipeRefreshLayout's layout, filter and sort rows, two ComposeViews, a
 * toolbar and a plain View. inflate builds the tree and passes the root to bind. bind resolves
 * eighteen children by ID in a fixed order and uses the root RelativeLayout itself as mainView.
 * Any null lookup aborts with a NullPointerException naming that ID, so every field of a returned
 * binding refers to a real view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class BaseFragmentProductsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as mainView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RelativeLayout categoryTitleLl;

  @NonNull
  public final ConstraintLayout filterCl;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final RelativeLayout filterLl;

  @NonNull
  public final TextView filterTitle;

  /**
   * Assigned the root itself by bind, not found by lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView productsListEmpty;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ComposeView searchWidget;

  @NonNull
  public final RelativeLayout sortLl;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final ComposeView storeFilter;

  @NonNull
  public final RelativeLayout submenu;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Declared as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View toolbarShadow;

  /**
   * Private; bind constructs it only once every lookup has returned a view.
   */
  private BaseFragmentProductsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RelativeLayout categoryTitleLl,
      @NonNull ConstraintLayout filterCl, @NonNull TextView filterCount,
      @NonNull AppCompatImageView filterIcon, @NonNull RelativeLayout filterLl,
      @NonNull TextView filterTitle, @NonNull RelativeLayout mainView,
      @NonNull TextView productsListEmpty, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProducts, @NonNull ComposeView searchWidget,
      @NonNull RelativeLayout sortLl, @NonNull TextView sortTitle, @NonNull SSToolbar sstoolbar,
      @NonNull ComposeView storeFilter, @NonNull RelativeLayout submenu,
      @NonNull SwipeRefreshLayout swipe, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryTitleLl = categoryTitleLl;
    this.filterCl = filterCl;
    this.filterCount = filterCount;
    this.filterIcon = filterIcon;
    this.filterLl = filterLl;
    this.filterTitle = filterTitle;
    this.mainView = mainView;
    this.productsListEmpty = productsListEmpty;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
    this.searchWidget = searchWidget;
    this.sortLl = sortLl;
    this.sortTitle = sortTitle;
    this.sstoolbar = sstoolbar;
    this.storeFilter = storeFilter;
    this.submenu = submenu;
    this.swipe = swipe;
    this.toolbarShadow = toolbarShadow;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is built without container layout
   * params.
   */
  @NonNull
  public static BaseFragmentProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the layout's root, which bind needs, instead of
    // the parent.
    @NonNull View root = inflater.inflate(R.layout.base_fragment_products_list, parent, false);
    // The manual addView throws when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentProductsListBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; after a break it is the one reported.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if filter_count is
      // missing, bind never checks filter_icon or anything after it.
      id = R.id.category_title;
      TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_title_ll;
      RelativeLayout categoryTitleLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLl == null) {
        break missingId;
      }

      id = R.id.filter_cl;
      ConstraintLayout filterCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterCl == null) {
        break missingId;
      }

      id = R.id.filter_count;
      TextView filterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      AppCompatImageView filterIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      RelativeLayout filterLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // Cast after seven lookups. A root of the wrong type with category_title missing therefore
      // throws the missing-view NullPointerException, not ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.products_list_empty;
      TextView productsListEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productsListEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.search_widget;
      // Cast to ComposeView; a different view class under search_widget throws ClassCastException
      // here.
      ComposeView searchWidget = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      id = R.id.sort_ll;
      RelativeLayout sortLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortLl == null) {
        break missingId;
      }

      id = R.id.sort_title;
      TextView sortTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      // The cast requires the view under this ID to be an SSToolbar or a subclass of it.
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.store_filter;
      ComposeView storeFilter = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (storeFilter == null) {
        break missingId;
      }

      id = R.id.submenu;
      RelativeLayout submenu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (submenu == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      // No cast, so only the null check applies to this lookup.
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root is passed both as rootView and, already cast, as mainView.
      return new BaseFragmentProductsListBinding((RelativeLayout) rootView, categoryTitle,
          categoryTitleLl, filterCl, filterCount, filterIcon, filterLl, filterTitle, mainView,
          productsListEmpty, progressBar, rvProducts, searchWidget, sortLl, sortTitle, sstoolbar,
          storeFilter, submenu, swipe, toolbarShadow);
    }
    // Reached only by a break. The resource name of the first missing ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrowed to RelativeLayout from ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
