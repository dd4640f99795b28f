package com.sytetor.drawcheat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytetor.drawcheat.Prefs;
import com.sytetor.drawcheat.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Object for managing the visual display of solve results.
 * Each row shows two results side by side; the last row shows
 * a single result when the count is odd. Long-pressing a word
 * opens a translation when enabled.
 * 
 *
 */
class ResultsAdapter extends BaseAdapter
{
	final DrawCheatView owner;
	private ArrayList<String> results;
	private final String translateUrlFormat; 

	ResultsAdapter(DrawCheatView owner, Context context, ArrayList<String> results) 
	{
		super();
		this.owner = owner;
		
		// Filled with the device language and the word, in that order. Example: language fr and
		// word cat fill tl=fr and text=cat.
		translateUrlFormat = "http://translate.google.com/?sl=en&tl=%s&text=%s";
		
		this.results = results;
	}

	/**
	 * Inflate (or reuse) the two column row layout and fill it with
	 * the results at the given row. If two results remain, both columns
	 * are filled; otherwise only the first column is set.
	 * 
	 * Each filled column gets a LongClickListener for translation.
	 * 
	 */
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Create a handle for the layout service we're using
		LayoutInflater inflater = (LayoutInflater) owner.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View v = convertView;
		// Recycled rows keep their old text and listeners until they are overwritten or cleared below.
		if (convertView == null)
		{			
			v = inflater.inflate(R.layout.substitution_columns, parent, false);
		}

		// Construct the handles for the column views
		TextView alt1 = (TextView) v.findViewById(R.id.alternative1);
		TextView alt2 = (TextView) v.findViewById(R.id.alternative2);
		// Row n covers indexes 2n and 2n+1. Example: with 5 results, row 1 gets indexes 2 and 3,
		// and row 2 gets only index 4.
		if(results.size() >= (position * 2 + 2))
		{
			// Fill both columns of this row
			String left = results.get(position * 2);
			String right = results.get(position * 2 + 1);
			alt1.setText(left);
			alt2.setText(right);
			
			// Allow each column to receive a long click
			alt1.setOnLongClickListener(new FirstColumnLongClickListener(this));
			alt2.setOnLongClickListener(new SecondColumnLongClickListener(this));
		}
		else
		{
			// Only one result left for this row
			alt1.setText(results.get(position * 2));
			
			alt1.setOnLongClickListener(new SingleLongClickListener(this));
			alt2.setText("");
			alt2.setOnLongClickListener(null);
		}
				
		return v;
		
	}

	// We need to know how many rows we're going to have to actually show
	public int getCount() 
	{
		// This counts rows, not results: 5 results give ceil(2.5) = 3 rows, and 0 results give 0.
		return (int) Math.ceil(results.size() / 2.0F);
	}

	// Pass this information back to the system on request
	public Object getItem(int position) 
	{
		return results.get(position * 2);
	}

	// Our item id is the position to retrieve
	public long getItemId(int position) 
	{
		return position;
	}

	// None of our items are enabled
	@Override
	public boolean isEnabled(int position)
	{
		// Rows cannot be clicked or selected. Long clicks still reach the column TextViews, which
		// carry their own listeners.
		return false;
	}
	
	/**
	 * Launches a translation of the string token
	 * provided. Honors the translation preference.
	 * 
	 * @param token		String to be translated
	 */
	final void launchTranslate(String token)
	{
		// Get the preference, check it, and start an activity accordingly.
		if(Prefs.getTranslateResults(owner.context))
		{
			// Reached only when the translate preference is on; otherwise the long press does
			// nothing.
			Intent intent = buildTranslateIntent(token);
			owner.context.startActivity(intent);
		}
	}
	
	/**
	 * Constructs an Intent for a WebPage to be displayed based on the string
	 * token provided. Uses the Locale to localize our GT request.
	 * 
	 * @param s		Word to translate
	 * @return		Intent viewing the translation page
	 */
	private Intent buildTranslateIntent(String s)
	{
		// The device default language is the target, and the word goes into the URL as given.
		String lang = Locale.getDefault().getLanguage();
		String uri = String.format(translateUrlFormat, lang, s);
		return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
	}

}
