/*
 * Binds the in-app message layout to typed fields for its title, body text and image, plus
 * mainView, which is the root itself. Inflation goes through an unattached inflate that is
 * optionally added to a parent. bind then looks up three children by id before building the
 * instance.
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

import com.seldetra.core.android.R;

public final class SeldetraEventInAppMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Refers to the same RelativeLayout object as rootView, not a separate child.
     */
    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final TextView title;

    private SeldetraEventInAppMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyText,
            @NonNull AppCompatImageView image, @NonNull RelativeLayout mainView, @NonNull TextView title) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.image = image;
        this.mainView = mainView;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeldetraEventInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeldetraEventInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs;
        // adding it afterwards keeps that root while still allowing attachment.
        View root = inflater.inflate(R.layout.seldetra_event_in_app_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeldetraEventInAppMessageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.body_text;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // No lookup is needed because mainView is the root, so this step cannot break out; the
            // cast throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout mainView = (RelativeLayout) rootView;

            // If body_text and image are found but title is absent, id now holds R.id.title and
            // the message ends with :id/title.
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new SeldetraEventInAppMessageBinding((RelativeLayout) rootView, bodyText, image, mainView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
