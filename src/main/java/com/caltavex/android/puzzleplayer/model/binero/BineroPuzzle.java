/*
 * Holds a Binero puzzle's grid plus transient state that is rebuilt at run time. The state covers
 * the filled and solved flags set by the controller's validation and the row and column counts.
 * Drawing and measuring go to the renderer, which the controller sets.
 */
package com.caltavex.android.puzzleplayer.model.binero;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.JSPuzzle;

import java.io.Serializable;

import org.w3c.dom.Document;

public class BineroPuzzle extends Puzzle implements Serializable , JSPuzzle{

	private static final long serialVersionUID = -6174832411922051633L;

	transient BineroRenderer renderer;
	public transient boolean filled;
	public transient boolean solved;
	/**
	 * Sized [height][2] and [width][2]. Index 0 counts "0" cells and index 1 counts "1" cells.
	 */
	public transient int[][] countY;
	public transient int[][] countX;

	@Override
	public void init(){
		super.init();
	}

	public void LoadFromXml(Document doc) {
		BineroFactory.Load(this, doc);
	}
	
	/**
	 * Arrays are allocated on the first call with a grid, and later calls keep them.
	 */
	void PrepGridDepedancies(){
		if (grid != null) {
	    	if (countY == null) {
	    		countY = new int[grid.height][2];
	    		countX = new int[grid.width][2];
	    	}
	    }
	}
	
	@Override
	protected void resetMeasurement() {
		super.resetMeasurement();
	}
	
	/**
	 * Requires renderer to be set, which happens in the controller's Init.
	 */
	@Override
	protected void postMeasurement() {
	    renderer.style.Resize(this);
	}	
	
	@Override
	public void Draw(Canvas c, Paint p) {
		super.Draw(c, p);
		renderer.Draw(c, p);
	}
	
	
	@Override
	public void solvePuzzle() {
		for (int x = 0; x < grid.width; x++)
		for (int y = 0; y < grid.height; y++) {
			BineroCell cell = (BineroCell)grid.cellAt(x,y);
			if (cell == null || cell.giveaway) continue;
			cell.setValue(cell.xmlCellContent);
		}
		NotifyListeners();		
	}

	public boolean isSolved() {
		return false;
	}
	
	public void EraseWrongCells()
	{
		for(int n = 0;n < grid.width;n++)
			for(int m = 0;m < grid.height;m++)
			{
				BineroCell current = (BineroCell)grid.cellAt(n,m);
				if((current == null) || current.giveaway) continue;
				if(!current.PlayervalIs(current.xmlCellContent))
				{
					current.setValue("");
				}
			}
		NotifyListeners();
	}

	@Override
	public boolean IsSolved() {
		return this.solved;
	}

	@Override
	public boolean IsGridFilled() {
		return this.filled;
	}
	
	
}
