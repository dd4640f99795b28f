package com.sytetor.drawcheat.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sytetor.drawcheat.R;

/**
 * A simple About dialog showing the app version and about text.
 *
 */
public class AboutDialog extends Dialog implements View.OnClickListener 
{
	private TextView versionText;
	private Button closeButton;

	public AboutDialog(Context context)
	{
		super(context);
		
		// No title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Get the version name from the package manager
        String version;
        // This lookup sits between requestWindowFeature and setContentView. The feature request
        // has to stay before setContentView.
        try
        {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        	Log.e("AboutDialog", "Package name not found!");
        	// Shown as the version when the lookup fails, so the dialog still opens.
        	version = "?.?.?";
        }
        
        // Inflate the layout for this dialog and set it as the contents of the dialog
        setContentView(R.layout.about_dialog);
        
        // Set the dialog to use the current width of the parent 
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		
		// These lookups only work after setContentView above.
		versionText = (TextView) findViewById(R.id.aboutVersionNumberText);
		closeButton = (Button) findViewById(R.id.aboutCloseButton);
		
        // The version and the about text share one TextView, separated by a newline.
        versionText.setText("Version " + version + "\n" + context.getString(R.string.aboutText));

        // Establish a listener to close the dialog
        closeButton.setOnClickListener(this);
	}

	public void onClick(View v) 
	{
		if(v == closeButton)
		{
			dismiss();
		}
	}

}
