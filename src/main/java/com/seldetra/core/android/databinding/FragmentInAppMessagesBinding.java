/*
 * Gives typed access to the in-app messages screen layout: a Compose host view, a toolbar, a page
 * title, a swipe-to-refresh container, a message list, a progress indicator and an empty-state
 * text, all under a ConstraintLayout root. The inflate overloads build the layout and end in bind,
 * which resolves each view by id in a fixed order and throws if one is absent, so a returned
 * binding never holds a missing view. The root is also published as mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentInAppMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Refers to the root layout itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView messagesMainEmpty;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Typed as SSToolbar, so the layout's view with this id must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentInAppMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout mainView,
      @NonNull TextView messagesMainEmpty, @NonNull TextView pageTitle,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvMessages,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.mainView = mainView;
    this.messagesMainEmpty = messagesMainEmpty;
    this.pageTitle = pageTitle;
    this.progressBar = progressBar;
    this.rvMessages = rvMessages;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent is only used for layout parameters, and any
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_in_app_messages, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just searched,
    // which the lines after it turn into the error message.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // mainView needs no lookup because it is the root, so no id is set and nothing can break
      // here.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.messages_main_empty;
      TextView messagesMainEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messagesMainEmpty == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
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

      return new FragmentInAppMessagesBinding((ConstraintLayout) rootView, composeView, mainView,
          messagesMainEmpty, pageTitle, progressBar, rvMessages, sstoolbar, swipe);
    }
    // Converts the failing id into its resource name. For example, if the list is the first
    // missing view, the message names rv_messages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
