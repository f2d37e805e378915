/*
 * Binds the edit-text dialog layout, whose root is a RelativeLayout, to typed fields for its close
 * icon, text input and title. Either inflate overload inflates the layout unattached, optionally
 * adds it to a parent, and hands the result to bind. bind finds the three children by id and
 * builds the instance, or throws if one is absent.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class SeldetraEdittextDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatEditText etText;

    @NonNull
    public final TextView title;

    private SeldetraEdittextDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView close, @NonNull AppCompatEditText etText, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.etText = etText;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeldetraEdittextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot() to a view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeldetraEdittextDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater returns the
        // layout's own root rather than parent, which is what bind needs; parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.seldetra_edittext_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeldetraEdittextDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.et_text;
            AppCompatEditText etText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if bind is given a root of
            // another type.
            return new SeldetraEdittextDialogBinding((RelativeLayout) rootView, close, etText, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
