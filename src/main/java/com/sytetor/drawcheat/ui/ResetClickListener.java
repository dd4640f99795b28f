/*
 * Clears the overlay's typed letters and word length choice when the reset button is tapped.
 */
package com.sytetor.drawcheat.ui;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final OverlayLayout owner;

    ResetClickListener(final OverlayLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.reset();
    }
}
