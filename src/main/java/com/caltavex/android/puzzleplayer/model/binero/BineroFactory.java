/*
 * Fills a BineroPuzzle from its XML document. It sets size, variation, difficulty and title,
 * creates a BineroGrid, and then loads each listed cell.
 */
package com.caltavex.android.puzzleplayer.model.binero;

import android.util.Log;

import com.caltavex.android.puzzleplayer.util.XmlHelper;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BineroFactory {

	public static void Load(BineroPuzzle puzzle, Document doc) {
		Node root = doc.getFirstChild();
		// Accepts either a "puzzlexml" wrapper or the puzzle element as the first child.
		if (root.getNodeName().equalsIgnoreCase("puzzlexml"))
			root = root.getFirstChild();
		// The width, height, variation and difficulty attributes are required. A missing one
		// throws.
		int width = Integer.parseInt(root.getAttributes().getNamedItem("width").getNodeValue());
		int height = Integer.parseInt(root.getAttributes().getNamedItem("height").getNodeValue());
		puzzle.puzzleType = root.getAttributes().getNamedItem("variation").getNodeValue();
		puzzle.level = root.getAttributes().getNamedItem("difficulty").getNodeValue();
		puzzle.setGrid(new BineroGrid(width, height));
		
		List<Node> titles =  XmlHelper.getSubNodes("title", root);

		// A first title node must exist; its text is used only if it has children.
		if (titles.get(0).hasChildNodes()) {
			puzzle.setTitle(titles.get(0).getFirstChild().getNodeValue());
		}
		List<Node> list = XmlHelper.getSubNodes("grid|cells|cell",root);
		
		for (Node node : list) {
			NamedNodeMap att = node.getAttributes();
			int x = Integer.parseInt(att.getNamedItem("x").getNodeValue());
			int y = Integer.parseInt(att.getNamedItem("y").getNodeValue());
			// A missing giveaway attribute defaults to "0", and only an exact "1" marks the cell
			// as a giveaway.
			String giveaway = XmlHelper.getAttribOr(att, "giveaway", "0");
			BineroCell c = (BineroCell) puzzle.grid.cellAt(x, y);
			String content = XmlHelper.getAttribOr(att, "content", "");
			// The flag is set before SetContent, which branches on it.
			c.giveaway = false;
			if(giveaway.equals("1"))c.giveaway = true;
			SetContent(c, content);
		}
    }
	
	/**
	 * Stores the file value as the answer. Giveaways show it at once, and other cells start empty.
	 */
	private static void SetContent(BineroCell c, String string) {
		c.xmlCellContent = string;
		if(c.giveaway)
		{
			c.setValue(string);
			Log.w("give", c.xmlCellContent+" "+c.x+" "+c.y);
		}
		else c.setValue("");
	}

}
