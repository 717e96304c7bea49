/*
 * Battleships puzzle state. The solution comes from the XML factory, and transient fields hold the
 * row and column targets, the current counts, the solution's boats and the found flags.
 * PrepGridDepedancies builds these once a grid exists: it counts solution boat cells per column
 * and row, then findAllBoatsInSollution extracts the boats. solvePuzzle and EraseWrongCells
 * compare each non-giveaway cell's player value with its solution, then notify listeners. Draw and
 * postMeasurement go through the renderer, so it must be assigned before either runs.
 */
package com.caltavex.android.puzzleplayer.model.battleships;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.JSPuzzle;
import com.caltavex.android.puzzleplayer.model.shared.MouseState;

import java.io.Serializable;
import java.util.Vector;

import org.w3c.dom.Document;

public class BattleShipsPuzzle extends Puzzle implements Serializable, JSPuzzle {
	private static final long serialVersionUID = 6745768995949144681L;

	public transient MouseState mouse;
	public transient boolean solved;
	public transient boolean filled;
	/**
	 * countX and countY hold the number of solution boat cells per column and per row. The
	 * renderer compares currentcountX and currentcountY against them.
	 */
	public transient int [] countX;
	public transient int [] countY;
	public transient int [] currentcountX;
	public transient int [] currentcountY;
	public transient Vector<Boat> displayboats;
	public transient BoatHelper boathelper;
	transient Boat[] sollutionboats;
	/**
	 * boatsToFind[k] counts the solution boats of length k+1. boatsFound runs parallel to
	 * sollutionboats.
	 */
	transient int[] boatsToFind;
	transient boolean[] boatsFound;
	transient BattleShipsRenderer renderer;
	public transient BattleShipsCell treeDrag;

	@Override
	public boolean IsSolved() {
		return solved;
	}
	@Override
	public boolean IsGridFilled() {
		return filled;
	}

	@Override
	public void init() {
		super.init();
	}

	/**
	 * Player values are saved and blanked to "0" before the boats are built, then put back
	 * afterwards. The build therefore sees an empty board, and the player's progress survives.
	 */
	public void findAllBoatsInSollution(){
		boathelper= new BoatHelper(grid, this);
		String[][] pv = StorePlayerValuesAndSetPlayerValAsEmpty();
		sollutionboats = boathelper.BuildUniqueBoatsFromGrid(true);
		boatsToFind = CreateBoatCountMap(sollutionboats);
		boatsFound = new boolean[sollutionboats.length];
		RestorePlayerValues(pv);
	}
	/**
	 * pv is indexed [y][x], matching the way StorePlayerValuesAndSetPlayerValAsEmpty filled it.
	 */
	private void RestorePlayerValues(String[][] pv) {
		for(int y = 0; y<pv.length; y++){
			for(int x=0; x<pv[y].length; x++){
				BattleShipsCell cll= (BattleShipsCell)grid.cellAt(x,y);
				cll.setValue(pv[y][x]);
			}
		}
	}
	/**
	 * Returns a height-by-width copy of every playerval, then blanks each cell through
	 * setValue("0").
	 */
	private String[][] StorePlayerValuesAndSetPlayerValAsEmpty() {
		String[][] pv= new String[grid.height][grid.width];
		BattleShipsCell cll;
		for(int y = 0; y<pv.length; y++){
			for(int x=0; x<pv[y].length; x++){
				cll= (BattleShipsCell)grid.cellAt(x,y);
				pv[y][x]= cll.playerval;
				cll.setValue("0");
			}
		}
		return pv;
	}
	/**
	 * Example: boats of sizes 3, 2, 2 and 1 give maxsize 3 and the result [1, 2, 1]. An empty boat
	 * array gives a zero-length result.
	 */
	private int[] CreateBoatCountMap(Boat[] boats) {
		int maxsize=0;
		for(int i=0; i<boats.length; i++){
			if(boats[i].cells.size()>maxsize)
				maxsize=boats[i].cells.size();
		}
		int[] boatsToFind = new int[maxsize];
		for(int i=0; i<boats.length; i++){
			boatsToFind[boats[i].cells.size()-1]+=1;
		}
		return boatsToFind;
	}
	public void LoadFromXml(Document puzzleDoc) {
		BattleShipsFactory.Load(this, puzzleDoc);
	}
    /**
     * Runs its body only while countY is null, so repeated calls do nothing. After deserialization
     * the transient arrays are null again, so the next call rebuilds them.
     */
    void PrepGridDepedancies(){
        if(grid!=null && countY==null){
            countY=new int[grid.height];
            countX=new int[grid.width];
            currentcountY=new int[grid.height];
            currentcountX=new int[grid.width];
            BattleShipsCell bc;
            for(int y=0; y<grid.height; y++){
                for(int x=0; x<grid.width; x++){
                	bc=(BattleShipsCell)grid.cellAt(x,y);
                    // Targets come from the solution values, not from the player's marks.
                    if(bc.xmlvalIs("1")){
                        countX[x]++;
                        countY[y]++;
                    }
                }
                
            }
            findAllBoatsInSollution();
        }

    }
    @Override
    protected void resetMeasurement() {
    	super.resetMeasurement();
	}
    @Override
    protected void postMeasurement() {
        // Each measurement pass resizes the renderer's style to the new layout.
        renderer.style.Resize(this);
    }
    @Override
       public void Draw(Canvas canvas, Paint paint) {
    	super.Draw(canvas, paint);
      	// The base drawing runs first and the renderer paints over it.
      	renderer.Draw(canvas,paint);
       }
    @Override
	public void solvePuzzle() {
        for( int px = 0; px < width; px++){
            for( int py = 0; py < height; py++){
               BattleShipsCell c =(BattleShipsCell) grid.cellAt(px,py);
                // Giveaway cells are skipped because they already hold their solution from
                // loading.
                if(c!=null && !c.giveaway){
                	c.setValue(c.xmlCellContent);
                }
            }
        }
        NotifyListeners();
    }
    @Override
	public void EraseWrongCells() {
        for(int py=0; py<grid.height;py++){
            for(int px=0; px<grid.width; px++){
            	BattleShipsCell c =(BattleShipsCell) grid.cellAt(px,py);
                if(c!=null && !c.giveaway){
                   // Only cells that differ from the solution go back to "0". Correct boat and
                   // water marks stay.
                   if(!c.PlayervalIs(c.xmlCellContent)){
                	   c.setValue("0");
                   }
                }
            }

        }
        NotifyListeners();
    }


	public boolean isSolved() {
		return false;
	}

}
