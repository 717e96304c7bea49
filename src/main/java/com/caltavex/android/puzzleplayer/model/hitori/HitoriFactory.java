/*
 * Fills a HitoriPuzzle from a parsed XML document. It reads size, variation, difficulty and title
 * from the puzzle element and builds a fresh HitoriGrid. It then sets each listed cell's solution
 * colour, content and giveaway flag. Giveaway cells start with their solution mark; all other
 * listed cells start empty.
 */
package com.caltavex.android.puzzleplayer.model.hitori;

import android.util.Log;

import com.caltavex.android.puzzleplayer.util.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class HitoriFactory {
	public static void Load(HitoriPuzzle puzzle, Document doc) {
		Node compressednode = doc.getFirstChild();
		// The puzzle element may be wrapped in a puzzlexml root; in that case its first child is
		// used.
		if (compressednode.getNodeName().equalsIgnoreCase("puzzlexml")) {
			compressednode = compressednode.getFirstChild();
		}

		// A missing attribute ends in a NullPointerException and a non-numeric one in a
		// NumberFormatException; nothing here catches either.
		int width = Integer.parseInt(compressednode.getAttributes()
				.getNamedItem("width").getNodeValue());
		int height = Integer.parseInt(compressednode.getAttributes()
				.getNamedItem("height").getNodeValue());

		puzzle.puzzleType = compressednode.getAttributes()
				.getNamedItem("variation").getNodeValue();
		puzzle.level = compressednode.getAttributes()
				.getNamedItem("difficulty").getNodeValue();

		puzzle.setGrid(new HitoriGrid(width, height));

		if (XmlHelper.getSubNodes("title", compressednode).get(0).hasChildNodes()) {
			puzzle.setTitle(XmlHelper.getSubNodes("title", compressednode)
					.get(0).getFirstChild().getNodeValue());
		}

		// load cellcontent
		for (Node node : XmlHelper.getSubNodes("grid|cells|cell",
				compressednode)) {
			NamedNodeMap attribs = node.getAttributes();

			int cellx = Integer.parseInt(attribs.getNamedItem("x")
					.getNodeValue());
			int celly = Integer.parseInt(attribs.getNamedItem("y")
					.getNodeValue());

			String giveaway = XmlHelper.getAttribOr(attribs, "giveaway", "0");
			String isblack = XmlHelper.getAttribOr(attribs, "isblack", "0");

			HitoriCell cell = (HitoriCell) puzzle.grid.cellAt(cellx, celly);

			String content = XmlHelper.getAttribOr(attribs, "content", "");

			// giveaway is set before SetContent because SetContent reads it to choose the starting
			// value; only the string "1" counts as true.
			cell.giveaway = false;
			if (giveaway.equals("1")) {
				cell.giveaway = true;
			}

			SetContent(cell, isblack, content);

		}

	}

	private static void SetContent(HitoriCell cell, String isblack,
			String content) {
		cell.xmlCellContent = content;
		
		cell.isblack = isblack.equals("1");
		
		if(cell.giveaway)
		{
			if(cell.isblack)
			{
				cell.setValue("1");
			}
			else
			{
				cell.setValue("0");
			}
			
			Log.w("give", cell.xmlCellContent+" "+cell.x+" "+cell.y);
		}else
		{
			cell.setValue("");
		}

	}
}
