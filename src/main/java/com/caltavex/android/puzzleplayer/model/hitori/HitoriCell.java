/*
 * Holds one Hitori grid square: its solution colour (isblack), its XML content, the player's
 * current mark and whether it is a fixed giveaway. setValue keeps the base cell value and
 * playerval in step, and the two comparison helpers read those strings.
 */
package com.caltavex.android.puzzleplayer.model.hitori;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.shared.JSCell;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class HitoriCell extends JSCell implements Serializable {
	private static final long serialVersionUID = 4869618683721764241L;
	public boolean isblack;
	public String xmlCellContent;
	public String playerval;

	public boolean giveaway;

	public HitoriCell(int x, int y) {
		super(x, y);
		init();
	}

	/**
	 * Sets the inherited value and mirrors it into playerval, which the controller cycles through
	 * "", "0" and "1".
	 */
	public void setValue(String val) {
		super.setValue(val);
		playerval = val;
	}

	private void readObject(ObjectInputStream stream) throws IOException,
			ClassNotFoundException {
		stream.defaultReadObject();
		init();
	}

	public void init() {
	}

	public void Draw(Canvas canvas, Paint paint, RectF rect, boolean hasFocus) {
		super.Draw(canvas, paint, rect, hasFocus);
	}

	public String toString() {
		return x + "," + y + " " + hashCode();
	}

	public boolean PlayervalIs(String val) {
		return (playerval.equals(val));
	}

	public boolean xmlvalIs(String val) {
		return (xmlCellContent.equals(val));
	}

}
