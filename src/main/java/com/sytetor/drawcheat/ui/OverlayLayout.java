/*
 * Builds the floating panel a service shows over other apps, where the user picks a word length,
 * enters available letters and opens the solver screen. The constructor inflates the layout and
 * wires each child view to a small listener class. Those listeners call back into package-visible
 * fields and methods here, such as service, panelExpanded and reset. Solving passes wordLength and
 * the typed letters to DrawCheatActivity and then stops the service.
 */
package com.sytetor.drawcheat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.sytetor.drawcheat.DrawCheatActivity;
import com.sytetor.drawcheat.OverlayService;
import com.sytetor.drawcheat.R;
import com.sytetor.drawcheat.keyboard.InvisibleKeyboardView;
import com.sytetor.drawcheat.keyboard.KeyboardTouchListener;

public class OverlayLayout extends RelativeLayout {
    /**
     * The owning service serves as the context for inflation and for loading the animations, and
     * the close and solve paths stop it.
     */
    OverlayService service;

    // Views
    RelativeLayout outerPanel;
    RelativeLayout buttonPanel;
    RelativeLayout toggleHandle;
    private RadioGroup wordLengthGroup;
    private EditText lettersInput;
    private Button solveButton;
    private Button resetButton;
    private ImageButton closeButton;

    ImageButton toggleButton;
    View keyboardFrame;
    InvisibleKeyboardView keyboard;

    Animation showAnimation;
    Animation hideAnimation;

    // Keep track of input state
    int wordLength = 9;
    /**
     * This starts as true, so the first toggle tap plays the hide animation and collapses the
     * panel.
     */
    boolean panelExpanded = true;

    /**
     * Both animations share this one listener, because it acts on panelExpanded and not on which
     * animation ended.
     */
    private final Animation.AnimationListener animationListener = new OverlayAnimationListener(this);

    /**
     * Base constructor
     * @param ctx the owning overlay service
     */
    public OverlayLayout(OverlayService ctx) {
        super(ctx);
        // service must be set before initViews, which uses it for the inflater service and for
        // loading the animations.
        service = ctx;
        initViews();
    }

    /**
     * Load layout from XML and find child views.
     * Configure functionality.
     */
    private void initViews() {
        // Load root layout and find child views
        LayoutInflater inflater = (LayoutInflater) service.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.overlay_layout, this);
        // Views
        outerPanel = (RelativeLayout) findViewById(R.id.overlayOuterPanel);
        buttonPanel = (RelativeLayout) findViewById(R.id.overlayButtonPanel);
        toggleHandle = (RelativeLayout) findViewById(R.id.overlayToggleHandle);
        wordLengthGroup = (RadioGroup) findViewById(R.id.wordLengthGroup);
        lettersInput = (EditText) findViewById(R.id.lettersInput);
        solveButton = (Button) findViewById(R.id.solveButton);
        resetButton = (Button) findViewById(R.id.resetButton);
        closeButton = (ImageButton) findViewById(R.id.closeButton);
        toggleButton = (ImageButton) findViewById(R.id.keyboardToggleButton);
        keyboardFrame = findViewById(R.id.keyboardDisplayFrame);
        keyboard = (InvisibleKeyboardView) findViewById(R.id.overlayKeyboard);
        // Animations
        showAnimation = AnimationUtils.loadAnimation(service, R.anim.keyboard_show);
        hideAnimation = AnimationUtils.loadAnimation(service, R.anim.keyboard_hide);
        showAnimation.setAnimationListener(animationListener);
        hideAnimation.setAnimationListener(animationListener);

        // Add behavior
        new KeyboardTouchListener(service, lettersInput, keyboard);
        wordLengthGroup.setOnCheckedChangeListener(new OverlayWordLengthListener(this));
        AvailableLettersWatcher watcher = new AvailableLettersWatcher(getContext());
        lettersInput.addTextChangedListener(watcher);
        solveButton.setOnClickListener(new OverlaySolveClickListener(this));
        resetButton.setOnClickListener(new ResetClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        toggleButton.setOnClickListener(new ToggleKeyboardClickListener(this));
    }

    /**
     * Update word length
     * @param length the new word length
     */
    public void setWordLength(int length) {
        // Any length outside 2 to 8 keeps the no-filter button, including the default 9. For
        // example, 5 selects fiveLetter, while 12 keeps noFilter but still stores 12 in
        // wordLength.
        int button = R.id.noFilter;
        wordLength = length;
        if (wordLength == 2) {
            button = R.id.twoLetter;
        } else if (wordLength == 3) {
            button = R.id.threeLetter;
        } else if (wordLength == 4) {
            button = R.id.fourLetter;
        } else if (wordLength == 5) {
            button = R.id.fiveLetter;
        } else if (wordLength == 6) {
            button = R.id.sixLetter;
        } else if (wordLength == 7) {
            button = R.id.sevenLetter;
        } else if (wordLength == 8) {
            button = R.id.eightLetter;
        } else if (wordLength == 9) {
            // Already set to default
        }

        // check() fires the group's OnCheckedChangeListener, so the word length listener runs for
        // this change too.
        wordLengthGroup.check(button);
    }

    /**
     * Update available letters
     * @param letters the new available letters
     */
    public void setAvailableLetters(String letters) {
        lettersInput.setText(letters);
    }

    /**
     * Start the activity and pass options
     */
    final void startDrawCheat() {
        Intent intent = new Intent();
        // A service context has no task of its own, so starting an activity from it needs
        // NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(getContext(), DrawCheatActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("Word_Length", wordLength);
        extras.putString("Available_Letters",
                lettersInput.getText().toString());
        intent.putExtras(extras);
        // The activity is started first, then the service stops, so the overlay closes as the
        // solver opens.
        service.startActivity(intent);
        service.stopSelf();
    }

    /**
     * Reset to the initial state
     */
    final void reset() {
        lettersInput.setText("");
        // wordLength is not set here. Only the radio group's selection goes back to the no-filter
        // button.
        wordLengthGroup.check(R.id.noFilter);
    }
}
