/*
 * A radio button whose measured width is capped by an optional maxWidth layout attribute. The two
 * layout constructors read the attribute in pixels and fall back to Integer.MAX_VALUE, which
 * leaves the width uncapped. The code-only constructor keeps that default. onMeasure lets
 * RadioButton measure normally, then shrinks only the width.
 */
package com.sytetor.drawcheat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.sytetor.drawcheat.R;

public class MaxWidthRadioButton extends RadioButton 
{

	private int maxWidth = Integer.MAX_VALUE;
	
	public MaxWidthRadioButton(Context context)
	{
		super(context);
	}

	public MaxWidthRadioButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxWidthRadioButton);
		this.maxWidth = a.getDimensionPixelSize(R.styleable.MaxWidthRadioButton_maxWidth, Integer.MAX_VALUE);
		// The TypedArray is recycled once the single value has been read.
		a.recycle();
	}
	
	public MaxWidthRadioButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxWidthRadioButton);
		this.maxWidth = a.getDimensionPixelSize(R.styleable.MaxWidthRadioButton_maxWidth, Integer.MAX_VALUE);
		a.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
	    // The content is measured as for any radio button, then its width is capped.
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    int widthSize = getMeasuredWidth();
	    int heightSize = getMeasuredHeight();
	    // Example: 300 px measured with maxWidth 200 gives 200; 150 px measured gives 150.
	    int width = (widthSize > maxWidth) ? maxWidth : widthSize;

	    // setMeasuredDimension must be called from onMeasure; the height goes through unchanged.
	    setMeasuredDimension(width, heightSize);
	}

}
