/*
 * Hitori puzzle model: it loads through HitoriFactory and draws via a renderer that the controller
 * assigns. Its filled and solved flags are written by HitoriController.ValidatePuzzleState.
 * solvePuzzle and EraseWrongCells compare each non-giveaway cell with its isblack solution and
 * notify listeners afterwards.
 */
package com.caltavex.android.puzzleplayer.model.hitori;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.JSPuzzle;

import java.io.Serializable;

import org.w3c.dom.Document;

public class HitoriPuzzle extends Puzzle implements Serializable, JSPuzzle {

	private static final long serialVersionUID = -6174832411922051633L;

	/**
	 * These fields are transient, so after deserialization the renderer is null and the flags are
	 * false until the controller's Init and validation run again; postMeasurement and Draw need
	 * the renderer set.
	 */
	transient HitoriRenderer renderer;
	
	public transient boolean filled;
	public transient boolean solved;
	
	public HitoriPuzzle() {
					
	}
	
	public void init() {
		super.init();
	}

	public void LoadFromXml(Document doc) {
		HitoriFactory.Load(this, doc);
	
	}

	protected void resetMeasurement() {
		super.resetMeasurement();
	}

	protected void postMeasurement() {
		renderer.style
				.Resize(this);
	}

	public void Draw(Canvas c, Paint paint) {
		super.Draw(c, paint);
		renderer.Draw(c, paint);
	}
	
	void PrepGridDepedancies() {
		
	}



	public void solvePuzzle() {
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				HitoriCell cell = (HitoriCell) grid.cellAt(x, y);
				if (cell != null) {
					if (cell.giveaway == false) {
						if(cell.isblack)
						{
							cell.setValue("1");
						}
						else
						{
							cell.setValue("0");
						}						
					}					
				} 
			}
		}
		NotifyListeners();
	}

	/**
	 * Non-giveaway cells whose mark differs from the solution, including empty ones, are set to
	 * empty. For example, a white cell marked "1" is cleared, while a black cell marked "1" is
	 * kept.
	 */
	public void EraseWrongCells() {
		for (int x = 0; x < grid.width; x++) {
			for (int y = 0; y < grid.height; y++) {
				HitoriCell cell = (HitoriCell) grid.cellAt(x, y);
				if (cell != null) {
					if (cell.giveaway == false) {
						if(cell.isblack)
						{
							if(!cell.PlayervalIs("1"))
								cell.setValue("");
						}
						else
						{
							if(!cell.PlayervalIs("0"))
								cell.setValue("");
						}
					}
				}
			}
		}
		NotifyListeners();
	}

	@Override
	public boolean IsSolved() {
		return solved;
	}

	@Override
	public boolean IsGridFilled() {
		return filled;
	}

	public boolean isSolved() {
		return false;
	}



}
