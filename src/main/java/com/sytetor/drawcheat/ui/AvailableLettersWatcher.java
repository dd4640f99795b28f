/*
 * Lowercases the letters field as it is edited: afterTextChanged rewrites the whole text only when
 * lowering it changes something.
 */
package com.sytetor.drawcheat.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the letters field in lower case, the form the solver reads.
 *
 */
class AvailableLettersWatcher implements TextWatcher
{
	final Context context;

	AvailableLettersWatcher(Context context)
	{
		this.context = context;
	}

	public void afterTextChanged(Editable s)
	{
		String letters = s.toString().toLowerCase();
		// Without this check the replace, which fires the watcher again, would recurse without
		// end.
		if (!letters.equals(s.toString()))
		{
			s.replace(0, s.length(), letters);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
