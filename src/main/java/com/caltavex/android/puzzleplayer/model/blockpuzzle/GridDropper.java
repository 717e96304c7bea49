/*
 * Moves block shapes between the board and a floating state. MouseDown finds the shape owning the
 * piece on a board cell, removes all its pieces from puzzle.playersetpiece and records it in
 * floatingpiece. MouseUp tries to lay that shape with its top-left offset at the released cell,
 * evicting an overlapped shape. If the shape fits, it writes each board-cell to piece-cell pair
 * through puzzle.setPiece. The working flag makes a call that arrives while another runs return at
 * once.
 */
package com.caltavex.android.puzzleplayer.model.blockpuzzle;

public class GridDropper {
	public GridDropper(BlockPuzzle puzzle, BlockGrid grid){
		this.grid = grid;
		this.puzzle = puzzle;
	}
	public BlockGrid grid;

	private BlockPuzzle puzzle;
	
	/**
	 * -1 means nothing floats; otherwise an index into grid.shapes.
	 */
	public int floatingpiece = -1;
	public boolean working;
	/**
	 * With snap 3, a drop on cell (7,4) goes to (6,3), since integer division rounds down before
	 * multiplying back.
	 */
	public int snap = 1;

	public void ClearFloat(){
		floatingpiece = -1;
	}
	
	public boolean MouseUp(int clickindex){

		if(working)
			return false;
		// Returns false only when busy or nothing floats; a drop that fails to fit still returns
		// true.
		boolean success = true;
		working = true;
		if (floatingpiece != -1)
			DropOnlyPieceOnGrid(clickindex);
		else
			success = false;
		working = false;
		
		return success;
	}
	
	private void DropOnlyPieceOnGrid(int cellIndex)
	{
		if(snap != 1){
			int snapx = (int)(Math.floor(grid.castcells[cellIndex].x / snap) * snap);
			int snapy = (int)(Math.floor(grid.castcells[cellIndex].y / snap) * snap);
			HandleDrop(((BlockCell)grid.cellAt(snapx, snapy)).index);
		}else{
			HandleDrop(cellIndex);
		}
	}
	
	private void HandleDrop(int cellIndex)
	{
		int dropindex = floatingpiece;
		// Cleared before the fit test, so after a rejected drop the shape is neither floating nor
		// on the board.
		ClearFloat();
		
		if (cellIndex != -1) {
			
			BlockShape s = grid.shapes[dropindex];
			DropTry tryfit = TryPlaceShape(s, cellIndex);
			if(!tryfit.tryFailed)
			{
				if(tryfit.hitShape != -1){
					// Removing the whole overlapped shape also clears its cells that the new shape
					// does not cover.
					clearShapeInState(tryfit.hitShape);
				}
				
				setShapeInState(s, dropindex, cellIndex);
			}
		}
	}

	private void setShapeInState(BlockShape shape, int dropIndex, int cellIndex){
		BlockCell dropCell = grid.castcells[cellIndex];
		for (int fit = 0; fit < shape.cells.length; fit++) {
			int[] slot = shape.coords[fit];
			// Board position is the drop cell plus the piece cell's offset from the shape's
			// top-left corner.
			int dropx = dropCell.x + slot[0];
			int dropy = dropCell.y + slot[1];
			BlockCell cellOnBoard = (BlockCell) grid.cellAt(dropx, dropy);
			BlockCell pieceCell = grid.castcells[shape.cells[fit]];
			puzzle.setPiece(cellOnBoard.index, pieceCell.index);
		} // einde loop van cells van piece
	}
	
	/**
	 * Result of a fit test: whether it failed, and the shape index of an occupied cell it covered,
	 * or -1.
	 */
	public class DropTry{
		public boolean tryFailed;
		public int hitShape;
		public DropTry(boolean tryPlaceFailed, int hittedShape){
			tryFailed = tryPlaceFailed;
			hitShape = hittedShape;
		}
	}

	
	private DropTry TryPlaceShape(BlockShape shape, int clickedDropIndex){
		BlockCell startCell = grid.castcells[clickedDropIndex];
		boolean placefailed = false;
		int hittedShape = -1;

		int startx = startCell.x;
		int starty = startCell.y;

		// fails when a cell falls off the grid or on a giveaway with other content
		for (int fit = 0; fit < shape.cells.length; fit++) {
			int[] slot = shape.coords[fit];
			int fitx = startx + slot[0];
			int fity = starty + slot[1];
			BlockCell cellOnBoard = (BlockCell) grid.cellAt(fitx, fity);
			
			if (cellOnBoard == null) {
				placefailed = true;
				break;
			}
			// playersetpiece maps a board cell to a piece-cell index or -1; that cell's shapeIndex
			// names its shape.
			int occupant = puzzle.playersetpiece[cellOnBoard.index];
			if (occupant != -1) {
				hittedShape = grid.castcells[occupant].shapeIndex;
			}
			BlockCell cellInShape = grid.castcells[shape.cells[fit]];
			// A giveaway board cell accepts only a piece cell whose data content matches its own.
			if (cellOnBoard.giveaway && !cellOnBoard.xmlvalIs(cellInShape.xmlCellContent)) {
				placefailed = true;
				break;
			}
		} // einde loop alle pieces die de shape over het veld legt

		return new DropTry(placefailed, hittedShape);
	}
	
	
	private void clearShapeInState(int hittedShape){
		
		// Scans every board cell and empties those holding a piece of the given shape.
		for (int fit = 0; fit < puzzle.playersetpiece.length; fit++) {
			
			int before = puzzle.playersetpiece[fit];
			if (before == -1){continue;}
			BlockCell onboard = grid.castcells[before];
			if(onboard.shapeIndex==hittedShape)
				puzzle.setPiece(fit, -1);
			
		}
		
	}

	
	public void MouseDown(int clickindex){

		if(working)
			return;
		working = true;
		PickUpPieceFromBoard(clickindex);
		working = false;
	
	}

	// removes the shape at the given index from the playfield and makes it float
	private void PickUpPieceFromBoard(int pointerdownindex)
	{			
		// Touching an empty board cell leaves floatingpiece unchanged.
		int toremove = puzzle.playersetpiece[pointerdownindex];
		if(toremove == -1){
			return;
		}
				
		BlockCell cellOnBoard = grid.castcells[toremove];
		int shapeindex = cellOnBoard.shapeIndex;
		
		clearShapeInState(shapeindex);
		SetFloat(shapeindex);
	}
	
	void SetFloat(int shapeindex){
		this.floatingpiece = shapeindex;
	}
	
	/**
	 * True as soon as any of the shape's cell indices appears as a value in playersetpiece; both
	 * loops still run to the end.
	 */
	public boolean IsOnBoard(int shape){
		BlockShape tempshape = ((BlockGrid) puzzle.grid).shapes[shape];
		boolean found = false;
		for(int a = 0; a < tempshape.cells.length; a++){
			for(int i = 0; i < puzzle.playersetpiece.length; i++){
				if(tempshape.cells[a] != puzzle.playersetpiece[i])
					found = found || false;
				else
					found = true;
			}
		}
		return found;
	}
	
	
}
