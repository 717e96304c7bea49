/*
 * Fills a CampingPuzzle from an XML document. It reads size, variation and difficulty from the
 * root, skipping a "puzzlexml" wrapper, builds the grid and sets the title. It then sets each
 * listed cell from its attributes. Cells holding "1" or marked giveaway are fixed and show their
 * data value; the others start at "0".
 */
package com.caltavex.android.puzzleplayer.model.camping;

import android.util.Log;

import com.caltavex.android.puzzleplayer.util.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.util.List;

public class CampingFactory {

	public static void Load(CampingPuzzle puzzle, Document document) {
		Node root = document.getFirstChild();
		
		// With the wrapper, its first child holds the puzzle attributes.
		if (root.getNodeName().equalsIgnoreCase("puzzlexml"))
			root = root.getFirstChild();
		
		int width = Integer.parseInt(root.getAttributes().getNamedItem("width").getNodeValue());
		int height = Integer.parseInt(root.getAttributes().getNamedItem("height").getNodeValue());
		
		puzzle.puzzleType = root.getAttributes().getNamedItem("variation").getNodeValue();
		puzzle.level = root.getAttributes().getNamedItem("difficulty").getNodeValue();
		
		puzzle.setGrid(new CampingGrid(width, height)); 
	
		List<Node> title = XmlHelper.getSubNodes("title", root);
		// At least one title node is required; an empty title leaves the title unset.
		if (title.get(0).hasChildNodes())
			puzzle.setTitle(title.get(0).getFirstChild().getNodeValue());

		List<Node> gridNodes = XmlHelper.getSubNodes("grid|cells|cell", root);
		for (Node xmlcell : gridNodes) {
			NamedNodeMap attributes = xmlcell.getAttributes();			
			int x = Integer.parseInt(attributes.getNamedItem("x").getNodeValue());
			int y = Integer.parseInt(attributes.getNamedItem("y").getNodeValue());

			// Missing giveaway attribute counts as "0".
			String tent = XmlHelper.getAttribOr(attributes, "giveaway", "0");
			
			String val = GetContentType(attributes);
			CampingCell cell = (CampingCell) puzzle.grid.cellAt(x, y);

			cell.giveaway = false;
			cell.xmlCellContent = val;

			// A "1" cell is always a giveaway, even without the giveaway attribute.
			if (tent.equals("1") || val.equals("1")) {
				cell.giveaway = true;
				cell.setValue(val + "");
			} else {
				cell.setValue("0");
			}
			
			Log.w(x+" "+y, cell.xmlCellContent);
			
		}

	}
	/**
	 * Only whether an attribute is present counts, not its value; with both present, "1" wins, and
	 * with neither the result is "3".
	 */
	private static String GetContentType(NamedNodeMap aAttributes) {		
		String treeLabel = XmlHelper.getAttribOr(aAttributes, "tree", null);
		String tentLabel = XmlHelper.getAttribOr(aAttributes, "tent", null);		
		
		if (treeLabel != null)
			return "1";

		if (tentLabel != null)
			return "2";

		return "3";
	}

}
