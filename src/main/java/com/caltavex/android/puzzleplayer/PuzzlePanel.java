/*
 * A custom view that renders one Puzzle. On each draw pass it hands its current size to the
 * puzzle, which paints itself with a shared anti-aliased paint. Nothing is drawn until setPuzzle
 * has been called.
 */
package com.caltavex.android.puzzleplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

public class PuzzlePanel extends View {

	Puzzle puzzle;
	Paint paint;

	public PuzzlePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(ResourceManager.getDefaultFont());
	}

	public void setPuzzle(Puzzle puzzle) {
		this.puzzle = puzzle;
	}

	public Puzzle getPuzzle() {
		return puzzle;
	}

	/**
	 * Needs a puzzle to have been set first.
	 */
	public void setPuzzleDrawInCenter(boolean flag) {
		puzzle.setDrawinCenter(flag);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (puzzle != null) {
			// The size is passed on every frame so that Puzzle.measureCanvas can spot a resized
			// view and lay out again.
			puzzle.setViewWidth(getWidth());
			puzzle.setViewHeight(getHeight());
			puzzle.Draw(canvas, paint);
		}
	}
}
