package com.sytetor.drawcheat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.sytetor.drawcheat.R;

public class MaxWidthRadioButton extends RadioButton 
{

	private int maxWidth = 0;
	
	public MaxWidthRadioButton(Context context)
	{
		super(context);
	}

	public MaxWidthRadioButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxWidthRadioButton);
		// Without the attribute the cap is Integer.MAX_VALUE, so the width is not limited.
		this.maxWidth = a.getDimensionPixelSize(0, Integer.MAX_VALUE);
		a.recycle();
	}
	
	public MaxWidthRadioButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxWidthRadioButton);
		this.maxWidth = a.getDimensionPixelSize(0, Integer.MAX_VALUE);
		a.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
	    // Spec sizes are used whatever the mode, and super.onMeasure is not called, so the height
	    // is the full offered size.
	    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
	    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
	    // Example: 300 px offered with maxWidth 200 gives 200; 150 px offered gives 150.
	    int width = (widthSize > maxWidth) ? maxWidth : widthSize;

	    setMeasuredDimension(width, heightSize);
	}

}
