/*
 * Holds layout sizes given for a 768x1024 portrait reference screen and fits them to the real
 * canvas. Resize works out one uniform scale and centring offsets, scales every registered
 * measure, updates every registered rect, resizes the grid and its cells, then lays out the option
 * buttons. The RectF and Rect helpers add offx and offy, so they only give screen positions after
 * SetScale has run.
 */
package com.caltavex.android.puzzleplayer.model.shared;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.caltavex.android.puzzleplayer.model.Puzzle;

import java.util.Vector;

public class BaseStyle {

	public Vector<MeasureMent> measures = new Vector<MeasureMent>();
	public Vector<MeasureMentRect> rects = new Vector<MeasureMentRect>();
	public RectF eikrect;
	public RectF helpRect;
	public RectF homeRect;
	public RectF refreshRect;

	public RectF optionsRect;

	public MeasureMent canvassize = new MeasureMent(640, 640, this);
	public MeasureMent canvasborder = new MeasureMent(3, this);
	public MeasureMent canvasx = new MeasureMent(60, this);
	public MeasureMent canvasy = new MeasureMent(77, this);
	public MeasureMent cellsize = new MeasureMent(71, this);

	public MeasureMent optionbuttonh = new MeasureMent(38, this);
	public MeasureMent optionbuttonw = new MeasureMent(48, this);
	public MeasureMent optionbuttonmargin = new MeasureMent(8, this);

	public MeasureMent optionposx = new MeasureMent(544, 800, this);
	public MeasureMent optionposy = new MeasureMent(20, 20, this);

	public MeasureMent levelx = new MeasureMent(30, this);
	public MeasureMent levely = new MeasureMent(15, this);

	public MeasureMentRect debug1024 = new MeasureMentRect(0, 0, 768, 1024, this, 0, 0, 1024, 768);

	public int cellborder = parseColor("#404040");
	
	public int canvasbordercolor = parseColor("#000000");

	public int popupColor = parseColor("#a2aaad");
	
	public Paint eraser;
	
	public int shadowcolor = Color.argb(50, 110, 110, 110);

	public BaseStyle() {
		// Drawing with this paint clears the covered pixels to transparent, because the CLEAR mode
		// ignores the source colour.
		eraser = new Paint();
		eraser.setColor(0xFFFFFFFF);
		eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}
	
	protected float offx, offy;
	protected float scale;
	
	public static int parseColor(String in) {
		int n = Color.parseColor(in);
		return n;
	}
	
	/**
	 * SetScale must run first, because the offsets and the scale it sets are used by the measures,
	 * by the rects and by every RectF call below; SetOffsetsIfNeeded lets a subclass adjust the
	 * offsets once the scale is known.
	 */
	public void Resize(Puzzle puzzle)
	{
		SetScale(puzzle);
		SetOffsetsIfNeeded();
		
		for (int i = 0; i < measures.size(); i++) {
			measures.get(i).landscape = puzzle.isLandscape;
			measures.get(i).scale(scale);
		}
		
		for (int i = 0; i < rects.size(); i++) {
			rects.get(i).Resized();
		}
		
		ResizeGrid(puzzle);
		
		// The four buttons sit in one row, each a button width plus a margin to the right of the
		// last; at scale 1 they start at x = 544, 600, 656 and 712 before the offset is added.
		refreshRect = RectF(optionposx.val + 0, optionposy.val,
				optionbuttonw.val, optionbuttonh.val);
		homeRect = RectF(optionposx.val + 
						optionbuttonw.val + optionbuttonmargin.val + 0,
				optionposy.val, optionbuttonw.val, optionbuttonh.val);
		helpRect = RectF(optionposx.val +
						optionbuttonw.val + optionbuttonmargin.val +
						optionbuttonw.val + optionbuttonmargin.val + 0,
				optionposy.val, optionbuttonw.val, optionbuttonh.val);
		optionsRect = RectF(optionposx.val +
						optionbuttonw.val + optionbuttonmargin.val +
						optionbuttonw.val + optionbuttonmargin.val +
						optionbuttonw.val + optionbuttonmargin.val + 0,
				optionposy.val, optionbuttonw.val, optionbuttonh.val);
	}
	
	/*
	 * Override this so subclasses can recalculate their offsets
	 */
	
	protected void SetOffsetsIfNeeded() {
	}

	protected void ResizeGrid(Puzzle puzzle)
	{
		// By default the grid is a square with side canvassize, placed at canvasx and canvasy.
		ResizeGrid(puzzle, RectF(canvasx.val, canvasy.val, canvassize.val, canvassize.val));
	}
	
	protected void ResizeGrid(Puzzle puzzle, RectF newpos)
	{
		
		// The grid is resized before its cells, because each cell's Resize receives the grid.
		puzzle.grid.ResizeTo(newpos);
		SetCellRects(puzzle);
	}
	
	protected void ResizeGrid(Puzzle puzzle, RectF newpos, float custom_unit)
	{
		
		puzzle.grid.ResizeTo(newpos, custom_unit);
		SetCellRects(puzzle);
	}

	private void SetCellRects(Puzzle puzzle) {
		/*
		 * Every cell is resized manually so its rect follows the grid's
		 * current position.
		 */
		
		for (int ix = 0; ix < puzzle.grid.width; ix++) {
			for (int iy = 0; iy < puzzle.grid.height; iy++) {
				JSCell cell = (JSCell) puzzle.grid.cellAt(ix, iy);
				cell.Resize(puzzle.grid);
			}
		}
	}

	/**
	 * In landscape the width and height are swapped, so the scale is always measured against the
	 * portrait reference. The smaller ratio is used so the whole reference fits: a 1080x1920
	 * canvas gives 1.40625 and 1.875, so the scale is 1.40625, the scaled area is 1080x1440 and
	 * offy is 240.
	 */
	public void SetScale(Puzzle puzzle) {
		
		int canw = puzzle.canvasWidth;
		int canh = puzzle.canvasHeight;
		
		
		if(puzzle.isLandscape)
		{
			canw = puzzle.canvasHeight;
			canh = puzzle.canvasWidth;
		}
		
		
		float scalex = canw / 768f;
		float scaley = canh / 1024f;

		Log.w("short ", canw + " " + canh);
		Log.w("scale", scalex + " " + scaley);
		
		scale = scalex;
		if (scaley < scalex)
			scale = scaley;
		
		float neww = 768f * scale;
		float newh = 1024f * scale;

		if(puzzle.isLandscape)
		{
			// The width and height were swapped above, so offx is the real width minus the scaled
			// 1024 side, and offy is the real height minus the scaled 768 side. eikrect is the
			// scaled reference area in the current orientation, shifted by these offsets.
			offy = (canw - neww) / 2f;
			offx = (canh - newh) / 2f;
			eikrect = RectF(0, 0, 1024 * scale, 768 * scale);
		}
		else
		{
			offx = (canw - neww) / 2f;
			offy = (canh - newh) / 2f;
			eikrect = RectF(0, 0, 768 * scale, 1024 * scale);
		}
		
		for(int i=0; i<rects.size(); i++)
		{
			rects.get(i).SetOffset(offx, offy);
		}
		
		Log.w(" w h", neww + " " + newh + "");
		Log.w("scale", scale + " " + offx + " " + offy + "");
	}
	
	/**
	 * x, y, w and h are in reference space, shifted by the current offsets; RectFNoOff builds the
	 * same rectangle without them, and Rect truncates the offsets to int.
	 */
	protected RectF RectF(float x, float y, float w, float h)
	{
		return new RectF(offx + x, offy + y, offx + x + w, offy + y + h);
	}
	
	protected RectF RectFNoOff(float x, float y, float w, float h)
	{
		return new RectF(x, y, x + w, y + h);
	}
	
	public Rect Rect(int x, int y, int w, int h)
	{
		return new Rect((int)offx + x, (int)offy + y, (int)offx + x + w, (int)offy + y + h);
	}
	
	protected RectF RectF(int x, int y, int w, int h)
	{
		return new RectF(offx + x, offy + y, offx + x + w, offy + y + h);
	}
}
