/*
 * Connects a Hitori puzzle to its panel: Init wires the puzzle, grid, validator and renderer, and
 * Start installs a touch listener. Each finger release flows through onUp, which changes a cell,
 * re-runs validation and redraws. A tap cycles a cell's mark or, in hint mode, sets it to its
 * solution value; the solve button toggles hint mode. Init must run before Start, since onUp and
 * validation use the renderer and validator it creates.
 */
package com.caltavex.android.puzzleplayer.model.hitori;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.BaseStyle;
import com.caltavex.android.puzzleplayer.model.shared.JSController;

public class HitoriController extends JSController {

	private HitoriPuzzle puzzle;
	private HitoriRenderer renderer;
	private HitoriValidator validator;

	boolean hintmode;

	public HitoriController(PuzzlePanel panel) {
		super("hitoriclassic.html");
		this.panel = panel;
	}

	/**
	 * Order matters: the grid is initialised before the validator and renderer are built from it,
	 * and puzzle.renderer is set last because the puzzle's Draw and postMeasurement read it.
	 */
	public void Init(Puzzle puzzle) {
		super.Init(puzzle);
		this.puzzle = (HitoriPuzzle) puzzle;
		puzzle.AddPuzzleListener(this);
		panel.setPuzzle(puzzle);

		((HitoriGrid) this.puzzle.grid).Init();

		this.puzzle.PrepGridDepedancies();

		validator = new HitoriValidator(this.puzzle);
		renderer = new HitoriRenderer(this.puzzle, this);
		this.puzzle.renderer = renderer;
	}

	public void Start() {
		super.Start();
		invalidateFullGrid();

		View.OnTouchListener onTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only finger release acts; returning true consumes every event so the panel keeps
				// receiving the rest of the gesture.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					onUp(event.getX(), event.getY());
					invalidateFullGrid();
				}

				return true;
			}
		};

		panel.setOnTouchListener(onTouchListener);

		ValidatePuzzleState();
	}

	public void onUp(float x, float y) {
		if (MayHandleInput()) {

			HitoriCell cell = (HitoriCell) puzzle.grid.getCellByPoint(x, y);

			if (cell != null && cell.giveaway == false) {
				if (hintmode) {
					HintPressed(cell);
				} else {
					IterateCellContent(cell);
				}
			}

			ValidatePuzzleState();
			invalidateFullGrid();

			// Buttons are checked after the cell is handled, so a hint-mode toggle only affects
			// the next tap.
			OtherButtonsClick(renderer.style, x, y);

		} else if (puzzle.grid.drawRect.contains(x, y) && puzzle.solved) {
			OnPuzzleSolved(renderer.style, "hitori", "classic", true);
		}
	}

	private void IterateCellContent(HitoriCell cell) {
		Log.w("iter", cell.playerval);

		// Cycles empty to "0" (white) to "1" (black) and back to empty; "1" means black, as in
		// HintPressed and the factory.
		if (cell.PlayervalIs("")) {
			cell.setValue("0");
		} else if (cell.PlayervalIs("0")) {
			cell.setValue("1");
		} else {
			cell.setValue("");
		}
	}

	private void HintPressed(HitoriCell cell) {
		if (cell.isblack) {
			cell.setValue("1");
		} else {
			cell.setValue("0");
		}
	}

	@Override
	public void OtherButtonsClick(BaseStyle style, float x, float y) {
		super.OtherButtonsClick(style, x, y);

		if (renderer.style.solveButtonRect != null
				&& renderer.style.solveButtonRect.contains(x, y)) {
			hintmode = !hintmode;
		}
	}

	public void ValidatePuzzleState() {
		puzzle.filled = validator.IsGridFilled();

		Log.w("filled", puzzle.filled + "");

		if (puzzle.filled) {
			puzzle.solved = validator.IsPuzzleSolved();
			Log.w("solved", puzzle.solved + "");
			if (puzzle.solved) {
				OnPuzzleSolved(renderer.style, "hitori", "classic", true);
			} else {
				FireDelayedIncorrectWindow(puzzle);
			}
		} else {
			if (!puzzle.solved) {
				CheckPuzzleState();
			}
		}
	}

	private void CheckPuzzleState() {
		HitoriGrid grid = (HitoriGrid) puzzle.grid;
		// Reached only when the grid is unfilled and unsolved; one non-empty cell is enough to
		// report partial progress, so the loop stops at the first.
		for (int i = 0; i < grid.castcells.length; i++) {
			if (!grid.castcells[i].PlayervalIs("")) {
				puzzle.NotifyPartiallyFilled();
				break;
			}
		}
	}

	private boolean MayHandleInput() {
		if (isSuspended) {
			return false;
		} else {
			return !puzzle.solved;
		}
	}

	public void ReloadPuzzle(final Puzzle puzzle) {
		// Posting to the panel's message queue makes re-initialisation run on the UI thread rather
		// than the caller's.
		panel.post(new Runnable() {
			@Override
			public void run() {
				Init(puzzle);
				invalidateFullGrid();
			}
		});
	}

	@Override
	public void PuzzleDataChanged() {
		super.PuzzleDataChanged();
		invalidateFullGrid();
	}

}
