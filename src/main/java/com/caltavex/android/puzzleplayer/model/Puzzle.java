/*
 * Base model of a playable puzzle: its grid, text such as title, level and variation, and the
 * layout derived from the view that shows it. Draw measures the canvas and fits a fixed-ratio
 * board into the view size that PuzzlePanel passes in. The board is 640 by 480 in landscape and
 * 480 by 580 in portrait, with an origin and a unit of one percent of its height in landscape or
 * its width in portrait. Subclasses hook in through resetMeasurement and postMeasurement.
 * Listeners are held by weak reference and told about remeasurement, data and state changes, and
 * requests to open options, reset or go home. init rebuilds transient state both at construction
 * and after deserialisation.
 */
package com.caltavex.android.puzzleplayer.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.caltavex.android.puzzleplayer.PuzzleListener;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class Puzzle implements Serializable {

	private static final long serialVersionUID = 1L;

	public Grid grid;

	protected static int levelColor = Color.rgb(88, 88, 88);

	public float width = 0;
	public float height;

	protected float startX;
	protected float startY;

	public transient boolean isLandscape = false;

	/**
	 * Layout unit in pixels. Zero means not yet measured, and it forces measureCanvas to lay out
	 * again.
	 */
	public transient float unit = 0;

	public transient boolean fullRedraw = true;

	public transient int canvasWidth = 0;
	public transient int canvasHeight = 0;

	protected transient Bitmap bgLayer;

	protected String variationCode;
	public String variation;

	protected transient ArrayList<Cell> selectedCells;

	protected String title;
	public String level;

	public String puzzleType;

	/**
	 * Weak references keep a listener from being held alive by the puzzle. Entries whose target
	 * has been collected are skipped, not removed.
	 */
	transient protected ArrayList<WeakReference<PuzzleListener>> listeners;

	private transient boolean isChanged;

	/**
	 * Decides whether the landscape board is centred horizontally or pushed against the right
	 * edge.
	 */
	protected boolean drawinCenter = true;

	protected Date newPuzzleDate;

	public boolean isPlugin = true;

	protected transient boolean isEnded = false;
	
	public transient boolean isFreePuzzle = false;

	/**
	 * Size of the hosting view, set before each draw. measureCanvas compares it with canvasWidth
	 * and canvasHeight to notice a resize.
	 */
	private int viewWidth, viewHeight;

	protected boolean showResetButton = true;

	public Puzzle() {
		init();
	}

	public void setIsFreePuzzle(boolean isFreePuzzle) {
		this.isFreePuzzle = isFreePuzzle;
	}

	public boolean isFreePuzzle() {
		return this.isFreePuzzle;
	}

	public int parseColor(String classsicBaseColor) {
		// Keeps everything after the first four characters as RGB and puts alpha 7F in front. For
		// example, "0xFF336699" gives #7F336699. The remainder must be six hex digits, or
		// Color.parseColor throws IllegalArgumentException.
		return Color.parseColor("#" + "7F" + classsicBaseColor.substring(4));
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
		// Deserialization leaves transient fields at null, 0 or false and ignores their
		// initialisers, so init must run here. It also resets drawinCenter to true, so the stored
		// value is put back afterwards.
		boolean storedDrawinCenter = drawinCenter;
		init();
		drawinCenter = storedDrawinCenter;
	}

	/**
	 * init also sets isChanged, so a newly built or loaded puzzle reports a change. It drops all
	 * listeners, so they have to be added again after construction or loading.
	 */
	public void init() {
		if (grid != null) {
			grid.init();
		}
		isLandscape = false;
		unit = 0;
		fullRedraw = true;
		bgLayer = null;
		listeners = null;
		selectedCells = new ArrayList<Cell>();
		isChanged = true;
		drawinCenter = true;
	}

	protected void setVariation(String variation) {
		// Stores the translated display text, not the raw variation code.
		this.variation = ResourceManager.translate("displayvariation_" + variation);
	}

	public void setIsPlugin(boolean isPlugin) {
		this.isPlugin = isPlugin;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Grid getGrid() {
		return grid;
	}

	public void setGrid(Grid grid) {
		this.grid = grid;
	}

	public void Draw(Canvas canvas, Paint paint) {
		measureCanvas(canvas);
	}

	public boolean isChanged() {
		return isChanged;
	}

	public void setChanged(boolean value) {
		isChanged = value;
	}

	public ArrayList<Cell> GetSelectedCells() {
		return selectedCells;
	}

	protected void measureCanvas(Canvas canvas) {
		isLandscape = (canvas.getWidth() > canvas.getHeight());
		// Orientation follows the canvas, but the sizes compared come from the view. In landscape
		// only a change in view width triggers a new layout, and in portrait only a change in view
		// height. A unit of 0 forces the first layout.
		if ((isLandscape && canvasWidth != viewWidth) || (!isLandscape && canvasHeight != viewHeight) || unit == 0) {
			resetMeasurement();
			fullRedraw = true;

			canvasWidth = viewWidth;
			canvasHeight = viewHeight;

			if (isLandscape) {
				height = Math.round(canvasHeight);
				// Example: a view 1000 wide and 480 high gives a 640 by 480 board and unit 4.8.
				// startX is (1000 - 640) / 2 = 180 when centred, or 360 when the board sits
				// against the right edge.
				width = Math.round(canvasHeight / 480.0f * 640.0f);
				startY = 0;
				if(drawinCenter) {
					startX = (canvasWidth - width) / 2;
				}else {
					startX = canvasWidth -width;
				}
				unit = 0.01f * height;
			} else {
				isLandscape = false;
				width = Math.round(canvasWidth);
				// Example: a view 720 wide and 1280 high gives height 720 / 480 * 580 = 870, unit
				// 7.2 and startY (1280 - 870) / 2 = 205.
				height = Math.round(canvasWidth / 480.0f * 580.0f);
				startX = 0;
				startY = (canvasHeight - height) / 2;
				unit = 0.01f * width;
			}

			postMeasurement();

			// Listeners hear of the new layout only after postMeasurement, so subclass sizes are
			// already updated when they react.
			Iterator<WeakReference<PuzzleListener>> iterator = listeners.iterator();
			while (iterator.hasNext()) {
				WeakReference<PuzzleListener> next = iterator.next();
				if (next.get() != null) {
					next.get().PuzzleRemeasured();
				}
			}
		}
	}

	/**
	 * Empty here. It runs before new sizes are computed, and postMeasurement runs after them and
	 * before listeners are told.
	 */
	protected void resetMeasurement() {
		;
	}

	protected void postMeasurement() {
		;
	}

	public int getPuzzleRight() {
		// Right edge of the board in view pixels, rounded.
		return Math.round(startX + width);
	}

	public int getPuzzleBottom() {
		return Math.round(startY + height);
	}

	public void drawLevel(Paint paint, Canvas canvas, float x, float y, float ts) {
		paint.setTypeface(ResourceManager.getBoldItalicFont());
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(ts);
		paint.setColor(levelColor);
		paint.setAntiAlias(true);
		// A missing, blank or literal "null" variation is replaced with "Classic" for good, so
		// drawing changes this field.
		if (variation == null || variation.equalsIgnoreCase("null") || variation.trim().length() == 0) {
			variation = "Classic";
		}
		// For this title a fixed label is shown in place of the variation.
		if (title != null && title.equalsIgnoreCase("krydsord hygge")) {
			canvas.drawText(level + " \u2605 Hygge", x, y, paint);
		} else {
			canvas.drawText(level + " \u2605 " + variation, x, y, paint);

		}
		// Only the font is put back; the style, alignment, size and colour set above stay changed
		// for the caller.
		paint.setTypeface(ResourceManager.getDefaultFont());
	}

	public boolean isFullRedraw() {
		return fullRedraw;
	}

	public void setFullRedraw(boolean fullRedraw) {
		this.fullRedraw = fullRedraw;
	}

	public void AddPuzzleListener(PuzzleListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<WeakReference<PuzzleListener>>();
		}

		// There is no duplicate check, so a listener added twice is called twice.
		listeners.add(new WeakReference<PuzzleListener>(listener));
	}

	public void NotifyListeners() {
		// This and the other notify and request methods walk the same list and call one callback
		// per live listener, in the order they were registered.
		Iterator<WeakReference<PuzzleListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<PuzzleListener> next = iterator.next();
			if (next.get() != null) {
				next.get().PuzzleDataChanged();
			}
		}
	}

	public void NotifyPartiallyFilled() {
		Iterator<WeakReference<PuzzleListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<PuzzleListener> next = iterator.next();
			if (next.get() != null) {
				next.get().PuzzleStateChanged("partiallyfilled");
			}
		}
	}

	protected void NotifyKeyStroke() {
		Iterator<WeakReference<PuzzleListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<PuzzleListener> next = iterator.next();
			if (next.get() != null) {
				next.get().KeyStroke();
			}
		}
	}

	public void OpenOptions() {
		Iterator<WeakReference<PuzzleListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<PuzzleListener> next = iterator.next();
			if (next.get() != null) {
				next.get().RequestOpenOptions();
			}
		}

	}

	public void ResetPuzzle() {
		Iterator<WeakReference<PuzzleListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<PuzzleListener> next = iterator.next();
			if (next.get() != null) {
				next.get().RequestResetPuzzle();
			}
		}

	}

	public void NavigateHome() {
		Iterator<WeakReference<PuzzleListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<PuzzleListener> next = iterator.next();
			if (next.get() != null) {
				next.get().RequestNavigateHome();
			}
		}
	}

	public String getLevel() {
		return level;
	}

	public String getPuzzleType() {
		return puzzleType;
	}

	public Date getNewPuzzleDate() {
		return newPuzzleDate;
	}

	public void setNewPuzzleDate(Date newPuzzleDate) {
		this.newPuzzleDate = newPuzzleDate;
	}

	public int getViewWidth() {
		return viewWidth;
	}

	public void setViewWidth(int viewWidth) {
		this.viewWidth = viewWidth;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}

	public void setDrawinCenter(boolean drawinCenter) {
		this.drawinCenter = drawinCenter;
	}

	public void showResetButton(boolean showResetButton) {
		this.showResetButton = showResetButton;
	}
}
