package com.sytetor.drawcheat.keyboard;

import android.content.Context;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The on touch listener for the EditText view that the keyboard is linked to.
 * Touching the view will preserve the current input type of the view, force it
 * to NONE and allow the on touch action to take place. It will then show the
 * keyboard, restore the input type and hide the system soft keyboard.
 * 
 * 
 */
public class KeyboardTouchListener implements View.OnTouchListener
{
	Context context;
	EditText editText;
	InvisibleKeyboardView keyboardView;
	
	public KeyboardTouchListener(Context context, EditText editText, InvisibleKeyboardView keyboardView)
	{
		this.context = context;
		this.editText = editText;
		this.keyboardView = keyboardView;
		
		// Constructing the listener is enough to wire it to the EditText.
		this.editText.setOnTouchListener(this);
	}
	
	public boolean onTouch(View v, MotionEvent event) 
	{
		int currentInputType = editText.getInputType();
		// With input type NONE, the EditText handles the touch without bringing up the system
		// keyboard. The saved type is restored right after.
		editText.setInputType(InputType.TYPE_NULL);
		editText.onTouchEvent(event);
		showKeyboard();
		editText.setInputType(currentInputType);
		InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		// Returning false lets the touch continue to other handlers.
		return false;
	}

	public void showKeyboard() 
	{
		keyboardView.attachTargetView(editText);
	}
	
}
