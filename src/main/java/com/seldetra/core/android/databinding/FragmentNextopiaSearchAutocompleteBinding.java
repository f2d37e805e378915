/*
 * Binds the search autocomplete layout to typed fields. The layout is a ConstraintLayout root with
 * a progress indicator, two RecyclerViews, an SSToolbar and an included search bar. inflate builds
 * the tree from its layout resource and passes it to bind. The search bar is stored as a
 * SearchLayoutBinding built from the view found under R.id.search_bar, not as a view, so its own
 * children are reached through that nested binding. bind fills all fields or throws, naming the
 * first missing ID, and the root is also kept as mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentNextopiaSearchAutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvAcPopularProducts;

  @NonNull
  public final RecyclerView rvAcTopQueries;

  /**
   * A nested binding, not a view; its root is the view found under R.id.search_bar in this layout.
   */
  @NonNull
  public final SearchLayoutBinding searchBar;

  @NonNull
  public final SSToolbar sstoolbar;

  private FragmentNextopiaSearchAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvAcPopularProducts, @NonNull RecyclerView rvAcTopQueries,
      @NonNull SearchLayoutBinding searchBar, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvAcPopularProducts = rvAcPopularProducts;
    this.rvAcTopQueries = rvAcTopQueries;
    this.searchBar = searchBar;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextopiaSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextopiaSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nextopia_search_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextopiaSearchAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // before any lookup.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_ac_popular_products;
      RecyclerView rvAcPopularProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAcPopularProducts == null) {
        break missingId;
      }

      id = R.id.rv_ac_top_queries;
      RecyclerView rvAcTopQueries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAcTopQueries == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Kept as a plain View with no cast, since it is only passed to SearchLayoutBinding.bind,
      // which builds the typed nested binding from it.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs before the sstoolbar lookup. If sstoolbar then turns out to be missing, the whole
      // call still throws and this nested binding is discarded.
      SearchLayoutBinding binding_searchBar = SearchLayoutBinding.bind(searchBar);

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the nested binding goes in the searchBar
      // slot.
      return new FragmentNextopiaSearchAutocompleteBinding((ConstraintLayout) rootView, mainView,
          progressBar, rvAcPopularProducts, rvAcTopQueries, binding_searchBar, sstoolbar);
    }
    // For example, if rv_ac_top_queries is absent, id holds R.id.rv_ac_top_queries here, and the
    // two RecyclerView checks after the progress bar are where the failure shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
