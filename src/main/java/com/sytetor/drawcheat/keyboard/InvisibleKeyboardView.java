/*
 * Shows an on-screen a–z keyboard loaded from a keyboard XML resource and turns each key press
 * into a KeyEvent sent to the view given to attachTargetView. Both constructors load the layout
 * and register the view as its own action listener. Attaching a target also makes the keyboard
 * visible, and the cancel key hides it again.
 */
package com.sytetor.drawcheat.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.sytetor.drawcheat.R;

/**
 * The Keyboard View for the Letter Input.
 * Dispatches key events to the attached target view when touched.
 *
 */
public class InvisibleKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

	private View targetView;
	private Context context;

	public InvisibleKeyboardView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupKeyboard();
	}

	public InvisibleKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupKeyboard();
	}

	private void setupKeyboard() {
		setKeyboard(new Keyboard(context, R.xml.invisible_a_z));
		setOnKeyboardActionListener(this);
	}

	public void attachTargetView(View view) 
	{
		this.targetView = view;
		setVisibility(VISIBLE);
	}

	public void onKey(int primaryCode, int[] keyCodes) {
		// Presses made before any view is attached are dropped.
		if(targetView == null)
			return;
		
		// Codes outside a–z and the three cases below leave 0 here, so an event with key code 0 is
		// still sent.
		int eventCode = 0;
		if(primaryCode > 96 && primaryCode < 123)
		{
			// 'a'..'z' map onto KeyEvent.KEYCODE_A..KEYCODE_Z
			eventCode = primaryCode - 68;
		}
		else
		{
			switch(primaryCode)
			{
			case -1:
				eventCode = KeyEvent.KEYCODE_SPACE;
				break;
			case Keyboard.KEYCODE_CANCEL:
				// Cancel hides the keyboard and sends no event.
				setVisibility(GONE);
				return;
			case Keyboard.KEYCODE_DELETE:
				eventCode = KeyEvent.KEYCODE_DEL;
			}
		}
		// Only an ACTION_DOWN event is built; no matching ACTION_UP is sent.
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, eventCode);
		targetView.dispatchKeyEvent(event);
	}

	public void swipeDown() {}
	public void swipeLeft() {}
	public void swipeRight() {}
	public void swipeUp() {}
	public void onPress(int primaryCode){}
	public void onRelease(int primaryCode){}
	public void onText(CharSequence text){}

}
