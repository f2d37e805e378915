/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. The single required child is the btnClose
 * image, which bind finds by searching the parent.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseOverlayFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  private BaseOverlayFullscreenImageBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseOverlayFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the contents have no other container to go into,
    // and bind needs parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root argument, this inflate overload adds the layout's views to parent, so
    // the lookup that follows runs over the parent's whole subtree.
    inflater.inflate(R.layout.base_overlay_fullscreen_image, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseOverlayFullscreenImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is kept as a plain View and never cast, so any container type can host this
      // layout.
      return new BaseOverlayFullscreenImageBinding(rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
