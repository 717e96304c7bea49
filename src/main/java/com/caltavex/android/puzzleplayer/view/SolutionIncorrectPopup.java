/*
 * Shows a fixed-size popup after an incorrect solution, offering to keep playing, clear the
 * incorrect fields or solve the puzzle. The caller should register an
 * IncorrectSolutionDialogListener through setResultListener before the popup builds its content;
 * the clear and solve buttons forward to it and then dismiss. The view is a RelativeLayout built
 * in code, its children stacked with hard-coded ids and BELOW rules, and every size comes from
 * popupSize. onStart forces the window to the same size the content was laid out for.
 */
package com.caltavex.android.puzzleplayer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.caltavex.android.puzzleplayer.IncorrectSolutionDialogListener;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

public class SolutionIncorrectPopup extends DialogFragment {

	/**
	 * Zero means not yet computed; setPopupSize fills it once from the display and later calls
	 * keep that value.
	 */
	int popupSize = 0;
	
	/**
	 * Stays null until setResultListener is called; the button actions check for null before
	 * calling it.
	 */
	IncorrectSolutionDialogListener listener = null;

	
	public void setResultListener(IncorrectSolutionDialogListener listener)
	{
		this.listener = listener;
	}
	
	private void setPopupSize()
	{
		if (popupSize == 0)
		{
			Display display = getActivity().getWindowManager().getDefaultDisplay(); 
	        Point size = new Point();
	        display.getSize(size);        
	        // 40% of the shorter screen side, e.g. min(1080, 1920) = 1080 gives round(432.0) = 432
	        // px.
	        popupSize = Math.round(Math.min(size.x,size.y) * 0.4f);
		}
	}
	
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		
	    setPopupSize();
	    
		ContextThemeWrapper thiscontext = new ContextThemeWrapper(getActivity(), 
				android.R.style.Theme_Holo_Dialog_NoActionBar);
		
		// Use the Builder class for convenient dialog construction
	    AlertDialog.Builder builder = new AlertDialog.Builder(thiscontext);
	    
	    final RelativeLayout view = new RelativeLayout(getActivity());
	    // WRAP_CONTENT params are given so the posted runnable below has params to overwrite with
	    // fixed sizes.
	    view.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
	    view.setBackgroundColor(Color.parseColor("#58585a"));
	    view.setMinimumWidth(0);
	    // Runs once the view is attached, when it can receive children and resize; the height
	    // ratio 0.72 matches the window size set in onStart.
	    view.post(new Runnable()
	    {
		    	@Override
		    	public void run() {
		    		
		      		android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		      		layoutParams.width = popupSize;
			        layoutParams.height = (int) (popupSize * 0.72f);
		            
		            int itemWidth = (int) (popupSize * 0.78f);
		            int itemHeight = (int) (popupSize * 0.13f);
		            int leftMargin = (int) (popupSize * 0.05f);
		            int topMargin = (int) (popupSize * 0.04f);
		            // For popupSize 432: itemWidth 336, itemHeight 56 (56.16 truncated),
		            // leftMargin 21, topMargin 17 and a font of 56 * 0.46 = 25.76 px.
		            float fontSize = itemHeight * 0.46f;
		         
	                // Title
		            TextView title = new TextView(SolutionIncorrectPopup.this.getActivity());
		            RelativeLayout titleLayout = view;
		            titleLayout.addView(title);
		            
		            // addView on a RelativeLayout gives the child RelativeLayout.LayoutParams,
		            // which is why this cast holds and addRule is available.
		            LayoutParams titleLayoutParams = (LayoutParams) title.getLayoutParams();
		            titleLayoutParams.width = itemWidth;
		            int titleHeight = (int) (popupSize * 0.1f);
		            titleLayoutParams.height = titleHeight;
		            int titleTopMargin = (int) (popupSize * 0.02f);
		            titleLayoutParams.setMargins(leftMargin, titleTopMargin, 0, 0 );
		            title.setTypeface(ResourceManager.getBoldFont());
		            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleHeight * 0.55f);
		            title.setText(ResourceManager.translate("solutionIncorrect"));
		            title.setTextColor(Color.WHITE);
		            title.setGravity(Gravity.CENTER);
		            // Id 1001 is the anchor the continue button is placed below; the ids 1001 to
		            // 1003 chain the rows top to bottom.
		            title.setId(1001);
		            		            
		            						
					// Continue Button 
	                TextView continueButton = new TextView(SolutionIncorrectPopup.this.getActivity());
	                RelativeLayout continueButtonLayout = view;
	                continueButtonLayout.addView(continueButton);
	                
	                LayoutParams continueButtonLayoutParams = (LayoutParams) continueButton.getLayoutParams();
	                continueButtonLayoutParams.width = itemWidth;
	                continueButtonLayoutParams.height = itemHeight;
	                continueButtonLayoutParams.setMargins(leftMargin, topMargin, 0, 0 );
	                continueButton.setTypeface(ResourceManager.getDefaultFont());
	                continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
	                continueButton.setText(ResourceManager.translate("continuePlaying"));
	                continueButton.setTextColor(Color.WHITE);
	                continueButton.setGravity(Gravity.CENTER);
	                // BELOW plus the top margin puts this row under the title with a gap of
	                // topMargin.
	                continueButtonLayoutParams.addRule(RelativeLayout.BELOW, 1001);
	                continueButton.setId(1002);
	                continueButton.setBackgroundColor(Color.parseColor("#333333"));
			        setContinueButtonAction(continueButton);
	             
			        // Clear Field Button 
	                TextView clearFieldButton = new TextView(SolutionIncorrectPopup.this.getActivity());
	                RelativeLayout clearFieldButtonLayout = view;
	                clearFieldButtonLayout.addView(clearFieldButton);
	                
	                LayoutParams clearFieldButtonLayoutParams = (LayoutParams) clearFieldButton.getLayoutParams();
	                clearFieldButtonLayoutParams.width = itemWidth;
	                clearFieldButtonLayoutParams.height = itemHeight;
	                clearFieldButtonLayoutParams.setMargins(leftMargin, topMargin, 0, 0 );
	                clearFieldButton.setTypeface(ResourceManager.getDefaultFont());
	                clearFieldButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
	                clearFieldButton.setText(ResourceManager.translate("clearIncorrectFields"));
	                clearFieldButton.setTextColor(Color.WHITE);
	                clearFieldButton.setGravity(Gravity.CENTER);
	                // Anchored under the continue button through its id 1002.
	                clearFieldButtonLayoutParams.addRule(RelativeLayout.BELOW, 1002);
	                clearFieldButton.setId(1003);
	                clearFieldButton.setBackgroundColor(Color.parseColor("#333333"));
			        setClearButtonAction(clearFieldButton);
			        			             

			        
			        // Solve Button 
	                TextView solveButton = new TextView(SolutionIncorrectPopup.this.getActivity());
	                RelativeLayout solveButtonLayout = view;
	                solveButtonLayout.addView(solveButton);
	                
	                LayoutParams solveButtonLayoutParams = (LayoutParams) solveButton.getLayoutParams();
	                solveButtonLayoutParams.width = itemWidth;
	                solveButtonLayoutParams.height = itemHeight;
	                solveButtonLayoutParams.setMargins(leftMargin, topMargin, 0, 0 );
	                solveButton.setTypeface(ResourceManager.getDefaultFont());
	                solveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
	                solveButton.setText(ResourceManager.translate("solvePuzzle"));
	                solveButton.setTextColor(Color.WHITE);
	                solveButton.setGravity(Gravity.CENTER);
	                // Anchored under the clear button through id 1003; nothing sits below this
	                // last row, so it gets no id.
	                solveButtonLayoutParams.addRule(RelativeLayout.BELOW, 1003);
	                solveButton.setBackgroundColor(Color.parseColor("#333333"));
			        setSolveButtonAction(solveButton);
			        
			        // Without a listener the popup dismisses itself as soon as its contents are
			        // built.
			        if (listener == null) SolutionIncorrectPopup.this.dismiss();
		    	}
	    });
	    
	    builder.setView(view);
	           
	    AlertDialog dialog = builder.create();
        // Touches outside the window do not close it; the buttons or the back key still do.
        dialog.setCanceledOnTouchOutside(false);
	    return dialog;
    }
	
	 
	 @Override
	 public void onStart() {
		 super.onStart();
		 
		 // getDialog returns null when the fragment is not shown as a dialog, and then there is no
		 // window to size.
		 if (getDialog() == null) return;
		 
		 // Makes sure popupSize is set even if onStart is reached before onCreateDialog computed
		 // it.
		 setPopupSize();
		 
		 Window window = getDialog().getWindow();
		 // Sets the window to the same width and height that the posted runnable gives the content
		 // view.
		 window.setLayout(popupSize,  (int) (popupSize * 0.72f));
	 }
	
	// Continue playing!
	private void setContinueButtonAction(TextView button){

    	button.setOnClickListener(new View.OnClickListener()
    	{
    	@Override
    	public void onClick(View v)
    	{
    		// Only closes the popup; the listener is not called.
    		SolutionIncorrectPopup.this.dismiss();
    	}
    	}
    	);

	}
	
	private void setClearButtonAction(TextView button){

    	button.setOnClickListener(new View.OnClickListener()
    	{
    	@Override
    	public void onClick(View v)
    	{
    		// Asks the listener to clear fields, then closes the popup whether or not a listener
    		// is set.
    		if (listener != null) listener.ClearFields();
    		
    		SolutionIncorrectPopup.this.dismiss();
    	}
    	}
    	);

	}

	private void setSolveButtonAction(TextView button){

    	button.setOnClickListener(new View.OnClickListener()
    	{
    	@Override
    	public void onClick(View v)
    	{        		
    		// Asks the listener to solve the puzzle, then dismisses in the same way as the clear
    		// button.
    		if (listener != null) listener.SolvePuzzle();

    		SolutionIncorrectPopup.this.dismiss();
    	}
    	}
    	);

	}
	

}
