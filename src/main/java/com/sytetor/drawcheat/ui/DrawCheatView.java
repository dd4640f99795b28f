package com.sytetor.drawcheat.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytetor.drawcheat.DrawCheatApplication;
import com.sytetor.drawcheat.R;
import com.sytetor.drawcheat.advertising.AdRequestListener;
import com.sytetor.drawcheat.dictionary.DictionaryListener;
import com.sytetor.drawcheat.dictionary.WordDictionary;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

/**
 * This describes the layout of the main application panel.
 * It contains (from top to bottom):
 *   * Word Length radio buttons
 *   * Text field to enter available letters
 *   * "Solve" button
 *   * "Clear" button
 *   * The ListView and associated data Adapter for
 *     the results.
 * 
 *
 */
public class DrawCheatView extends RelativeLayout implements DictionaryListener
{
	// Data Dictionary and Context of the Application/Activity
	WordDictionary dictionary;
	Context context;
    private Handler handler;

    // What we need to solve and the results of it
	int wordLength = 9;
    private ArrayList<String> results;
    
	// View Elements for target solving + results
	private RadioGroup wordLengthGroup;
	EditText lettersInput;
    private Button solveButton;
    private Button clearButton;
	private TextView emptyView;
	private ListView resultsList;
	
	// Adapter for translating result elements into visual elements
	private ResultsAdapter adapter;
	
	// If provided, queues up a Full Screen ad for display
	private AdRequestListener adRequestListener;
	
    /**
     * Construct the initial state and re-draw the layout 
     */
    public DrawCheatView(Context context, AttributeSet attrs) 
    {
    	// Call the basic View constructor
    	super(context, attrs);
    	
    	// Remember our Context
    	this.context = context;
    	
		// Initialize the view and make any necessary updates otherwise
    	initViews();
    }    
    

	public DrawCheatView(Context context)
	{
		// Call the basic View constructor
    	super(context);
    	
    	// Remember our Context
    	this.context = context;
    	
		// Initialize the view and make any necessary updates otherwise
    	initViews();
	}


	/**
     * Initialize the component of the view, perform data binding and establish 
     * connections between the different listener components. 
     * 
     */
	private void initViews() 
	{
    	// Created on the constructing thread. onUpdate posts through it, so result updates run on
    	// that thread rather than the solver's.
    	handler = new Handler();
    	
    	// Establish our link to the Data Dictionary
		dictionary = ((DrawCheatApplication)context.getApplicationContext()).getDictionary();
		
		// Our dictionary is listening for updates, so have it
		// notify us
		dictionary.addListener(this);
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflate our layout from the XML and construct references to the components we need
        li.inflate(R.layout.draw_cheat_layout, this);        		
        wordLengthGroup = (RadioGroup) findViewById(R.id.WordLengthGroup);
		lettersInput = (EditText) findViewById(R.id.AvailableLettersTextField);
		solveButton = (Button) findViewById(R.id.SolveButton);
		clearButton = (Button) findViewById(R.id.ClearButton);
		emptyView = (TextView) findViewById(R.id.empty_list_view);
		resultsList = (ListView) findViewById(R.id.results_list);
		
		// Set up a listener to watch changes in the text box and set the letters accordingly
        AvailableLettersWatcher lettersWatcher = new AvailableLettersWatcher(getContext());
        lettersInput.addTextChangedListener(lettersWatcher);
        
		// Set up Listeners for length group and accept key action in letters
		wordLengthGroup.setOnCheckedChangeListener(new WordLengthListener(this));
		lettersInput.setOnEditorActionListener(new LettersEditorActionListener(this));

		// Set up Listeners for solve and clear button events
		solveButton.setOnClickListener(new SolveClickListener(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
		
        // Create a view to be used as a "header" for the list, append to list view using convenience method
        ViewGroup header = (ViewGroup) li.inflate(R.layout.substitution_columns, resultsList, false);
        ((TextView)header.findViewById(R.id.alternative1)).setText("Words");
        ((TextView)header.findViewById(R.id.alternative1)).setTextSize(24);
        
        // Set our Header View in the Results List
        resultsList.addHeaderView(header, null, false);
		
        // Tell the result list to use the adapter (or item provider)
        resultsList.setAdapter(adapter);
	}

	/**
	 * Missing keys give word length 0 and null letters. Any length outside 2 to 8 selects the
	 * nine-letter button.
	 */
	private void restoreInputs(Bundle savedState) 
	{
    	// Retrieve the values from savedState
		wordLength = savedState.getInt("Word_Length");
		String letters = savedState.getString("Available_Letters");
		
		// Translate to corresponding radio button ID
		int wordLengthId = R.id.NineLetters;
		if (wordLength == 2)
		{
			wordLengthId = R.id.TwoLetters;
		}
		else if (wordLength == 3)
		{
			wordLengthId = R.id.ThreeLetters;
		}
		else if (wordLength == 4)
		{
			wordLengthId = R.id.FourLetters;
		}
		else if (wordLength == 5)
		{
			wordLengthId = R.id.FiveLetters;
		}
		else if (wordLength == 6)
		{
			wordLengthId = R.id.SixLetters;
		}
		else if (wordLength == 7)
		{
			wordLengthId = R.id.SevenLetters;
		}
		else if (wordLength == 8)
		{
			wordLengthId = R.id.EightLetters;
		}
		else if (wordLength == 9)
		{
			// Nine letters is already the default selection
		}
		
		// Restore the Radio Button, then call its Click Listener
		wordLengthGroup.check(wordLengthId);
		// Setting the text also fires the letters watcher added in initViews.
		lettersInput.setText(letters);
	}
	
	/**
     * Restore the previous session from the Saved State Bundle.
     * 
     * Check for a bundle and restore UI components on main panel.
     * Initiate a solve.
     * 
     * @param savedState	Bundle containing saved state.
     */
	public void restoreSession(Bundle savedState) 
	{
		// If we have a Saved State, call Solve
		if (savedState != null)
		{
			// Inputs are restored first because solve reads the word length and letters from this
			// view.
			restoreInputs(savedState);		
			solve();
		}
	}

	/**
	 * Restore the inputs and the cached results from the Saved State
     * Bundle and show the results.
     * 
     * @param savedState	Bundle containing saved state.
     */
	public void restoreResults(Bundle savedState)
	{
		// Unlike restoreSession, savedState must not be null here. A missing results entry leaves
		// results null, so updateResults only re-enables the buttons.
		restoreInputs(savedState);	
		
		// Restore cached results
		results = savedState.getStringArrayList("WordSolver_Results");

		// Update the results and be done
		updateResults();
	}
	
	/**
	 * Stores the components of the UI (results + inputs) to 
	 * be cached in savedState.
	 *
	 */
	public void saveSession(Bundle savedState)
	{
		savedState.putInt("Word_Length", wordLength);
        savedState.putString("Available_Letters", lettersInput.getText().toString());
        // results is still null if no solve has reported yet.
        savedState.putStringArrayList("WordSolver_Results", results);
	}
	
	/**
	 * Accessor to Letters available for solving that are provided by the UI
	 */
	public String getAvailableLetters() 
	{
		return lettersInput.getText().toString();
	}

	/**
	 * Accessor for the selected Word Length from the
	 * radio panel of the UI
	 */
	public int getWordLength() 
	{
		return wordLength;
	}
	
	/**
	 * Low level function to hide the keyboard displayed
	 * by the EditText Component in the View.
	 */
	private void hideKeyboard()
	{
		InputMethodManager inputMgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(lettersInput.getWindowToken(), 0);
	}
	
	/**
	 * Main solve function:
	 */
	final void solve()
	{
		// Record the solve request with analytics
        ((DrawCheatApplication) context.getApplicationContext()).getTracker().send(new HitBuilders.EventBuilder().setCategory("app_flow").setAction("solve_request").build());
		
		// Hide the keyboard
		hideKeyboard();
		
		// A full screen ad is requested on every solve, but only when a listener is set.
		if(adRequestListener != null)
			adRequestListener.onRequestFullScreenAd();
		
		// Hide Views while solving
		emptyView.setVisibility(View.GONE);
		resultsList.setVisibility(View.GONE);

		// Start a thread to retrieve solved data
		SolveThread t = new SolveThread(this);
		// The buttons stay disabled until onUpdate posts updateResults.
		t.start();
		
		// Disable buttons until the results arrive
		clearButton.setEnabled(false);
		solveButton.setEnabled(false);
	}

	/**
	 * Function to support clearing the results and input
	 * component
	 */
	final void clear()
	{
		// Checking the nine-letter button resets wordLength through WordLengthListener when the
		// selection changes.
		lettersInput.setText("");
        wordLengthGroup.check(R.id.NineLetters);
		emptyView.setVisibility(View.GONE);
		resultsList.setVisibility(View.GONE);
		if (results != null)
		{
			// The list is emptied in place, so the adapter holding the same list sees the change.
			results.clear();
            adapter.notifyDataSetChanged();
		}		
	}
	
	/**
	 * Local function to implement re-enablement of the buttons as
	 * well as update the Results contents
	 */
	final void updateResults()
	{
		// Update the Results contents
		if (results != null) 
		{
	        // A new adapter is built on every update but attached only when there are results. An
	        // empty list shows emptyView instead.
	        adapter = new ResultsAdapter(this, getContext(), results);
			if (results.size() > 0)
			{
		        resultsList.setAdapter(adapter);
				resultsList.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			} 
			else
			{
				resultsList.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);			
			}
		}

		// Halloo! We can click again!
		solveButton.setEnabled(true);
		clearButton.setEnabled(true);
	}
	
	// Posted to the UI thread to show new results
	final Runnable updateResultsTask = new ResultsRefresher(this);

	/**
	 * Callback from the word solving engine.
	 * Stores a local copy of the results, POSTs a Runnable
	 * to the UI thread to update it
	 * 
	 */
	public void onUpdate()
	{
		// Cloned so the UI thread reads its own list. The clone copies the list, not the strings
		// in it.
		results = (ArrayList<String>) dictionary.getMatches().clone();
		// The same Runnable instance is posted for every update.
		handler.post(updateResultsTask);
    }


	/**
     * Set an AdRequestListener object to receive callback when ads are needed
     * 
     * @param adRequestListener	The listener to use for callback
     */
	public void setAdRequestListener(AdRequestListener adRequestListener) 
	{
		this.adRequestListener = adRequestListener;
	}

	/**
	 * The view leaves its window when its activity is destroyed, so it stops taking updates.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		dictionary.removeListener(this);
	}
}
