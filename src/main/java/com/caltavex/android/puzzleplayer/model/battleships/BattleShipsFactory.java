/*
 * Fills a BattleShipsPuzzle from a parsed XML document. Load finds the puzzle element, stepping
 * past a wrapping puzzlexml root, and reads the size, variation and difficulty. It builds an empty
 * grid, sets the title and then walks each cell element. For every cell, CellHasBoat decides the
 * solution from the cell's attributes. SetContent then stores that solution in xmlCellContent and
 * reveals it as the player value only on giveaway cells; every other cell starts at "0".
 */
package com.caltavex.android.puzzleplayer.model.battleships;

import android.util.Log;

import com.caltavex.android.puzzleplayer.util.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BattleShipsFactory {

    public static void Load(BattleShipsPuzzle puzzle, Document document) {

        Node puzzleNd = document.getFirstChild();
        // getFirstChild returns the first node of any kind, so the puzzle element must come first,
        // both in the document and inside a puzzlexml wrapper.
        if (puzzleNd.getNodeName().equalsIgnoreCase("puzzlexml"))
            puzzleNd = puzzleNd.getFirstChild();

        // Load the grid
        int width = Integer.parseInt(puzzleNd.getAttributes().getNamedItem("width").getNodeValue());
        int height = Integer.parseInt(puzzleNd.getAttributes().getNamedItem("height").getNodeValue());

        puzzle.puzzleType = puzzleNd.getAttributes().getNamedItem("variation").getNodeValue();
        puzzle.level = puzzleNd.getAttributes().getNamedItem("difficulty").getNodeValue();

        // The grid has to exist before the cell loop, which reads each cell back through
        // puzzle.grid.
        puzzle.setGrid(new BattleShipsGrid(width, height));

        // Load title
        if(XmlHelper.getSubNodes("title",puzzleNd).get(0).hasChildNodes())
            puzzle.setTitle(XmlHelper.getSubNodes("title",puzzleNd).get(0).getFirstChild().getNodeValue());

        // Load the cell contents
        for(Node cllN:XmlHelper.getSubNodes("grid|cells|cell",puzzleNd)){
            NamedNodeMap attribs = cllN.getAttributes();
            int x = Integer.parseInt(attribs.getNamedItem("x").getNodeValue());
            int y = Integer.parseInt(attribs.getNamedItem("y").getNodeValue());
            boolean hasBoat = CellHasBoat(cllN);
            // giveaway defaults to "0", and only the exact string "1" marks a cell as given.
            String ga=XmlHelper.getAttribOr(attribs, "giveaway", "0");
			BattleShipsCell cll =(BattleShipsCell) puzzle.grid.cellAt(x,y);
			cll.giveaway=false;
			if(ga.equals("1")){
				cll.giveaway=true;
			}
			// This has to come after the giveaway assignment, because SetContent branches on that
			// flag.
			SetContent(hasBoat, cll);
		}
	}

	/**
	 * Example: a boat cell that is not given gets xmlCellContent "1" and value "0", while a given
	 * water cell gets "2" for both.
	 */
	private static void SetContent(boolean hasBoat, BattleShipsCell cll) {
		if(hasBoat){
			cll.xmlCellContent="1";
			if(cll.giveaway){
				cll.setValue("1");
			}else{
				cll.setValue("0");
			}
		}else{
			cll.xmlCellContent="2";
			if(cll.giveaway){
				cll.setValue("2");
				Log.w("give", cll.xmlCellContent+" "+cll.x+" "+cll.y);
			}else{
				cll.setValue("0");
			}
		}
	}

	/**
	 * Any one of these six attributes being present, whatever its value, makes the cell a boat
	 * segment. A cell with none of them is water.
	 */
	public static boolean CellHasBoat(Node nd) {
		return XmlHelper.getAttribOr(nd.getAttributes(),"arrowleft",null)!=null || XmlHelper.getAttribOr(nd.getAttributes(),"arrowright",null)!=null|| XmlHelper.getAttribOr(nd.getAttributes(),"arrowup",null)!=null|| XmlHelper.getAttribOr(nd.getAttributes(),"arrowdown",null)!=null|| XmlHelper.getAttribOr(nd.getAttributes(),"fill",null)!=null|| XmlHelper.getAttribOr(nd.getAttributes(),"circle",null)!=null;
	}

}
