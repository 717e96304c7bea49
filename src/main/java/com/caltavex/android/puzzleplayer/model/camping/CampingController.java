/*
 * Turns touches on the camping panel into changes of cell values and tree connections, then
 * revalidates and redraws. Init must run before Start, since it wires the puzzle, validator,
 * counter UI and renderer that the touch handlers use. A down starts either a drag from a "1" cell
 * or a paint drag over other cells; moves extend it. An up counts as a click when it lands on the
 * start cell; otherwise it completes a tree connection or just revalidates. Each edit ends in
 * ValidatePuzzleState, which recounts, checks fill and solution and reports the result.
 */
package com.caltavex.android.puzzleplayer.model.camping;

import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.BaseStyle;
import com.caltavex.android.puzzleplayer.model.shared.GridHelper;
import com.caltavex.android.puzzleplayer.model.shared.JSController;
import com.caltavex.android.puzzleplayer.model.shared.MouseState;

import java.util.Vector;

public class CampingController extends JSController {
	private CampingPuzzle puzzle;
	/**
	 * Point of the previous move in a paint drag; null until the first move, so the first move
	 * fills no in-between cells.
	 */
	private Point lastmove;
	private boolean grassmode;
	/**
	 * Set when the drag began on a "3" cell: the drag then turns "3" into "0", otherwise "0" into
	 * "3", for the whole drag.
	 */
	private boolean startdragasgrass;
	private CampingRenderer renderer;
	
	private boolean mousedown;
	CampingValidator validator;
	/**
	 * Toggled by the solve button: clicks then restore the data value instead of cycling, and
	 * moves are ignored.
	 */
	boolean hintmode;
	private CampingCounterUI counterui;
	
	public CampingController(PuzzlePanel aPanel) {
		super("campingclassic.html");
		panel = aPanel;
	}
			
	public void Init(Puzzle aPuzzle) {
		super.Init(aPuzzle);
		puzzle = (CampingPuzzle) aPuzzle;		
		puzzle.AddPuzzleListener(this);

		panel.setPuzzle(puzzle);

		((CampingGrid) puzzle.grid).Init();
		
		
		validator = new CampingValidator();
		
		counterui = new CampingCounterUI(puzzle);

		// Counted before the renderer is built, as the renderer takes counterui.
		counterui.CountAll(((CampingGrid) puzzle.grid));

		renderer = new CampingRenderer(puzzle, counterui, this);
		puzzle.renderer = renderer;
		
	}
	
	
	public void Start() {
		
		super.Start();
	
		invalidateFullGrid();

		panel.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					StartDrag(event.getX(), event.getY());
					panel.invalidate();

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

					onMove(event.getX(), event.getY());

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

					onUp(event.getX(), event.getY());
					
					invalidateFullGrid();
				}

				return true;
			}
		});
		
		this.ValidatePuzzleState();
	}
		
	

	public void onUp(float rawx, float rawy){
		
		// While input is blocked, an up inside the grid of a solved puzzle repeats the solved
		// notice.
		if (MayHandleInput()) {
			if(puzzle.mouse != null){
				puzzle.mouse.mouseCurrent.x = (int) rawx;
				puzzle.mouse.mouseCurrent.y = (int) rawy;
			
				CampingCell startcell = (CampingCell) puzzle.grid.getCellByPoint(puzzle.mouse.oriMouseStart.x, puzzle.mouse.oriMouseStart.y);			
				CampingCell currentcell = (CampingCell) puzzle.grid.getCellByPoint(rawx, rawy);
				// Same cell at down and up is treated as a click, even after a drag.
				if (startcell == currentcell && startcell != null)
					HandlePuzzleClick(puzzle.mouse);

				else if (!grassmode && puzzle.treeDrag != null)									
					FinishTreeDrag(puzzle.mouse);
				else
					ValidatePuzzleState();							
			}

			// Drag state is cleared after every handled up, whichever branch ran.
			puzzle.treeDrag = null;
			mousedown = false;

			
			OtherButtonsClick(renderer.style,rawx, rawy);
			
		} else if (puzzle.grid.drawRect.contains(rawx, rawy)
				&& puzzle.solved)
			OnPuzzleSolved(renderer.style, "camping", "classic",true);

	}
	
	public void OtherButtonsClick(BaseStyle style, float rawx, float rawy)
	{
		super.OtherButtonsClick(style, rawx, rawy);
		
		// Pressing the solve button flips hintmode on or off.
		if (renderer.style.solveButtonRect != null && renderer.style.solveButtonRect.contains(rawx, rawy)){
			// then enter or exit solve mode
			hintmode = !hintmode;					
		}
	}
	

	private void FinishTreeDrag(MouseState mouse) {
		CampingCell targetTree = (CampingCell) puzzle.grid.getCellByPoint(mouse.mouseCurrent.x, mouse.mouseCurrent.y);
		
		// A connection is toggled only onto a "2" cell in line with the tree at distance one or
		// zero.
		if(targetTree != null && targetTree.getValue().equals("2"))
		if(cellHasDist1Fromtree(targetTree, puzzle.treeDrag))
			puzzle.toggleTreeConnection(puzzle.treeDrag, targetTree);
		

		puzzle.mouse = null;
		ValidatePuzzleState();
	}

	public void ValidatePuzzleState() {
		
		counterui.CountAll(((CampingGrid) puzzle.grid));		
		validator.validate(puzzle);
		puzzle.filled = validator.IsGridFilled(puzzle);

		// Solution is checked only when the grid is filled; a filled but unsolved grid shows the
		// incorrect notice.
		puzzle.solved = false;
		if (puzzle.filled)
			puzzle.solved = validator.IsPuzzleSolved(puzzle);

		if(!puzzle.solved && puzzle.filled)
			puzzleIncorrectWindowShow(puzzle);
		if(puzzle.solved && puzzle.filled){
			puzzle.solvePuzzle();
			renderer.greyedOut = puzzle.solved;
			OnPuzzleSolved(renderer.style, "camping", "classic",true);

		// Full redraw here only follows a solve; unsolved states redraw through the touch handler.
		invalidateFullGrid();
		
		} else {
			CheckPuzzleState();
		} 

	}

	private void CheckPuzzleState() {
		CampingGrid grid = (CampingGrid) puzzle.grid;

		// is er iets ingevuld?
		for (int a = 0; a < grid.castcells.length; a++) {
			// Giveaways are skipped; the first other cell not "0" reports partial fill once.
			if((grid.castcells[a].giveaway)) continue;
			if(!(grid.castcells[a].PlayervalIs("0"))){
				puzzle.NotifyPartiallyFilled();
				break;
			}
		}
	}
	
	public void onMove(float rawx, float rawy) {
		if (MayHandleInput() && !hintmode) {
			if (puzzle.mouse != null) {
				puzzle.mouse.mouseCurrent.x = (int) rawx;
				puzzle.mouse.mouseCurrent.y = (int) rawy;

				if (puzzle.treeDrag != null && mousedown) {
					
					CampingCell cell = (CampingCell) puzzle.grid.getCellByPoint(rawx, rawy);
					boolean res = cell != null && cellHasDist1Fromtree(cell, puzzle.treeDrag);

					// Leaving the tree's reach drops the mouse state, so the following up cannot
					// finish the connection.
					if (!res)
						puzzle.mouse = null;
				} else if (grassmode && mousedown) {

					CampingCell startcell = (CampingCell) puzzle.grid.getCellByPoint(puzzle.mouse.oriMouseStart.x, puzzle.mouse.oriMouseStart.y);					
					CampingCell currentcell = (CampingCell) puzzle.grid.getCellByPoint(rawx, rawy);
						// Painting waits until the pointer leaves the start cell, leaving
						// single-cell taps to onUp as clicks.
						if (startcell != currentcell && startcell != null) {
							if(lastmove != null){

								// Cells between the previous and current points are painted too,
								// so fast moves skip none.
								Vector cellsonmouseline = GridHelper.cellsOnMouseLine(lastmove, puzzle.mouse.mouseCurrent, ((CampingGrid)puzzle.grid).castcells);
								for(int i = 0; i < cellsonmouseline.size(); i++)
									DragGrassCell((CampingCell) cellsonmouseline.get(i));
							}
							// Because of short-circuit evaluation, the start cell is painted only
							// on a move where the current cell does not change.
							if(DragGrass(puzzle.mouse.mouseCurrent) || DragGrass(puzzle.mouse.oriMouseStart)) ValidatePuzzleState();
						}		
					lastmove = new Point(puzzle.mouse.mouseCurrent);
				}
			}
			invalidateFullGrid();
		}
	}
	
	public boolean DragGrass(Point newpoint){
		if(mousedown){
			CampingCell draggedOnCell = (CampingCell) puzzle.grid.getCellByPoint(newpoint.x, newpoint.y);
			if(draggedOnCell != null)
			{
				return DragGrassCell(draggedOnCell);
			}
		}
		return false;
	}
	
	public boolean DragGrassCell(CampingCell cell){
		
			// Cells holding "1" never reach here, since a drag from one starts a tree drag; "2"
			// cells and giveaways are never changed by painting.
			if (cell.getValue().equals("2") || cell.giveaway)
				return false;
			
			if (startdragasgrass) {
				if (cell.getValue().equals("3")) {
					cell.setValue("0");
					return true;
				}
			} else {
				if (cell.getValue().equals("0")) {
					cell.setValue("3");
					return true;
				}
			}
			
			return false;			
	}

	/** true if the cell is the tree cell itself or its direct horizontal or vertical neighbour */
	public boolean cellHasDist1Fromtree(CampingCell fromindex, CampingCell intestedindex)
	{
		// Example: (3,4) and (3,5) give dist 1 and true; (3,4) and (4,5) keep dist 99 and give
		// false.
		boolean found = false;
		int dist = 99;
		if(fromindex.x == intestedindex.x && fromindex.y != intestedindex.y)
		{
			dist = Math.abs(fromindex.y - intestedindex.y);
		} else if(fromindex.x != intestedindex.x && fromindex.y == intestedindex.y)
		{
			dist = Math.abs(fromindex.x - intestedindex.x);
		} else if(fromindex.x == intestedindex.x && fromindex.y == intestedindex.y)
		{
			dist = 0;
			found = true;
		}
		if(dist <= 1)
			found = true;		
		
		return found;
	}

	private void HandlePuzzleClick(MouseState mouse) {
		
		if (!MayHandleInput())
			return;

		try {
			CampingCell cellOnClick = (CampingCell) puzzle.grid.getCellByPoint(mouse.mouseCurrent.x, mouse.mouseCurrent.y);
			
			// Clicks on "1" cells and giveaways are ignored.
			if(cellOnClick != null && !cellOnClick.getValue().equals("1") && !cellOnClick.giveaway) {
				if(hintmode)
					SolveSelected(cellOnClick);
				else
					SwitchTent(cellOnClick);
			}
			
		} catch (Exception e) {
			// Failures are only logged; the grid is redrawn anyway.
			Log.e("error", e.toString()); 
		}
		

		invalidateFullGrid();
	}
	
	private void SolveSelected(CampingCell cell){
	
			puzzle.removeConnection(cell);
			cell.setValue(cell.xmlCellContent);
			ValidatePuzzleState();
	}

	public void SwitchTent(CampingCell targetcell) {
		
		// Click cycle: "0" to "3", "3" or any other value to "2", "2" back to "0" with its tree
		// connection removed.
		if (targetcell.getValue().equals("0"))
			targetcell.setValue("3");
		else if (!targetcell.getValue().equals("2"))
			targetcell.setValue("2");
		else {
			targetcell.setValue("0");
			puzzle.removeConnection(targetcell);
		}
		
		ValidatePuzzleState();
	}

	public void StartDrag(float rawx, float rawy) {
		if (!MayHandleInput())
			return;

		mousedown = true;

		// The start point saved here is read later as oriMouseStart to detect clicks and paint the
		// start cell.
		puzzle.mouse = new MouseState((int) rawx, (int) rawy);
		lastmove = null;
		grassmode = false;
		// /tree of grass drag
		CampingCell clickOnCell = (CampingCell) puzzle.grid.getCellByPoint(rawx, rawy);
		puzzle.treeDrag = null;

		// A down on a "1" cell starts a tree drag; any other cell starts painting.
		if (clickOnCell != null) {
			if (clickOnCell.getValue().equals("1"))
				puzzle.treeDrag = clickOnCell;
			else {
				startdragasgrass = false;
				grassmode = true;
				if (clickOnCell.getValue().equals("3"))
					startdragasgrass = true;
			}

		}

		invalidateFullGrid();
	}

	private boolean MayHandleInput() {
		if (isSuspended)
			return false;
		if (puzzle.solved)
			return false;

		return true;
	}

	@Override
	public void ReloadPuzzle(final Puzzle aPuzzle) {
		// Posted to the panel so that Init and the redraw run on the panel's thread.
		panel.post(new Runnable() {
			@Override
			public void run() {
				Init(aPuzzle);
				invalidateFullGrid();

			}
		});

	}
	
	public void PuzzleDataChanged(){
		super.PuzzleDataChanged();
		invalidateFullGrid();
	}

}
