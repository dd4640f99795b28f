package com.sytetor.drawcheat.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Launches translation of the single word shown in the last row
 *
 */
class SingleLongClickListener implements View.OnLongClickListener 
{
	final ResultsAdapter adapter;
	
	SingleLongClickListener(ResultsAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public boolean onLongClick(View v) 
	{
		// Set only on the first column of a one-word row. Returning true consumes the long click.
		String s = ((TextView) v).getText().toString();
		adapter.launchTranslate(s);
		return true;
	}
}
