/*
 * Drives a filippine puzzle on a PuzzlePanel with the same flow as the crossword controller. Init
 * binds the puzzle, registers this controller as listener and checks the grid at once. Start
 * installs the touch handler and then loads the model's settings. Each finger lift ends a
 * selection, re-checks every fillable cell and requests a full redraw. A full grid leads either to
 * the end screen or to the incorrect-solution popup.
 */
package com.caltavex.android.controller;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.caltavex.android.puzzleplayer.IncorrectSolutionDialogListener;
import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.PuzzleType;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.filippine.Filippine;
import com.caltavex.android.puzzleplayer.model.filippine.FilippineCell;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.view.EndScreenPopup;
import com.caltavex.android.puzzleplayer.view.SolutionIncorrectPopup;

import java.util.Date;

public class FilippineController extends Controller
{
	Filippine filippine;
	/**
	 * True once a check finds every fillable cell filled; touches then re-run the check before any
	 * selection.
	 */
	boolean isSolved = false;
	
	public FilippineController(PuzzlePanel puzzlePanel)
	{
		panel = puzzlePanel;
	}

	@Override
	public void Init(Puzzle puzzle) {
		super.Init(puzzle);

		// The cast throws ClassCastException for a puzzle of another kind.
		filippine = (Filippine)puzzle;
		filippine.AddPuzzleListener(this);

		panel.setPuzzle(filippine);

		// Checking during Init means a grid loaded already full shows its popup immediately.
		checkSolution();
	}

	@Override
	public void Start() {
		super.Start();
		
		invalidateFullGrid();
		
		panel.setOnTouchListener(new View.OnTouchListener() {
			// Time of the previous finger lift, kept per listener so double taps can be detected.
			private long lastClickTime = 0L;

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// On a solved grid the touch first re-runs the check, and a still-full grid
				// consumes the touch.
				if (isSolved) {
					if(checkSolution())
						return true;
				}
				  if(event.getAction() == MotionEvent.ACTION_DOWN){
					  filippine.selectionStart(event.getX(), event.getY());
					  panel.invalidate();
				  }else if(event.getAction() == MotionEvent.ACTION_MOVE){
					  // not used at the moment
				  }else if(event.getAction() == MotionEvent.ACTION_UP){
					  long clickTime = System.currentTimeMillis();
					  // For lifts at 2000 ms and 2350 ms the gap is 350 ms, which is under 400, so
					  // selectionEnd is told this is a double tap.
					  filippine.selectionEnd(event.getX(), event.getY(), clickTime - lastClickTime < 400L);
					  lastClickTime = clickTime;
					  checkSolution();
					  invalidateFullGrid();
				  }
				
				return true;
			}
		});
		
		// Settings load last, after the touch handler is installed and a full redraw has been
		// requested.
		filippine.LoadSettings();
	}
	
	/**
	 * Returns false at the first empty fillable cell, with no popup and isSolved unchanged; a full
	 * grid sets isSolved from whether every value matches its cell's answer, and returns true.
	 */
	protected boolean checkSolution() {
		boolean solved = true;
		
		for(int x = 0; x < filippine.getGrid().getWidth(); ++x){
			for(int y = 0; y < filippine.getGrid().getHeight(); ++y){
				FilippineCell cell = (FilippineCell)filippine.getGrid().cellAt(x,y);
				if(cell.isFillable()){
					if(cell.getFilledValue() != null){
						if(!cell.getFilledValue().equals( cell.getValue() )){
							solved = false;
						}
					}else{
						return false;
					}
				}
			}
		}
		
		isSolved = solved;
		
		if(isSolved){
			PuzzleStateChanged("filled");
			
			filippine.showResetButton(false);
			
			// If the last end screen opened at 8000 ms, a success at 8500 ms opens none, while one
			// at 9200 ms opens another.
			if (new Date().getTime() - previousPopupOpenTime > 1000) {
				previousPopupOpenTime = new Date().getTime();

                ShowEndscreenPopup();
			}

		}
        else {
            showIncorrectSolutionPopup();
        }
		return true;
	}

    protected void ShowEndscreenPopup() {
        int color = Color.rgb(76, 65, 132);
        // Concatenating with an empty string turns the PuzzleType constant into its string form,
        // which the end screen receives as its type argument.
        String type = PuzzleType.Filippine+"";
        EndScreenPopup popup = new EndScreenPopup(color, type, filippine.getPuzzleType(), filippine.getLevel(), controllerListener,panel.getPuzzle().isFreePuzzle());
        popup.show(((Activity)App.context()).getFragmentManager(), "endscreen");
    }

    public void showIncorrectSolutionPopup()
    {

        SolutionIncorrectPopup popup = new SolutionIncorrectPopup();
        popup.show(((Activity)App.context()).getFragmentManager(), "");
        popup.setResultListener(new IncorrectSolutionDialogListener() {
            @Override
            public void SolvePuzzle() {
                // Solving through the model and then re-checking sends the grid through the
                // end-screen path.
                filippine.solvePuzzle();
                checkSolution();
            }

            @Override
            public void ClearFields() {
                filippine.clearFields();
            }
        });

    }


    @Override
	public void ReloadPuzzle(final Puzzle puzzle)
	{
		// View.post runs the re-initialisation on the UI thread, followed by a full redraw.
		panel.post(new Runnable() {
			@Override
			public void run() {
				Init(puzzle);
				invalidateFullGrid();
			}
		});
	}
	
	private void invalidateFullGrid() {
		// The full-redraw flag makes the next draw repaint the whole grid, not only the changed
		// parts.
		filippine.setFullRedraw(true);
		panel.invalidate();
	}

	@Override
	public void PuzzleDataChanged() {
		super.PuzzleDataChanged();
		
		invalidateFullGrid();
	}

}
