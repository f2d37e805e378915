/*
 * Wraps a toolbar layout so callers reach its eight child views through typed final fields rather
 * than repeated lookups. bind searches under a given root for each child id, casts it and hands
 * all eight to the private constructor, or throws if any is absent. inflate inflates the layout
 * straight into a required parent and then binds that parent, so the parent becomes the root that
 * getRoot returns.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.seldetra.core.android.R;

public final class SeldetraCustomSsToolbarBinding implements ViewBinding {
    /**
     * For instances made by inflate this is the caller's parent, not a view created from the
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView mediaImage;

    @NonNull
    public final AppCompatImageView mediaImageFull;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View toolbarLine;

    @NonNull
    public final View toolbarShadow;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Called only from bind, after every lookup returned non-null, so no field of a built instance
     * is null.
     */
    private SeldetraCustomSsToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView mediaImage, @NonNull AppCompatImageView mediaImageFull,
            @NonNull AppCompatImageView menuButton, @NonNull Toolbar toolbar, @NonNull View toolbarLine,
            @NonNull View toolbarShadow, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.mediaImage = mediaImage;
        this.mediaImageFull = mediaImageFull;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.toolbarLine = toolbarLine;
        this.toolbarShadow = toolbarShadow;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeldetraCustomSsToolbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed check breaks past the return with id still set to the id that failed; if
        // back_button and media_image exist but media_image_full does not, the message ends with
        // :id/media_image_full.
        missingId: {
            id = R.id.back_button;
            // A view with this id that is not an AppCompatImageView makes the cast throw
            // ClassCastException instead of the missing-view error.
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.media_image;
            AppCompatImageView mediaImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaImage == null) {
                break missingId;
            }

            id = R.id.media_image_full;
            AppCompatImageView mediaImageFull = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaImageFull == null) {
                break missingId;
            }

            id = R.id.menu_button;
            AppCompatImageView menuButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_line;
            // Taken as plain View, so any view type with this id is accepted without a cast.
            View toolbarLine = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLine == null) {
                break missingId;
            }

            id = R.id.toolbar_shadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new SeldetraCustomSsToolbarBinding(rootView, backButton, mediaImage, mediaImageFull, menuButton, toolbar, toolbarLine, toolbarShadow, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeldetraCustomSsToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked first because the layout goes directly into parent and parent becomes the root;
        // null fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the inflated views to parent, which is why bind searches parent
        // rather than a returned view.
        inflater.inflate(R.layout.seldetra_custom_ss_toolbar, parent);
        return bind(parent);
    }
}
