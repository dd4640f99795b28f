package com.sytetor.drawcheat.ui;

import android.view.View;

class SolveClickListener2 implements View.OnClickListener {
    final OverlayLayout owner;

    SolveClickListener2(final OverlayLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.startDrawCheat();
    }
}
