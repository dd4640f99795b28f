package com.sytetor.drawcheat.ui;

import android.view.View;

/**
 * Handler for the "Solve" button. When it's pressed, call
 * owner.solve() to actually solve for results.
 *
 */
class SolveClickListener implements View.OnClickListener
{
	final DrawCheatView owner;
	
	SolveClickListener(DrawCheatView owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Generated upon click of the "Solve" button.
	 */
	public void onClick(View v)
	{
		// solve disables this button until results arrive, so repeat clicks do nothing meanwhile.
		owner.solve();
	}
}
