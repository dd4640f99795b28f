package com.sytetor.drawcheat.ui;

import android.widget.RadioGroup;

import com.sytetor.drawcheat.R;

/**
 * Listens for changes to the options on the Word Length
 * set of Radio Buttons and updates the owners selected word
 * length. 
 * 
 *
 */
class WordLengthListener implements RadioGroup.OnCheckedChangeListener
{
	final DrawCheatView owner;
	
	WordLengthListener(DrawCheatView owner)
	{
		this.owner = owner;
	}
	
	/**
	 * This only records the length. No new solve is started here.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		// Just write the corresponding value we've been assigned
		switch (checkedId) 
		{
		case R.id.TwoLetters:
			owner.wordLength = 2;
			break;
			
		case R.id.ThreeLetters:
			owner.wordLength = 3;
			break;
			
		case R.id.FourLetters:
			owner.wordLength = 4;
			break;
			
		case R.id.FiveLetters:
			owner.wordLength = 5;
			break;
			
		case R.id.SixLetters:
			owner.wordLength = 6;
			break;

		case R.id.SevenLetters:
			owner.wordLength = 7;
			break;
			
		case R.id.EightLetters:
			owner.wordLength = 8;
			break;
			
		// Any other id gives 9, including the nine-letter button and -1 from a cleared group.
		default:
			owner.wordLength = 9;
			break;
		}
	}

}
