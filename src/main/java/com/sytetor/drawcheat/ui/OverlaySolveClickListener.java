/*
 * Forwards a click on whichever view it is attached to into the owning overlay's startDrawCheat.
 */
package com.sytetor.drawcheat.ui;

import android.view.View;

class OverlaySolveClickListener implements View.OnClickListener {
    final OverlayLayout owner;

    OverlaySolveClickListener(final OverlayLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.startDrawCheat();
    }
}
