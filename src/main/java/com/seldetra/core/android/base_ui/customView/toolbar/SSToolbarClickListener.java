/*
 * Routes a click on an SSToolbar child to the toolbar's static entry points, chosen by the
 * actionId fixed at construction: 0 handles the full logo, 1 the small media image, and any other
 * value the title. These ids match the ones SSToolbar assigns when it wires its listeners.
 */
package com.seldetra.core.android.base_ui.customView.toolbar;

import android.view.View;

public final class SSToolbarClickListener implements View.OnClickListener {
    public final int actionId;
    public final SSToolbar toolbar;

    public SSToolbarClickListener(SSToolbar toolbar, int actionId) {
        this.actionId = actionId;
        this.toolbar = toolbar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SSToolbar.handleFullLogoClick(this.toolbar, view);
                return;
            case 1:
                SSToolbar.handleMediaImageClick(this.toolbar, view);
                return;
            default:
                SSToolbar.handleToolbarTitleClick(this.toolbar, view);
                return;
        }
    }
}
