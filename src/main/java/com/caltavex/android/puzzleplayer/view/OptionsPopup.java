/*
 * Builds an options dialog that is sized from the screen and lets the player toggle sound effects
 * and skipping of filled fields. onCreateDialog inflates a layout and defers all sizing, fonts and
 * translated text to a posted runnable, with every dimension derived from one popupSize. Each
 * switch is a TextView whose click handler flips a flag in Settings, saves it and repaints the
 * switch from the stored value. EnableOrDisableOption is the single place that turns a boolean
 * into the on or off look, shared by both switches.
 */
package com.caltavex.android.puzzleplayer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltavex.android.puzzleplayer.R;
import com.caltavex.android.puzzleplayer.util.ResourceManager;
import com.caltavex.android.puzzleplayer.util.Settings;

public class OptionsPopup extends DialogFragment {
	
	/**
	 * Background colours for a switch, picked by EnableOrDisableOption for the enabled and
	 * disabled states.
	 */
	int switchBgColorOn = Color.rgb(0, 158, 224); 
	int switchBgColorOff = Color.rgb(237, 237, 237);
	
	/**
	 * Text colours for a switch, paired with the background colours above.
	 */
	int switchColorOn = Color.WHITE;
	int switchColorOff = Color.rgb(138, 138, 138);
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Display display = getActivity().getWindowManager().getDefaultDisplay(); 
        Point size = new Point();
        display.getSize(size);        
        // One base length for the whole popup, 80% of the shorter screen side, so the dialog fits
        // in either orientation; e.g. a 1080x1920 display gives round(864.0) = 864 px.
        final int popupSize = Math.round(Math.min(size.x,size.y) * 0.8f);
                
		// A light Holo dialog theme without an action bar is applied only to the builder's
		// context, not to the activity.
		ContextThemeWrapper thiscontext = new ContextThemeWrapper(getActivity(), 
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		
	    // Use the Builder class for convenient dialog construction
	    AlertDialog.Builder builder = new AlertDialog.Builder(thiscontext);
	    
	    // Inflated with a null parent, so the root view carries no layout params until the dialog
	    // attaches it.
	    final View view = getActivity().getLayoutInflater().inflate(R.layout.caltavex_options_popup, null);
	    // Posted so the sizing runs after the view is attached and getLayoutParams returns an
	    // object that can be edited; before attachment the root has none.
	    view.post(new Runnable()
	    {
	    	@Override
	    	public void run() {
	    		
	    		ViewGroup.LayoutParams params = view.getLayoutParams();
	    		params.width = popupSize;
	    		// The popup is 70% as tall as it is wide, e.g. 864 * 0.7 = 604.8, truncated to
	    		// 604.
	    		params.height = (int) (popupSize * 0.7f);
	    		
                int iconSize = (int) (popupSize * 0.12f);
                ImageView icon = (ImageView) view.findViewById(R.id.titleImage);
                ViewGroup.LayoutParams paramsicon = icon.getLayoutParams();
                paramsicon.width = iconSize;
                // Height follows a 118:106 width-to-height ratio; with iconSize 103 (864 * 0.12
                // truncated) this is 103 / 118 * 106 = 92.5, truncated to 92.
                paramsicon.height = (int) ((float) iconSize / 118 * 106);
                icon.setPadding(0, (int) (iconSize * 0.1f), 0 , 0);
                icon.setImageBitmap(ResourceManager.getBitmap("generic_helptextpopupiconoptions_ad", false));
                            
                // These header lengths are fractions of popupSize, so they scale with the dialog;
                // the left padding is reused to indent every label below.
                int optionsHeaderLeftPadding = (int) (popupSize * 0.01f);
                int optionsHeaderSize = (int) (popupSize * 0.5f);
                int optionsHeaderHeight = (int) (popupSize * 0.15f);
                int optionsHeaderTopPadding = (int) (popupSize * 0.05f);
                
                
		        TextView optionsHeader = (TextView) view.findViewById(R.id.headerText);
		        ViewGroup.LayoutParams paramsoptionsHeader = optionsHeader.getLayoutParams();
		        paramsoptionsHeader.width = optionsHeaderSize;
		        paramsoptionsHeader.height = optionsHeaderHeight;
		        optionsHeader.setPadding(optionsHeaderLeftPadding, optionsHeaderTopPadding, 0, 0);
		        optionsHeader.setTypeface(ResourceManager.getBoldFont());
		        // Sizes are given in raw pixels because they come from popupSize, which is in
		        // pixels, not sp.
		        optionsHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, popupSize * 0.05f);
		        optionsHeader.setText(ResourceManager.translate("playerOptions"));
                
                float soundOptionHeaderTextSize = popupSize * 0.025f;
                int soundOptionHeaderSize = (int) (popupSize * 0.7f);
                int soundOptionHeaderHeight = (int) (popupSize * 0.04f);
                         		
		        TextView soundOptionHeader = (TextView) view.findViewById(R.id.soundoptionHeader);
		        ViewGroup.LayoutParams paramssoundOptionHeader = soundOptionHeader.getLayoutParams();
		        paramssoundOptionHeader.width = soundOptionHeaderSize;
		        paramssoundOptionHeader.height = soundOptionHeaderHeight;
		        soundOptionHeader.setPadding(optionsHeaderLeftPadding, 0, 0, 0);
		        soundOptionHeader.setTypeface(ResourceManager.getBoldFont());
		        soundOptionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, soundOptionHeaderTextSize);
		        soundOptionHeader.setText(ResourceManager.translate("soundEffects"));	
		        
                float soundOptionTextTextSize = popupSize * 0.025f;
                int soundOptionTextSize = (int) (popupSize * 0.7f);
                int soundOptionTextHeight = (int) (popupSize * 0.06f);
                         		
		        TextView soundOptionText = (TextView) view.findViewById(R.id.soundoptionText);
		        ViewGroup.LayoutParams paramssoundOptionText = soundOptionText.getLayoutParams();
		        paramssoundOptionText.width = soundOptionTextSize;
		        paramssoundOptionText.height = soundOptionTextHeight;
		        soundOptionText.setPadding(optionsHeaderLeftPadding, 0, 0, 0);
		        soundOptionText.setTypeface(ResourceManager.getDefaultFont());
		        soundOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, soundOptionTextTextSize);
		        soundOptionText.setText(ResourceManager.translate("soundEffectsExplanation"));
		        
                float soundOptionSwitchTextSize = popupSize * 0.035f;
                int soundOptionSwitchSize = (int) (popupSize * 0.15f);
                int soundOptionSwitchHeight = (int) (popupSize * 0.05f);
                int soundOptionSwitchRightMargin = (int) (popupSize * 0.02f);
                         		
		        TextView soundOptionSwitch = (TextView) view.findViewById(R.id.soundoptionSwitch);
		        // Cast to RelativeLayout params because setMargins is used below; it only works
		        // while the switch's parent in the layout is a RelativeLayout.
		        RelativeLayout.LayoutParams paramssoundOptionSwitch = (RelativeLayout.LayoutParams) soundOptionSwitch.getLayoutParams();
		        paramssoundOptionSwitch.width = soundOptionSwitchSize;
		        paramssoundOptionSwitch.height = soundOptionSwitchHeight;
		        paramssoundOptionSwitch.setMargins(0, 0, soundOptionSwitchRightMargin, 0);
		        soundOptionSwitch.setTypeface(ResourceManager.getBoldFont());
		        // Installs the click handler and paints the switch's initial on or off state from
		        // Settings.
		        setSoundOptionAction(soundOptionSwitch);
		        soundOptionSwitch.setTextSize(TypedValue.COMPLEX_UNIT_PX, soundOptionSwitchTextSize);
		        
		        //
		        // Skipping fields option
		        //
                int optionsHeaderSkipTopPadding = (int) (popupSize *  0.019f);
                                         		
		        TextView skipOptionHeader = (TextView) view.findViewById(R.id.skipOptionHeader);
		        ViewGroup.LayoutParams paramsSkipOptionHeader = skipOptionHeader.getLayoutParams();
		        paramsSkipOptionHeader.width = soundOptionHeaderSize;
		        // The header is made taller by the same amount as its top padding, so the text
		        // keeps the same room as the sound header while leaving a gap above it.
		        paramsSkipOptionHeader.height = soundOptionHeaderHeight + optionsHeaderSkipTopPadding;
		        skipOptionHeader.setPadding(optionsHeaderLeftPadding, optionsHeaderSkipTopPadding, 0, 0);
		        skipOptionHeader.setTypeface(ResourceManager.getBoldFont());
		        skipOptionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, soundOptionHeaderTextSize);
		        skipOptionHeader.setText(ResourceManager.translate("skipFilledFields"));	
		        
		        
		        TextView skipOptionText = (TextView) view.findViewById(R.id.skipOptionText);
		        ViewGroup.LayoutParams paramsSkipOptionHeaderText = skipOptionText.getLayoutParams();
		        // The skip option reuses the sound option's widths, heights and text sizes so the
		        // two rows line up.
		        paramsSkipOptionHeaderText.width = soundOptionTextSize;
		        paramsSkipOptionHeaderText.height = soundOptionTextHeight;
		        skipOptionText.setPadding(optionsHeaderLeftPadding, 0, 0, 0);
		        skipOptionText.setTypeface(ResourceManager.getDefaultFont());
		        skipOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, soundOptionTextTextSize);
		        skipOptionText.setText(ResourceManager.translate("skipFilledFieldsExplanation"));
		        
		        
		        TextView skipOptionSwitch = (TextView) view.findViewById(R.id.skipOptionSwitch);
		        RelativeLayout.LayoutParams paramsSkipOptionHeaderSwitch = (RelativeLayout.LayoutParams) skipOptionSwitch.getLayoutParams();
		        paramsSkipOptionHeaderSwitch.width = soundOptionSwitchSize;
		        paramsSkipOptionHeaderSwitch.height = soundOptionSwitchHeight;
		        paramsSkipOptionHeaderSwitch.setMargins(0, 0, soundOptionSwitchRightMargin, 0);
		        skipOptionSwitch.setTypeface(ResourceManager.getBoldFont());
		        // Same as for the sound switch, but bound to the skip-filled-fields setting.
		        setSkipFieldOptionAction(skipOptionSwitch);
		        skipOptionSwitch.setTextSize(TypedValue.COMPLEX_UNIT_PX, soundOptionSwitchTextSize);

		        
	    	}
	    });
	    
	    builder.setView(view)
	           .setNegativeButton(ResourceManager.translate("close"), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   OptionsPopup.this.getDialog().cancel();
	               }
	           });      
	    
	    AlertDialog dialog = builder.create();
        // The negative button exists only once the dialog is shown, so its text size can only be
        // set from the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog)dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            }
        });
	    
	    return dialog;
	}
	
    /**
     * Sets text colour, background and translated label together, so a switch never mixes the look
     * of one state with the label of the other.
     */
    private void EnableOrDisableOption(TextView switchWidget, boolean enabled){
    	
        if(enabled)
        {
        	switchWidget.setTextColor(switchColorOn);
        	switchWidget.setBackgroundColor(switchBgColorOn);
        	switchWidget.setText(ResourceManager.translate("switch_on"));
        }
        else
        {
        	switchWidget.setTextColor(switchColorOff);
        	switchWidget.setBackgroundColor(switchBgColorOff);
        	switchWidget.setText(ResourceManager.translate("switch_off"));
        }        
    }

	
	private void setSoundOptionAction(final TextView soundOptionSwitch)
	{
		soundOptionSwitch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Flips the stored flag and saves it before repainting, so the UI shows the value
				// Settings now holds, not a locally tracked copy.
				Settings.setSoundEnabled(!Settings.isSoundEnabled());
				Settings.saveSettings();
			    EnableOrDisableOption(soundOptionSwitch, Settings.isSoundEnabled());
			}
		}
		);

		// Paints the current state at once, so the switch is correct before its first click.
		EnableOrDisableOption(soundOptionSwitch, Settings.isSoundEnabled());
	}
	
	/**
	 * Same toggle, save and repaint cycle as the sound switch, applied to the skip-filled-fields
	 * flag.
	 */
	private void setSkipFieldOptionAction(final TextView skipFieldOptionSwitch)
	{
		skipFieldOptionSwitch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Settings.setSkipFieldsEnabled(!Settings.isSkipFieldsEnabled());
				Settings.saveSettings();
			    EnableOrDisableOption(skipFieldOptionSwitch, Settings.isSkipFieldsEnabled());
			}
		}
		);

		EnableOrDisableOption(skipFieldOptionSwitch, Settings.isSkipFieldsEnabled());
	}
	
}
