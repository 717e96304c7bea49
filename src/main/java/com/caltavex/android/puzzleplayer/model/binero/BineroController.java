/*
 * Connects a BineroPuzzle to the panel. Init loads the counter setting, prepares the grid and
 * count arrays, builds the validator and renderer, and validates. Start installs a touch listener
 * that reacts only to finger lifts. Each lift either hints or cycles a cell, then revalidates,
 * redraws and checks the style's buttons.
 */
package com.caltavex.android.puzzleplayer.model.binero;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.BaseStyle;
import com.caltavex.android.puzzleplayer.model.shared.JSController;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

public class BineroController extends JSController{

	private BineroPuzzle puzzle;
	private BineroValidator validator;
	private BineroRenderer renderer;
	/**
	 * Whether row and column counters are shown. It is stored under "binero_countervis".
	 */
	boolean countervis;
	/**
	 * When set, a tap copies the cell's xml value instead of cycling it. The solve button toggles
	 * it.
	 */
	boolean hintmode;
	
	public BineroController(PuzzlePanel panel) {
		super("bineroclassic.html");
		this.panel = panel;
	}

	@Override
	public void Init(Puzzle puzzle) {
		super.Init(puzzle);
		countervis = StringToBool(LoadSetting("binero_countervis", "0"));
		this.puzzle = (BineroPuzzle) puzzle;
		puzzle.AddPuzzleListener(this);
		panel.setPuzzle(puzzle);
		((BineroGrid)this.puzzle.grid).Init();
		this.puzzle.PrepGridDepedancies();
		// Must follow PrepGridDepedancies, which allocates the count arrays.
		UpdateCount();
		validator = new BineroValidator((BineroPuzzle) this.puzzle);
		renderer = new BineroRenderer(this.puzzle, this);
		this.puzzle.renderer = renderer;
		// Runs after the renderer is built because a solved result uses renderer.style.
		ValidatePuzzleState();
	}
	
	/**
	 * countY[row] and countX[column] hold the number of "0" cells at [0] and "1" cells at [1].
	 * Example: a row of "0", "1", "", "1" gives [1, 2].
	 */
	private void UpdateCount() {
		for(int n = 0;n < puzzle.grid.height;n++)
		{
			puzzle.countY[n][0] = 0;
			puzzle.countY[n][1] = 0;
			for(int m = 0;m < puzzle.grid.width;m++)
			{
				if(((BineroCell)puzzle.grid.cellAt(m, n)).PlayervalIs("1"))puzzle.countY[n][1]++;
				else if(((BineroCell)puzzle.grid.cellAt(m, n)).PlayervalIs("0"))puzzle.countY[n][0]++;
			}
		}
		for(int n = 0;n < puzzle.grid.width;n++)
		{
			puzzle.countX[n][0] = 0;
			puzzle.countX[n][1] = 0;
			for(int m = 0;m < puzzle.grid.height;m++)
			{
				if(((BineroCell)puzzle.grid.cellAt(n, m)).PlayervalIs("1"))puzzle.countX[n][1]++;
				else if(((BineroCell)puzzle.grid.cellAt(n, m)).PlayervalIs("0"))puzzle.countX[n][0]++;
			}
		}
		
	}

	@Override
	public void Start() {
		super.Start();
		this.invalidateFullGrid();
		panel.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Returning true for every event keeps the later ACTION_UP coming to this
				// listener.
				if(event.getAction() == MotionEvent.ACTION_UP){
					onUp(event.getX(), event.getY());
					invalidateFullGrid();
				}
				return true;
			}
		});
		countervis = JSController.loadSetting("binero_countervis").equals("1");
		ValidatePuzzleState();
	}
	
	private void showSettingsDialog() {
		DialogInterface.OnClickListener yesnoListener = new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		        if(which == DialogInterface.BUTTON_POSITIVE)
		        {
		        	// The value is saved to both setting stores because Init and Start read from
		        	// different ones.
		        	countervis ^= true;
		        	JSController.saveSetting("binero_countervis", (countervis)?"1":"0");
		        	SaveSetting("binero_countervis", countervis);
		        	invalidateFullGrid();
		        }
		    }
		};
		AlertDialog settingsDialog = new AlertDialog.Builder(App.context())
			  .setMessage(ResourceManager.translate((countervis)?"binero_disable_counters":"binero_enable_counters"))
			  .setPositiveButton(ResourceManager.translate("yes"), yesnoListener)
			  .setNegativeButton(ResourceManager.translate("no"), yesnoListener)
			  .show();
		// The message view can be found only after show().
		TextView tv = (TextView)settingsDialog.findViewById(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
		// The dialog is sized at 40% of the larger puzzle dimension.
		int dimension = Math.round(Math.max(puzzle.width, puzzle.height)*0.4f);
        settingsDialog.getWindow().setLayout(dimension, dimension);

	}
	
	public void onUp(float x, float y) {		
		if(MayHandleInput())
		{
			BineroCell touchedcell = (BineroCell)puzzle.grid.getCellByPoint(x, y);
			// Giveaway cells and touches outside cells are ignored, but validation and the button
			// check still run.
			if(touchedcell != null && !touchedcell.giveaway){
				if(hintmode)HintPressed(touchedcell);
				else IterateCellContent(touchedcell);
			}
			ValidatePuzzleState();
			invalidateFullGrid();
			OtherButtonsClick(renderer.style, x, y);
		}else{
			// Once solved, a tap inside the grid shows the solved result again.
			if(this.puzzle.grid.drawRect.contains(x, y))
				if(puzzle.solved){
					OnPuzzleSolved(renderer.style, "binero", "classic", true);
				}
		}
	}
	
	private void IterateCellContent(BineroCell touchedcell) {
		Log.w("iter", touchedcell.playerval);
		// Cycles "" → "0" → "1" → "". Any other value goes back to "".
		if(touchedcell.PlayervalIs(""))touchedcell.setValue("0");
		else if(touchedcell.PlayervalIs("0"))touchedcell.setValue("1");
		else touchedcell.setValue("");
	}

	private void HintPressed(BineroCell cell)
	{
		cell.setValue(cell.xmlCellContent);
	}
	
	@Override
	public void OtherButtonsClick(BaseStyle style, float x, float y) {
		super.OtherButtonsClick(style, x, y);
		if(this.renderer.style.solveButtonRect != null)
			if(this.renderer.style.solveButtonRect.contains(x, y))
		{
			hintmode = !hintmode;
		}
		if(this.renderer.style.counterButtonRect != null)
			if(this.renderer.style.counterButtonRect.contains(x, y))
		{
			showSettingsDialog();
		}
	}

	@Override
	public void ValidatePuzzleState() {  
		UpdateCount(); 
		this.puzzle.filled = validator.IsGridFilled();
		Log.w("filled", this.puzzle.filled+"");
		if(puzzle.filled)
		{
			this.puzzle.solved = validator.IsPuzzleSolved();
			Log.w("solved", puzzle.solved+"");
	        if (puzzle.solved) {
	        	OnPuzzleSolved(renderer.style, "binero", "classic", true);
	        } else {
	    		FireDelayedIncorrectWindow(puzzle);
	        }
		}else if(!puzzle.solved){ 
			CheckPuzzleState();
		}
	}
	
	/**
	 * Notifies at most once per call, and only if some non-giveaway cell has a value.
	 */
	private void CheckPuzzleState() {
		BineroGrid g = (BineroGrid)this.puzzle.grid;
		for(int n = 0;n < g.castcells.length;n++)
		{
			if(!g.castcells[n].giveaway)
			{
				if(!g.castcells[n].PlayervalIs(""))
				{
					puzzle.NotifyPartiallyFilled();
					break;
				}
			}
		}
	}

	private boolean MayHandleInput(){
		if (isSuspended) { return false; }
		return !puzzle.solved;
	}
	
	public void ReloadPuzzle(final Puzzle puzzle) {
		// Posting to the panel runs Init on the panel's thread.
		panel.post(new Runnable() {
			public void run() {
				BineroController.this.Init(puzzle);
				invalidateFullGrid();
			}
		});
	}
	
	public void PuzzleDataChanged() {
		super.PuzzleDataChanged();
		invalidateFullGrid();
	}
}
