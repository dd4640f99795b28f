package com.sytetor.drawcheat.ui;

/**
 * Runnable posted to the UI thread so the owner can show new results.
 *
 */
class ResultsRefresher implements Runnable 
{
	final DrawCheatView owner;
	
	ResultsRefresher(DrawCheatView owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Simply have the owner update the results
	 */
    public void run()
    {
    	// Posted through DrawCheatView's handler, so this runs on that handler's thread.
    	owner.updateResults();
    }
}
