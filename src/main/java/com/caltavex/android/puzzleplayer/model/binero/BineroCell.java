/*
 * Holds one Binero grid cell. playerval is the player's current value, xmlCellContent is the value
 * loaded from the puzzle file, and giveaway marks fixed cells.
 */
package com.caltavex.android.puzzleplayer.model.binero;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.shared.JSCell;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class BineroCell extends JSCell implements Serializable{
	
	public boolean giveaway;
	public String xmlCellContent;
	private static final long serialVersionUID = 4869618683721764241L;
	public String playerval;
	
	public BineroCell(int x, int y) {
		super(x,y);
		init();
	}

	/**
	 * Mirrors the value into playerval so that PlayervalIs sees it.
	 */
	public void setValue(String s) {
		super.setValue(s);
		this.playerval = s;
	}
	
	/**
	 * Runs init() after the default fields are restored.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
		stream.defaultReadObject();
		init();
    }
	
	@Override
	public void init() {
		
	}

	@Override
	public void Draw(Canvas c, Paint p, RectF drawRect, boolean evenRow) {
		super.Draw(c, p, drawRect, evenRow);
	}
	
	public String toString()
	{
		// Adds the hash code so two cells at the same coordinates can be told apart in logs.
		return this.x + "," + this.y + " " + this.hashCode();
	}

	public boolean PlayervalIs(String s) 
	{
		// playerval must already be set through setValue, or this throws.
		return this.playerval.equals(s);
	}

	public boolean xmlvalIs(String string) {
		return this.xmlCellContent.equals(string);
	}
}
