/*
 * A camping-grid cell that keeps the player's value beside the value read from the puzzle data and
 * a giveaway flag. setValue mirrors each value into playerval. The comparison helpers throw
 * NullPointerException while the compared field is still null.
 */
package com.caltavex.android.puzzleplayer.model.camping;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.shared.JSCell;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class CampingCell extends JSCell	implements
										Serializable {
	private static final long serialVersionUID = -8314695930019783924L;
	public boolean giveaway;
	public String playerval;
	public String xmlCellContent;

	public CampingCell(int x, int y) {
		super(x, y);
		init();
	}

	@Override
	public void init() {
	}

	public void setValue(String value) {
		super.setValue(value);
		playerval = value;
	}

	/**
	 * Runs init after default deserialization, as the constructor does for new cells.
	 */
	private void readObject(ObjectInputStream aInputStream) throws ClassNotFoundException, IOException {
		aInputStream.defaultReadObject();
		init();
	}

	public void Draw(Canvas canvas, Paint paint, RectF cellcoords,
			boolean printerFriendly) {
		super.Draw(canvas, paint, cellcoords, printerFriendly);
	}

	public String toString() {
		// The hash code tells apart distinct cells at the same position.
		return x + "," + y + " " + hashCode();
	}

	public boolean PlayervalIs(String value) {
		return playerval.equals(value);
	}

	public boolean xmlvalIs(String value) {
		return xmlCellContent.equals(value);
	}
}
