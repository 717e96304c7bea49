package com.caltavex.android.puzzleplayer.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.Serializable;

/**
 * One square of a grid: its column x, row y and the solution value it holds. Subclasses draw
 * themselves; the base keeps the rectangle it was last drawn in.
 */
public class Cell implements Serializable {

	private static final long serialVersionUID = 1L;

	public int x;
	public int y;
	protected String value;

	protected transient RectF drawRect;

	public Cell(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void init() {
		drawRect = null;
	}

	public void Draw(Canvas canvas, Paint paint, RectF rect, boolean isPrintView) {
		drawRect = rect;
	}

	public RectF getDrawRect() {
		return drawRect;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
