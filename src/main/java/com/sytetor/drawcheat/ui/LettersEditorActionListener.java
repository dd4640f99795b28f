package com.sytetor.drawcheat.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Receive editor action events for the Letters input.
 * 
 *
 */
class LettersEditorActionListener implements TextView.OnEditorActionListener
{
	final DrawCheatView owner;
	
	LettersEditorActionListener(DrawCheatView owner)
	{
		this.owner = owner;
	}
	
	/**
	 * The Done action works like the Solve Button.
	 */
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) 
		{
			owner.solve();
			result = true;
		}
		// True consumes Done. Other actions return false, so default handling still runs.
		return result;
	}

}
