/*
 * A settings panel, inflated from a layout, that holds a game spinner and three check boxes, each
 * bound to one preference in Prefs. initViews loads the stored values into the controls before
 * attaching listeners; after that, each user change is written straight to Prefs. Whenever
 * visibility is set, the spinner is reset from Prefs so it shows the stored game.
 */
package com.sytetor.drawcheat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.sytetor.drawcheat.Prefs;
import com.sytetor.drawcheat.R;

public class Settings extends LinearLayout implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener
{
	private Spinner spinner;
	private ArrayAdapter<CharSequence> spinnerAdapter;
	private CheckBox firstCheckBox;
	private CheckBox secondCheckBox;
	private CheckBox thirdCheckBox;
	private Context context;
	
	// Ignores the selection event fired when the spinner is first set up
	private boolean initialSelection = true;

	public Settings(Context context)
	{
		super(context);
		this.context = context;
		initViews();
	}
	
	public Settings(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews()
	{
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.settings, this);        		
        
        spinner = (Spinner) findViewById(R.id.GameSpinner);
        firstCheckBox = (CheckBox) findViewById(R.id.OptionOne);
        secondCheckBox = (CheckBox) findViewById(R.id.OptionTwo);
        thirdCheckBox = (CheckBox) findViewById(R.id.OptionThree);
        
		// The spinner entries come from the games_array resource, so the position saved to Prefs
		// is an index into that array.
		spinnerAdapter = ArrayAdapter.createFromResource(getContext(), R.array.games_array, android.R.layout.simple_spinner_item);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
		spinner.setSelection(Prefs.getGamePlaying(getContext()));
		spinner.setOnItemSelectedListener(this);
		
		// Checked states are set before the listeners are added, so loading them does not call
		// onCheckedChanged and write the same values back.
		firstCheckBox.setChecked(Prefs.getAddNotification(getContext()));
		firstCheckBox.setOnCheckedChangeListener(this);
		
		secondCheckBox.setChecked(Prefs.getShowOverlay(getContext()));
		secondCheckBox.setOnCheckedChangeListener(this);
		
		thirdCheckBox.setChecked(Prefs.getTranslateResults(getContext()));
		thirdCheckBox.setOnCheckedChangeListener(this);
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
		// The first callback only clears the flag. Every later selection on the spinner is stored:
		// for example, picking the third entry saves position 2.
		if(parent == spinner && !initialSelection)
			Prefs.setGamePlaying(getContext(), position);
		initialSelection = false;
	}

	public void onNothingSelected(AdapterView<?> parent) {}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		// Boxes are matched by identity, so each one updates only its own preference; any other
		// button is ignored.
		if(buttonView == firstCheckBox)
			Prefs.setAddNotification(getContext(), isChecked);
		else if(buttonView == secondCheckBox)
			Prefs.setShowOverlay(getContext(), isChecked);
		else if(buttonView == thirdCheckBox)
			Prefs.setTranslateResults(getContext(), isChecked);
	}
	
	@Override
	public void setVisibility(int visibility) 
	{
		super.setVisibility(visibility);
		
		// This runs on every visibility change. If the stored index differs from the shown one,
		// the spinner later reports a selection, and that stores the same index again.
		spinner.setSelection(Prefs.getGamePlaying(getContext()));
	}

}
