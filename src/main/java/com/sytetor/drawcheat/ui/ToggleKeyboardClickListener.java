/*
 * Starts the hide or show animation on the button panel, depending on whether the overlay is
 * expanded now. The layout change itself happens when that animation ends.
 */
package com.sytetor.drawcheat.ui;

import android.view.View;

class ToggleKeyboardClickListener implements View.OnClickListener {
    final OverlayLayout owner;

    ToggleKeyboardClickListener(final OverlayLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.keyboard.setVisibility(View.GONE);
        if (owner.panelExpanded) {
            owner.buttonPanel.startAnimation(owner.hideAnimation);
        } else {
            owner.buttonPanel.startAnimation(owner.showAnimation);
        }
    }
}
