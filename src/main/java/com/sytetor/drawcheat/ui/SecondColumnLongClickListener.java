package com.sytetor.drawcheat.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Set this listener on the second column of the result rows.
 *
 */
class SecondColumnLongClickListener implements View.OnLongClickListener 
{
	final ResultsAdapter adapter;
	
	SecondColumnLongClickListener(ResultsAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	/**
	 * For the word we've been provided, launch a translation request
	 */
	public boolean onLongClick(View v) 
	{
		// The cast relies on ResultsAdapter setting this only on TextViews. Returning true
		// consumes the long click.
		String s = ((TextView) v).getText().toString();
		adapter.launchTranslate(s);
		return true;
	}

}
