/*
 * Holds one block piece: the grid-cell indices it owns, its bounding box and each cell's offset
 * from that box's top-left corner. setContent fills these and must run first, because setOutlines
 * and UpdateCoords both walk cells and coords in parallel. setOutlines tags the owning grid cells
 * with this shape's index and marks the cell edges that face outside the piece. UpdateCoords turns
 * the offsets into pixel positions for drawing.
 */
package com.caltavex.android.puzzleplayer.model.blockpuzzle;

import com.caltavex.android.puzzleplayer.model.shared.GridHelper;

import java.io.Serializable;

public class BlockShape implements Serializable{
	private static final long serialVersionUID = -8896795629351836968L;
	/**
	 * Grid-cell indices of the piece; entry a belongs to the same cell as coords[a].
	 */
	public int[] cells;
	/**
	 * x and y are the smallest incoming coordinates; width and height give the bounding-box size
	 * in cells.
	 */
	public int x, y, width, height;
	public int pickOx, pickOy;
	public int[][] coords;
	
	public int myIndex;
	public boolean giveaway;
	public int showid;
	
	public BlockShape(){}
	
	public void setContent(int[] aCells, int showId, int[][] shapecoords, int index, boolean aGiveaway){
		giveaway = aGiveaway;
		// Large starting minima so that the first coordinate always replaces them.
		int minx = 999990, miny = 999990;
		for(int a = 0; a < shapecoords.length; a++){
			if(shapecoords[a][0] < minx)
				minx = shapecoords[a][0];
			if(shapecoords[a][1] < miny)
				miny = shapecoords[a][1];
		}
		x = minx;
		y = miny;
		cells = aCells;
		myIndex = index;
		
		// Maxima start at 0, so the incoming coordinates are taken to be non-negative; e.g.
		// (2,3),(3,3),(3,4) gives min (2,3), max (3,4), width 2, height 2.
		int maxx = 0, maxy = 0;
		for(int a = 0; a < shapecoords.length; a++){
			if(shapecoords[a][0] > maxx)
				maxx = shapecoords[a][0];
			if(shapecoords[a][1] > maxy)
				maxy = shapecoords[a][1];
		}
		width = maxx + 1 - minx;
		height = maxy + 1 - miny;
		showid = showId;
		// The caller's array is kept, not copied, so the loop below also shifts the caller's
		// coordinates.
		this.coords = shapecoords;

		// make the coordinates relative to the top left corner of the shape
		for(int a = 0; a < this.cells.length; a++){
			// The loop runs over cells.length, so cells and shapecoords must have equal length.
			this.coords[a][0] -= x;
			this.coords[a][1] -= y;
		}
		
	}
	
	public void setOutlines(BlockCell[] cells, BlockGrid grid){
		int[] surround;

		// Tagging every owner first lets drop code map any placed piece cell back to this shape.
		for(int b = 0; b < this.cells.length; b++)
			((BlockCell) grid.castcells[this.cells[b]]).shapeIndex = myIndex;
		for(int a = 0; a < this.cells.length; a++){
			// Borders are set on the passed-in cells while positions come from grid.castcells;
			// borders are only ever set true, never cleared here.
			BlockCell cell = cells[this.cells[a]];
			BlockCell gridcell = grid.castcells[this.cells[a]];
			surround = GridHelper.getSurroundIndicesMap(gridcell.x, gridcell.y, grid);
		
			// neighbours that are not part of this shape count as empty
			for(int b = 0; b < surround.length; b++){
				if(surround[b] != -1){
					boolean found = false;
					for(int c = 0; c < this.cells.length; c++){
						if(surround[b] == this.cells[c]){
							found = true;
							break;
						}
					}
					if(!found)
						surround[b] = -1;
				}
			}
			// surround indices 1, 5, 7, 3 are up, right, down, left
			if(surround[1] == -1)
				cell.borders[0] = true;
			if(surround[5] == -1)
				cell.borders[1] = true;
			if(surround[7] == -1)
				cell.borders[2] = true;
			if(surround[3] == -1)
				cell.borders[3] = true;
		}

	}

	public void UpdateCoords(BlockCell[] cells, int originx, int originy, int size, int renderx, int rendery) {
		// U moeten nieuwe renderCoords zetten. GEEN taak voor een cell
		for(int a = 0; a < this.cells.length; a++){
			BlockCell cell = cells[this.cells[a]];
			// Example: origin 10, offset 2, size 20, render shift 5 gives 10 + 40 + 5 = 55.
			int newx = originx + this.coords[a][0] * size + renderx;
			int newy = originy + this.coords[a][1] * size + rendery;

			cell.drawSize = size;
			cell.pickX = newx;
			cell.pickY = newy;
		}
	}

}// end class
