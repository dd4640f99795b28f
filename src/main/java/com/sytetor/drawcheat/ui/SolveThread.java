package com.sytetor.drawcheat.ui;

/**
 * Thread used to implement data solving, so the UI is not blocked.
 *
 */
class SolveThread extends Thread
{
	final DrawCheatView owner;

	SolveThread(DrawCheatView owner) 
	{
		this.owner = owner;
	}

	/**
	 * Ask the data dictionary to find matches; it notifies the view upon updates.
	 */
	public void run()
	{
		// Letters are lowercased before matching. Results reach the view only through onUpdate.
		owner.dictionary.findWordsByLength(owner.wordLength, owner.lettersInput.getText().toString().toLowerCase());
	}
}
