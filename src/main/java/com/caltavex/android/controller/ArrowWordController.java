/*
 * Drives an arrow-word puzzle on a PuzzlePanel. Init binds the puzzle to the panel and registers
 * this controller as its listener. Start installs the touch handler that turns taps into
 * selections. After each finger lift, checkSolution scans every grid cell, then opens either the
 * end screen or the incorrect-solution popup, and the whole grid is marked for redraw. Init must
 * run before Start, because the touch handler and the redraw helper use the arrowWord field that
 * Init sets.
 */
package com.caltavex.android.controller;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.caltavex.android.puzzleplayer.IncorrectSolutionDialogListener;
import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.arrowword.ArrowWord;
import com.caltavex.android.puzzleplayer.model.arrowword.ArrowWordCell;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.view.EndScreenPopup;
import com.caltavex.android.puzzleplayer.view.SolutionIncorrectPopup;

import java.util.Date;

public class ArrowWordController extends Controller
{
	ArrowWord arrowWord;
	/**
	 * Set by checkSolution once every fillable cell holds a value; while it is true, a touch
	 * re-runs the check before any selection.
	 */
	boolean isSolved = false;

	public ArrowWordController(PuzzlePanel puzzlePanel)
	{
		panel = puzzlePanel;
	}

	@Override
	public void Init(Puzzle puzzle) {
		super.Init(puzzle);

		// The cast throws ClassCastException if this controller is given a puzzle of another kind.
		arrowWord = (ArrowWord)puzzle;
		arrowWord.AddPuzzleListener(this);

		panel.setPuzzle(arrowWord);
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

				// On a solved grid the check runs again, and while every fillable cell is still
				// filled it returns true, so the touch is consumed without reaching the selection
				// code.
				if (isSolved) {
					if(checkSolution())
						return true;
				}
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					arrowWord.selectionStart(event.getX(), event.getY());
					panel.invalidate();
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					// not used at the moment
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					long clickTime = System.currentTimeMillis();
					// The third argument marks a double tap: with a previous lift at 1000 ms and
					// this one at 1300 ms, the gap of 300 ms is under 400, so it is true.
					arrowWord.selectionEnd(event.getX(), event.getY(), clickTime - lastClickTime < 400L);
					lastClickTime = clickTime;
					checkSolution();
					invalidateFullGrid();
				}


				return true;
			}
		});

		// Settings load last, after the touch handler is installed and the first full redraw has
		// been requested.
		arrowWord.LoadSetting();
	}
	
	/**
	 * Returns false as soon as a fillable cell is empty, leaving isSolved unchanged and showing no
	 * popup; otherwise it sets isSolved from whether every filled value equals the cell's answer,
	 * and returns true either way.
	 */
	private boolean checkSolution() {
		boolean solved = true;
		
		for(int x = 0; x < arrowWord.getGrid().getWidth(); ++x){
			for(int y = 0; y < arrowWord.getGrid().getHeight(); ++y){
				ArrowWordCell cell = (ArrowWordCell)arrowWord.getGrid().cellAt(x,y);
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
            arrowWord.showResetButton(false);
             PuzzleStateChanged("filled");
            int color = Color.rgb(255, 205, 0);

            // Limits the end screen to one per second: if the last one opened at 5000 ms, a
            // success at 5800 ms shows nothing, while one at 6100 ms opens it.
            if (new Date().getTime() - previousPopupOpenTime > 1000) {
                previousPopupOpenTime = new Date().getTime();
                EndScreenPopup popup = new EndScreenPopup(color, "arrowword", arrowWord.getPuzzleType(), arrowWord.getLevel(), controllerListener, panel.getPuzzle().isFreePuzzle());
                popup.show(((Activity) App.context()).getFragmentManager(), "endscreen");
            }
        } else {
            // Reached only when the grid is full but at least one value differs from its cell's
            // answer.
            showIncorrectSolutionPopup();
        }

		return true;
	}
    public void showIncorrectSolutionPopup()
    {
        SolutionIncorrectPopup popup = new SolutionIncorrectPopup();
        popup.show(((Activity) App.context()).getFragmentManager(), "");
        popup.setResultListener(new IncorrectSolutionDialogListener() {
            @Override
            public void SolvePuzzle() {
                // Solving through the model and then re-checking sends a now complete grid through
                // the end-screen path.
                arrowWord.solvePuzzle();
                checkSolution();
            }

            @Override
            public void ClearFields() {
                arrowWord.clearFields();
            }
        });

    }

	@Override
	public void ReloadPuzzle(final Puzzle puzzle)
	{
		// View.post defers the re-initialisation to the UI thread; a full redraw then follows.
		panel.post(new Runnable() {
			@Override
			public void run() {
				Init(puzzle);
				invalidateFullGrid();
			}
		});
	}

	
	private void invalidateFullGrid() {
		// Setting the full-redraw flag before invalidating makes the next draw repaint the whole
		// grid, not only the changed parts.
		arrowWord.setFullRedraw(true);
		panel.invalidate();
	}

	@Override
	public void PuzzleDataChanged() {
		super.PuzzleDataChanged();
		
		invalidateFullGrid();
	}

}
