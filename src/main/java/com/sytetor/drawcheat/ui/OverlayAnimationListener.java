/*
 * Switches the overlay between its expanded and collapsed layouts once a show or hide animation on
 * the button panel ends. The branch comes from the owner's panelExpanded flag, not from which
 * animation finished, and the flag is flipped at the end of each branch. The overlay window is
 * then resized through the window manager, and the toggle handle gets new placement rules inside
 * the outer panel.
 */
package com.sytetor.drawcheat.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.sytetor.drawcheat.R;

class OverlayAnimationListener implements Animation.AnimationListener {
    final OverlayLayout owner;

    OverlayAnimationListener(OverlayLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        WindowManager wm = ((WindowManager) owner.service.getSystemService(Context.WINDOW_SERVICE));
        RelativeLayout.LayoutParams innerParams;
        WindowManager.LayoutParams wmParams;
        // The handle keeps its current measured size, so only its alignment changes in the new
        // layout.
        int height = owner.toggleHandle.getHeight();
        int width = owner.toggleHandle.getWidth();
        innerParams = new RelativeLayout.LayoutParams(width, height);
        innerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // An expanded panel collapses here: the window shrinks to the handle's width at the top
        // right, and the keyboard frame and buttons are hidden.
        if (owner.panelExpanded) {
            // These two flags pass touches outside the overlay to the windows behind it, and key
            // focus stays with them too.
            wmParams = new WindowManager.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
            owner.keyboardFrame.setVisibility(View.GONE);
            owner.outerPanel.setBackgroundColor(Color.TRANSPARENT);
            owner.toggleHandle.setBackgroundResource(R.drawable.panel_background_view);
            owner.buttonPanel.setVisibility(View.GONE);
            owner.toggleButton.setImageResource(R.drawable.ic_expand);
            owner.panelExpanded = false;
        } else {
            // A collapsed panel expands here: the window spans the full screen width, and the
            // buttons and keyboard frame are shown again.
            wmParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            wmParams.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
            // This rule is added only when expanding, so a collapsed handle is aligned only to the
            // right edge of the outer panel.
            innerParams.addRule(RelativeLayout.ALIGN_BOTTOM, owner.buttonPanel.getId());
            owner.keyboardFrame.setVisibility(View.VISIBLE);
            owner.toggleHandle.setBackgroundColor(Color.TRANSPARENT);
            owner.outerPanel.setBackgroundResource(R.drawable.panel_background);
            owner.buttonPanel.setVisibility(View.VISIBLE);
            owner.toggleButton.setImageResource(R.drawable.ic_collapse);
            owner.panelExpanded = true;
        }
        // updateViewLayout needs the owner to be attached to the window manager already, or it
        // throws.
        wm.updateViewLayout(owner, wmParams);
        owner.outerPanel.updateViewLayout(owner.toggleHandle, innerParams);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
        // Unused
    }

    @Override
    public void onAnimationStart(Animation anim) {
        // Unused
    }
}
