package com.sytetor.drawcheat.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Set this listener on the first column of the result rows.
 *
 */
class FirstColumnLongClickListener implements View.OnLongClickListener
{
	final ResultsAdapter adapter;
	
	FirstColumnLongClickListener(ResultsAdapter resultsAdapter)
	{
		adapter = resultsAdapter;
	}
	
	/**
	 * For the word we've been provided, launch a translation request
	 * 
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
