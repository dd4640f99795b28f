/*
 * Stops the overlay's owning service when the close button is tapped, which ends the overlay.
 */
package com.sytetor.drawcheat.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final OverlayLayout owner;

    CloseClickListener(final OverlayLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.service.stopSelf();
    }
}
