/*
 * Converts a battleships grid into Boat objects and into a per-cell display code array, and
 * converts those codes back into Boats. FindAllBoatsInGrid scans every column and then every row,
 * so each boat cell lands in two runs. BuildUniqueBoatsFromGrid removes the overlap this causes.
 * BuildDisplayForCells codes each boat cell from its neighbours: -1 start, 10 middle, 1 end, 5
 * single, with vertical codes times 100. BuildBoatsFromDisplay reads those codes back.
 */
package com.caltavex.android.puzzleplayer.model.battleships;

import com.caltavex.android.puzzleplayer.model.Grid;

import java.util.Vector;

public class BoatHelper {

	private BattleShipsGrid grid;
	private BattleShipsPuzzle puzzle;
	
	/**
	 * The Grid passed in must be a BattleShipsGrid, or the cast throws.
	 */
	public BoatHelper(Grid grid, BattleShipsPuzzle puzzle){
		this.grid = (BattleShipsGrid) grid;
		this.puzzle = puzzle;
	}
	
	/**
	 * Runs longer than one cell are always kept. A one-cell run is dropped when a longer run holds
	 * its cell by index. Example: a row boat (1,4)-(3,4) yields three one-cell column runs plus
	 * one three-cell row run, and only the row run survives. A lone cell yields two one-cell runs
	 * with the same cell object. The first is kept, both go into dupesandminors, and so the second
	 * is skipped.
	 */
	public Boat[] BuildUniqueBoatsFromGrid(boolean showGiveaways){
		Vector<Boat> allboats = FindAllBoatsInGrid(showGiveaways);
		Vector<Boat> uniqueboats = new Vector<Boat>(0);
		Vector<Boat> dupesandminors = new Vector<Boat>(0);
		for(int n = 0; n < allboats.size(); n++){
			Boat boat1 = allboats.get(n);
			if(!dupesandminors.contains(boat1))
				if(boat1.cells.size() == 1){
					boolean isdupe = false;
					for(int m = 0; m < allboats.size(); m++){
						Boat boat2 = allboats.get(m);
						if((boat2.cells.size() == 1) || !BoatContainsCell(boat2, boat1.cells.get(0))){
							if((m != n) && boat2.cells.size() == 1 && boat2.cells.get(0) == boat1.cells.get(0)){
									dupesandminors.add(boat2);
									dupesandminors.add(boat1);
								}
							}else{
								// Reached only when boat2 is a longer run covering boat1's cell.
								isdupe = true;
								break;
							}
					}
					if(!isdupe)	uniqueboats.add(allboats.get(n));
				}else{
					uniqueboats.add(allboats.get(n));
				}
		}
		Boat[] boatarray = new Boat[uniqueboats.size()];
		uniqueboats.toArray(boatarray);
		return boatarray;
	}
	
	private boolean BoatContainsCell(Boat boat32, BattleShipsCell cell) {
		for(int n = 0; n < boat32.cells.size(); n++){
			if(boat32.cells.get(n).index == cell.index)return true;
		}
		return false;
	}

	/**
	 * The first pass walks x-fixed columns and the second walks y-fixed rows. The open run is
	 * flushed after each column or row so runs never wrap.
	 */
	private Vector<Boat> FindAllBoatsInGrid(boolean showGiveaways) {
		Vector<Boat> allboats = new Vector<Boat>(0);
		Boat currentboat22 = null;
		
		for(int n = 0; n < grid.width; n++){
			for(int m = 0; m < grid.height; m++){
				currentboat22 = UpdateCurrentBoat(n, m, currentboat22, allboats, showGiveaways);
			}
			currentboat22 = CreateNextBoat(allboats, currentboat22);
		}
		for(int m = 0; m < grid.height; m++)
		{
			for(int n = 0; n < grid.width; n++)
			{
				currentboat22 = UpdateCurrentBoat(n, m, currentboat22, allboats, showGiveaways);
			}
			currentboat22 = CreateNextBoat(allboats, currentboat22);
		}
		return allboats;
	}

	/**
	 * A cell extends the run if the player marked it "1", or if its xml value is "1" and it is a
	 * giveaway or showGiveaways is set. Any other cell closes the run. Returns the run still open,
	 * or null.
	 */
	private Boat UpdateCurrentBoat(int n, int m, Boat currentboat, Vector<Boat> allboats, boolean showGiveaways) {
		BattleShipsCell cell = (BattleShipsCell) grid.cellAt(n, m);
		if(cell.PlayervalIs("1") || (cell.xmlvalIs("1") && (cell.giveaway || showGiveaways))){
			if(currentboat == null)currentboat = new Boat();
			currentboat.cells.add(cell);
		}else{
			if(currentboat!=null)currentboat = CreateNextBoat(allboats, currentboat);
		}
		return currentboat;
	}

	/**
	 * Stores a non-null run and always returns null so the next run starts fresh.
	 */
	private Boat CreateNextBoat(Vector<Boat> allboats, Boat currentboat) {
		if(currentboat != null)
		{
			BoatWasChanged(currentboat);
			allboats.add(currentboat);
			currentboat = null;
		}
		return currentboat;
	}

	private void BoatWasChanged(Boat currentboat) {
		currentboat.sortCells();
		CheckAndSetBoatOrientation(currentboat);
		currentboat.containsNotSure = false;
		MapSurrounds(currentboat);
	}

	private void MapSurrounds(Boat currentboat) {
		
	}

	/**
	 * Sets orientation 1 when the first two cells differ in x, 0 when they share x, and 2 for one
	 * cell.
	 */
	private void CheckAndSetBoatOrientation(Boat currentboat) {
		if(currentboat.cells.size() > 1)
		{
			BattleShipsCell firstcell = (BattleShipsCell) currentboat.cells.get(0);
			BattleShipsCell secondcell = (BattleShipsCell) currentboat.cells.get(1);
			boolean bln = (firstcell.x == secondcell.x);
			if(!bln)
			{
				currentboat.orientation = 1;
			}
			else
			{
				currentboat.orientation = 0;
			}
		}else{
			currentboat.orientation = 2;
		}
	}

	/**
	 * A code of 5 or 55 becomes a single boat. Only start codes (-1 horizontal, -100 vertical)
	 * begin a scan, because middle and end cells are collected from their start. A boat whose scan
	 * finds no end code is left out.
	 */
	public Vector<Boat> BuildBoatsFromDisplay(int[] display, BattleShipsPuzzle sender)
	{
		Vector<Boat> allBoats = new Vector<Boat>(0);
		for(int n  = 0;n < display.length; n++)
		{
			if(display[n] != 5 && display[n] != 55)
			{ 
				// Magnitude above 50 covers the vertical codes and the -9999 non-boat marker.
				if(Math.abs(display[n]) > 50)
				{
					if(display[n] == -100)
					{
						BattleShipsCell startcell = this.grid.castcells[n];
						Vector<int[]> boatpoints = new Vector<int[]>();
						boatpoints.add(new int[] {startcell.x, startcell.y});
						if(ScanVertical(puzzle, display, startcell, boatpoints))
						{
							allBoats.add(CreateLongBoat(puzzle, boatpoints));
						}
					}
				}else if (Math.abs(display[n]) > 0){
					if(display[n] == -1)
					{
						BattleShipsCell startcell = this.grid.castcells[n];
						Vector<int[]> boatpoints = new Vector<int[]>();
						boatpoints.add(new int[] {startcell.x, startcell.y});
						if(ScanHorizontal(puzzle, display, startcell, boatpoints))
						{
							allBoats.add(CreateLongBoat(puzzle, boatpoints));
						}
					}
				}
			}else{
				BuildSingleFromDisplay(display, puzzle, allBoats, n);
			}
		}
		return allBoats;
	}

	private Boat CreateLongBoat(BattleShipsPuzzle puzzle, Vector<int[]> boatpoints) {
		Boat newboat = new Boat();
		for(int n=0;n<boatpoints.size();n++)
		{
			newboat.cells.add((BattleShipsCell) grid.cellAt(boatpoints.get(n)[0], boatpoints.get(n)[1]));
		}
		CheckAndSetBoatOrientation(newboat);
		return newboat;
	}

	/**
	 * Checks at most three cells past the start within the grid, so boats span at most four cells.
	 * It appends cells coded 100 or 1000 and returns true at the first 100.
	 */
	public boolean ScanVertical(BattleShipsPuzzle puzzle, int[] display, BattleShipsCell startcell, Vector<int[]> boatpoints) {
		for(int n = (startcell.y + 1);n < puzzle.grid.height;n++)
		{
			if(n < startcell.y + 4)
			{
				BattleShipsCell foundcell = (BattleShipsCell) puzzle.grid.cellAt(startcell.x,n);
				if(display[foundcell.index] == 100 || display[foundcell.index] == 1000)
				{
					boatpoints.add(new int[] {foundcell.x, n});
					if(display[foundcell.index] == 100)return true;
				}
			}else{
				return false;
			}
		}
		return false;
	}

	/**
	 * Works like ScanVertical along the row, with 10 for middle and 1 for end.
	 */
	public boolean ScanHorizontal(BattleShipsPuzzle puzzle, int[] display, BattleShipsCell startcell, Vector<int[]> boatpoints) {
		for(int n = (startcell.x + 1);n < puzzle.grid.width;n++)
		{
			if(n < startcell.x + 4)
			{
				BattleShipsCell foundcell = (BattleShipsCell) puzzle.grid.cellAt(n,startcell.y);
				if(display[foundcell.index] == 1 || display[foundcell.index] == 10)
				{
					boatpoints.add(new int[] {n, foundcell.y});
					if(display[foundcell.index] == 1)return true;
				}
			}else{
				return false;
			}
		}
		return false;
	}

	private void BuildSingleFromDisplay(int[] display, BattleShipsPuzzle puzzle, Vector<Boat> allboats, int n) 
	{
		BattleShipsCell singlecell = (BattleShipsCell) this.grid.castcells[n];
		Boat newboat = new Boat();
		newboat.cells.add(singlecell);
		CheckAndSetBoatOrientation(newboat);
		allboats.add(newboat);
	}

	/**
	 * Every cell starts at -9999. Boat cells take display1 from the x±1 neighbours and display2
	 * from the y±1 neighbours. Example: boat at x+1, water at x-1, y+1 and y-1 gives display1 = -1
	 * and display2 = 5, which is zeroed, so the stored code is -1. A vertical middle stores 10*100
	 * = 1000. Unresolved pairs store 0.
	 */
	public void BuildDisplayForCells(BattleShipsPuzzle puzzle, int[] display)
	{
		for(int n = 0;n < this.grid.castcells.length;n++)
			{
				display[n] = -9999;
				if(this.IsBoat(this.grid.castcells[n]))
				{
					BattleShipsCell currentcell = (BattleShipsCell) this.grid.castcells[n];
					int display1 = CheckType(currentcell.x + 1,currentcell.y,currentcell.x - 1,currentcell.y);
					int display2 = CheckType(currentcell.x,currentcell.y + 1,currentcell.x,currentcell.y - 1);
					if(display2 != 5 && display1 != 5){
					}else if(display2 == 5 && display1 != 5){
						display2 = 0;
					}else if(display1 == 5 && display2 != 5){
						display1 = 0;
					}
					if(display2 == 5 && display1 == 5)
					{
						display[n] = 5;
					}else if(display1 != 0 && display2 == 0){
						display[n] = display1;
					}else if(display2 != 0 && display1 == 0){
						display[n] = display2 * 100;
					}else{
						display[n] = 0;
					}
				}
			}
		GiveawaySollutionToDisplay(display, puzzle);
	}

	/**
	 * Giveaway cells are overwritten using their position in the solution boat's cell list.
	 */
	private void GiveawaySollutionToDisplay(int[] display, BattleShipsPuzzle sender) {
		for(int n = 0;n < puzzle.sollutionboats.length;n++)
		{
			Boat b = this.puzzle.sollutionboats[n];
			for(int m = 0;m < b.cells.size();m++)
			{
				BattleShipsCell c = (BattleShipsCell) b.cells.get(m);
				if(c.giveaway)
				{
					if(b.cells.size() == 1)
					{
						display[c.index]= 5;
					}else if(m == 0){
						display[c.index]= -1;
					}else if(m == b.cells.size() - 1){
						display[c.index] = 1;
					}else{
						display[c.index]= 10;
					}
					if(b.orientation == 0)
					{
						display[c.index] *= 100;
					}
				}
			}
		}
	}

	/**
	 * x1,y1 is the following neighbour and x2,y2 the preceding one. Returns -1 when only the
	 * following is a boat, 1 when only the preceding is, 10 when both are, 5 when both are water,
	 * and 0 otherwise.
	 */
	private int CheckType(int x1, int y1, int x2, int y2) {
		BattleShipsCell basecell = (BattleShipsCell) grid.cellAt(x1, y1);
		BattleShipsCell testcell = (BattleShipsCell) grid.cellAt(x2, y2);
		if(IsBoat(basecell))
		{
			if(isWater(testcell))
			{
				if(!IsBoat(testcell))
				{
					return -1;
				}
			}
		}
		if(IsBoat(testcell))
		{
			if(isWater(basecell))
			{
				if(!IsBoat(basecell))
				{
					return 1;
				}
			}
		}
		if(IsBoat(testcell) && IsBoat(basecell))
		{
			return 10;
		}
		if(isWater(testcell))
		{
			if(isWater(basecell))
			{
				return 5;
			}
		}
		return 0;
	}

	/**
	 * A null cell counts as water, so a missing neighbour closes a run.
	 */
	private boolean isWater(BattleShipsCell testcell) {
		if(testcell != null){
			if(testcell.PlayervalIs("2"))return true;
			if(testcell.giveaway){
				if(testcell.xmlvalIs("2"))
				{
					return true;
				}
			}
		}else{
			return true;
		}
		return false;
	}

	/**
	 * An xml value counts only for giveaway cells.
	 */
	private boolean IsBoat(BattleShipsCell testcell) {
		if(testcell != null)
		{
			if(testcell.PlayervalIs("1"))return true;
			if(testcell.giveaway)
			{
				if(testcell.xmlvalIs("1"))return true;
			}
		}
		return false;
	}
}
