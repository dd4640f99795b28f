package com.sytetor.drawcheat.ui;

import android.view.View;

/**
 * Handler for the "Clear" button. When it's pressed, call
 * owner.clear() to clear the inputs and results.
 * 
 *
 */
class ClearClickListener implements View.OnClickListener
{
	final DrawCheatView owner;
	
	ClearClickListener(DrawCheatView owner) 
	{
		this.owner = owner;
	}
	
	/**
	 * Generated upon click of the "Clear" button.
	 * Clear the contents of the letter field, Word Length and results.
	 */
	public void onClick(View v)
	{
		// clear also resets the word length to nine and hides both the list and the empty view.
		owner.clear();
	}
}
