/*
 * Holds one Kadoku grid square: the player's value and notes, the XML content and sum, region id
 * and colour, visibility, giveaway status, and animation colours set by AllFoundAnimation. init
 * runs both in the constructor and after deserialization, so notes exists after either path.
 */
package com.caltavex.android.puzzleplayer.model.kadoku;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.shared.JSCell;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class KadokuCell extends JSCell implements Serializable {
	private static final long serialVersionUID = 2655207738320102471L;

	public String sum;
	public String playerval;
	public String xmlCellContent;

	public transient boolean selected;

	public int regionColor = 0;
	public int regionId = 0;

	ArrayList<Integer> notes;

	public transient RectF visrect;
	public boolean visible;
	public boolean giveaway = false;

	public KadokuCell(int x, int y) {
		super(x, y);
		init();
	}

	/**
	 * Mirrors the base value into playerval so that PlayervalIs and AllFoundAnimation can read it.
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
		if (notes == null) {
			notes = new ArrayList<Integer>();
		}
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

	public ArrayList<Integer> getNotes() {
		return notes;
	}

	public void toggleNote(String value) {
		// A non-numeric value throws NumberFormatException. Removal goes through indexOf because
		// notes.remove with an int would remove by position. For example, notes [3, 7] with "7"
		// gives index 1, leaving [3], while "5" appends to give [3, 5].
		int val = Integer.parseInt(value);

		if (notes.contains(val)) {
			notes.remove(notes.indexOf(val));
		} else {
			notes.add(val);
		}
	}

	public void setRegionColor(int color) {
		regionColor = color;
	}
	
	/**
	 * This flag is transient, so a deserialized cell is never shown as animated, while its
	 * animation colours are serialized with it.
	 */
	private transient boolean isAnimated=false;
	

	private int animationColor;
	private int animationTextColor;
	
	public boolean isAnimated() {
		return isAnimated;
	}

	public void setAnimated(boolean isAnimated) {
		this.isAnimated = isAnimated;
	}
	
	public void setAnimationColor(int color){
		animationColor = color;
	}

	public void setAnimationTextColor(int color){
		animationTextColor = color;
	}
	public int getAnimationColor(){
		return animationColor;
	}

	public int getAnimationTextColor(){
		return animationTextColor;
	}
}
