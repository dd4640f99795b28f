/*
 * Turns the checked button of the overlay's length group into the word length stored on the owning
 * OverlayLayout, from 2 to 9.
 */
package com.sytetor.drawcheat.ui;

import android.widget.RadioGroup;

import com.sytetor.drawcheat.R;

class OverlayWordLengthListener implements RadioGroup.OnCheckedChangeListener {
    final OverlayLayout owner;

    OverlayWordLengthListener(final OverlayLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Each listed id sets a fixed count, so fiveLetter stores 5.
        switch (checkedId) {
            case R.id.twoLetter:
                owner.wordLength = 2;
                break;
            case R.id.threeLetter:
                owner.wordLength = 3;
                break;
            case R.id.fourLetter:
                owner.wordLength = 4;
                break;
            case R.id.fiveLetter:
                owner.wordLength = 5;
                break;
            case R.id.sixLetter:
                owner.wordLength = 6;
                break;
            case R.id.sevenLetter:
                owner.wordLength = 7;
                break;
            case R.id.eightLetter:
                owner.wordLength = 8;
                break;
            // Any id not listed falls to 9, including -1, which RadioGroup passes when the check
            // is cleared.
            default:
                owner.wordLength = 9;
                break;
        }
    }
}
