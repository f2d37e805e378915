/*
 * Holds typed references to the child views of the activity_full_scanner layout, including a
 * CameraX preview, beneath a ConstraintLayout root. inflate creates the layout and passes the
 * result to bind, which looks up each child by ID and builds the binding only when every lookup
 * succeeds. The first child that cannot be found stops the lookup and raises a
 * NullPointerException naming that view's resource.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class ActivityFullScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ConstraintLayout instructionContainer;
    @NonNull
    public final TextView instructionTitle;
    @NonNull
    public final AppCompatImageView mediaImage;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final View toolbarDivider;
    @NonNull
    public final PreviewView viewFinder;

    /**
     * Private, so only bind creates instances, and it does so only after every child was found;
     * this is why each public field can be marked non-null.
     */
    private ActivityFullScannerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ConstraintLayout constraintLayout3, @NonNull View view, @NonNull PreviewView previewView) {
        this.rootView = constraintLayout;
        this.backButton = appCompatImageView;
        this.instructionContainer = constraintLayout2;
        this.instructionTitle = textView;
        this.mediaImage = appCompatImageView2;
        this.toolbar = constraintLayout3;
        this.toolbarDivider = view;
        this.viewFinder = previewView;
    }

    /**
     * The passed view itself is cast to ConstraintLayout as the root, so it must be the layout's
     * top view, not a parent or a child of it; any other type fails with ClassCastException once
     * all children have been found.
     */
    @NonNull
    public static ActivityFullScannerBinding bind(@NonNull View view) {
        // Records the ID of the first child that is missing; the nested checks run in a fixed
        // order from back_button to viewFinder, so if several views are absent only the earliest
        // in that order is reported.
        int missingId;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back_button);
        if (appCompatImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.instruction_container);
            if (constraintLayout != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.instruction_title);
                if (textView != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.media_image);
                    if (appCompatImageView2 != null) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (constraintLayout2 != null) {
                            View dividerView = ViewBindings.findChildViewById(view, R.id.toolbar_divider);
                            if (dividerView != null) {
                                PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                                if (previewView != null) {
                                    return new ActivityFullScannerBinding((ConstraintLayout) view, appCompatImageView, constraintLayout, textView, appCompatImageView2, constraintLayout2, dividerView, previewView);
                                }
                                missingId = R.id.viewFinder;
                            } else {
                                missingId = R.id.toolbar_divider;
                            }
                        } else {
                            missingId = R.id.toolbar;
                        }
                    } else {
                        missingId = R.id.media_image;
                    }
                } else {
                    missingId = R.id.instruction_title;
                }
            } else {
                missingId = R.id.instruction_container;
            }
        } else {
            missingId = R.id.back_button;
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view, for example the toolbar, instead of showing a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ActivityFullScannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root element's layout parameters
        // are not resolved against any parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFullScannerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so that the inflated layout root, not the parent, comes
        // back and can be handed to bind; attaching is done by hand instead, and viewGroup must be
        // non-null when attachToParent is true or addView throws.
        View viewInflate = layoutInflater.inflate(R.layout.activity_full_scanner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
