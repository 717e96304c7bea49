/*
 * Grid cell for the battleships puzzle that holds two string values: xmlCellContent, the solution
 * set while loading ("1" for a boat cell, "2" for water), and playerval, which setValue keeps
 * equal to the base cell's value. The giveaway flag marks cells whose solution is shown from the
 * start. After deserialization, init runs again, just as it does after construction.
 */
package com.caltavex.android.puzzleplayer.model.battleships;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.shared.JSCell;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class BattleShipsCell extends JSCell implements Serializable{

	private static final long serialVersionUID = -8314695930019783924L;
	/**
	 * The player's current mark for this cell. The factory sets it to "0" for an empty cell, and
	 * to the solution value on a giveaway cell. The renderer treats "2" as water.
	 */
	public String playerval;
	public String xmlCellContent;
	public boolean giveaway;

	public BattleShipsCell(int x, int y) {
		super(x, y);
		init();
	}
	@Override
	public void setValue(String val){
		super.setValue(val);
		// Mirrors the stored value so that PlayervalIs can compare against it directly.
		playerval = val;
	}

	/**
	 * Serialization hook: once the default fields are read, init repeats the setup that the
	 * constructor does.
	 */
	private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
		in.defaultReadObject();
		init();
	}

    @Override
    public void Draw(Canvas canvas, Paint paint, RectF drawRect, boolean clue) {
        super.Draw(canvas, paint, drawRect, clue);
	}

	@Override
	public void init() {
	}

	@Override
	public String toString() {
		return x+","+y+" "+this.hashCode();
	}

	/**
	 * playerval must have been set through setValue first; while it is null this call throws a
	 * NullPointerException.
	 */
	public boolean PlayervalIs(String string) {
		return playerval.equals(string);
	}

	/**
	 * xmlCellContent is assigned while the factory loads; until then it is null and this call
	 * throws.
	 */
	public boolean xmlvalIs(String string) {
		return xmlCellContent.equals(string);
	}
}
