/*
 * A Kakuro puzzle model holding the clues, the solved and filled flags that the controller
 * recomputes, and the renderer. After loading from XML, PrepGridDepedancies walks the grid from
 * each clue to record the cell indices of its right and down runs; controller highlighting and
 * combination lookup read these runs. Drawing and measurement go through the renderer, and
 * solvePuzzle and EraseWrongCells rewrite cell values and then notify listeners once.
 */
package com.caltavex.android.puzzleplayer.model.kakuro;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.caltavex.android.puzzleplayer.model.Grid;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.JSPuzzle;

import java.io.Serializable;
import java.util.Vector;

import org.w3c.dom.Document;

public class KakuroPuzzle extends Puzzle implements Serializable, JSPuzzle{


	private static final long serialVersionUID = -6174832411922051633L;
	/**
	 * Not serialized; the controller's validation sets them again after loading.
	 */
	public transient boolean solved;
	public transient boolean filled;
	public KakuroClue[] clues;
	/**
	 * Assigned by the controller's Init; Draw and postMeasurement need it set.
	 */
	transient KakuroRenderer renderer;
	

	@Override
	public void init() {
		super.init();
	}

	public void LoadFromXml(Document xml) {
		KakuroFactory.Load(this,xml);

	}

	void PrepGridDepedancies()
	{
		//set cell clue dependencies
		this.LoadRegions();
	}
	
	/**
	 * Only positive sums get a run, so a zero sum leaves that region null.
	 */
	private void LoadRegions() {
		for (int cluei = 0; cluei < this.clues.length; cluei++)
		{
			KakuroClue clue = this.clues[cluei];
			if (clue.right > 0)
			{
				Log.w("R region",""+clue.x+" "+clue.y);
				clue.rightregion = this.FindRegion(clue, this.grid, 1, 0);
			}
			if (clue.down > 0)
			{
				Log.w("D region",""+clue.x+" "+clue.y);
				clue.downregion = this.FindRegion(clue, this.grid, 0, 1);
			}
		}
	}
	/**
	 * Steps from the neighbour of the clue in direction (dx,dy) and collects indices until it goes
	 * off the grid, reaches a hidden cell or reaches another clue. The order is kept, so result[0]
	 * is the cell next to the clue. For example, a clue at (2,1) with playable (3,1) and (4,1) and
	 * a clue at (5,1) gives two indices.
	 */
	private int[] FindRegion(KakuroClue clue, Grid grid, int dx, int dy) {
		
		int x = clue.x + dx;
		int y = clue.y + dy;
		
		Vector<Integer> region = new Vector<Integer>(6);
		KakuroCell cell = (KakuroCell)grid.cellAt(x, y);
		
		while (cell!=null && cell.visible && cell.clue ==null)
		{
			Log.w("region",""+cell.index);
			region.add(cell.index);
			x = x + dx;
			y = y + dy;
			cell = (KakuroCell)grid.cellAt(x, y);
		}
		
		int len = region.size();
		int[] result = new int[len];
		for (int regioncellindex = 0; regioncellindex < len; regioncellindex++)
		{
			Integer in = region.get(regioncellindex);
			result[regioncellindex] = in;
		}
		return result;
	}

	@Override
	protected void resetMeasurement() {
		super.resetMeasurement();
		
	}


	@Override
	protected void postMeasurement() {
		renderer.style.Resize(renderer,this);
	}

	public boolean isSolved() {
		return false;
	}
	@Override
	public void Draw(Canvas canvas, Paint p) {
		super.Draw(canvas,p);
		renderer.Draw(canvas, p);
	}
	@Override
	public boolean IsSolved() {
		return this.solved;
	}

	@Override
	public boolean IsGridFilled() {
		return this.filled;
	}
	/**
	 * Writes the solution into every cell that is not a giveaway, then notifies listeners once.
	 */
	@Override
	public void solvePuzzle() {
		
		
			for (int x = 0; x < this.width; x++)
			{
				for (int y = 0; y < this.height; y++)
				{
					KakuroCell cell = (KakuroCell)grid.cellAt(x, y);
					if (cell!=null && !cell.giveaway)
					{
						cell.setValue(cell.xmlCellContent);
					}
				}
			}
			this.NotifyListeners();
		
	}
	/**
	 * Empties each non-giveaway cell whose entry differs from its solution. Each erase also clears
	 * the numpad highlight through the renderer's controller, and listeners are notified once at
	 * the end.
	 */
	@Override
	public void EraseWrongCells() {
	
			for (int x = 0; x < grid.width; x++)
			{
				for (int y = 0; y < grid.height; y++)
				{
					KakuroCell cell = (KakuroCell)grid.cellAt(x, y);
					if (cell!=null && !cell.giveaway && !cell.PlayervalIs(cell.xmlCellContent))
					{
						cell.setValue("");
						renderer.ctrl.numpad.clearSelection();
					}
				}

			}
			this.NotifyListeners();
		
	}
}
