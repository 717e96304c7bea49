/*
 * Draws an on-screen puzzle input pad on an Android Canvas and maps touch points back to the keys
 * that were drawn. Draw picks a numpad for Sudoku, Kadoku and Futoshiki, with large value keys,
 * small note keys and a hint key. Every other type gets a letter keyboard: a three-column grid in
 * landscape, or three rows cut by portraitSplits in portrait, plus special keys and popups. Hit
 * rectangles are recorded only on a draw that finds keyRectangles empty, so Draw must run before
 * keyAt, selectKey and the other lookups can match anything. selectKey and selectKeyByCharacter
 * set the pressed state, and the getSelected methods read it and mostly clear it.
 */
package com.caltavex.android.puzzleplayer.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.continuous.BorderType;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Only the key lists, type, tab flag, splits, disabled keys and hideBorderTools are serialized;
 * geometry and selection are transient and rebuilt by init.
 */
public class Keyboard implements Serializable {
	private static final long serialVersionUID = 1L;
	private KeyboardType keyboardType;
	/**
	 * Index i of the list for the current orientation is the key whose rectangle sits at index i
	 * of keyRectangles.
	 */
	public ArrayList<String> landscapeKeys;
	public ArrayList<String> portraitKeys;
	private boolean drawHorizontalTabs;
	/**
	 * Entry 0 is the first key index of the second portrait row and entry 1 the first of the
	 * third; portrait letter layout reads both, so it needs at least two entries.
	 */
	private ArrayList<Integer> portraitSplits;

    /**
     * -1 means nothing pressed, -2 the Y key of the Y/IJ popup, -3 its IJ key, and any value of 0
     * or more an index into the active key list.
     */
    private transient int pressedKeyIndex = -1;
    private transient SpecialKey pressedSpecialKey = null;
    /**
     * Holds 1-based key numbers, matched against the loop counter i of the numpad note rows.
     */
    private transient ArrayList<Integer> pressedNoteKeys;
    /**
     * A border key whose BorderType is in this list is drawn in the pressed style even when it is
     * not the pressed special key.
     */
    private transient ArrayList<BorderType> selectedBorders;
    /**
     * Filled in draw order; an empty list is the signal for the next draw to rebuild all stored
     * hit areas.
     */
    public transient ArrayList<RectF> keyRectangles = null;
    private transient ArrayList<RectF> noteKeyRectangles = null;
    private transient HashMap<RectF, SpecialKey> specialKeys = null;
    /**
     * Border keys of the SelectBorder popup; kept apart from specialKeys so selectKey can drop
     * them without touching the permanent special keys.
     */
    private transient HashMap<RectF, SpecialKey> specialPopupKeys = null;
    /**
     * 1-based numpad key numbers drawn with the finished bitmap; not transient, but readObject
     * calls init, which replaces it with an empty list.
     */
    private ArrayList<Integer> disabledNumpadKeys;
    /**
     * Bounds of the Y/IJ popup, set while the pressed key is drawn and labelled Y/IJ.
     */
    private transient RectF ijRect = null;
    /**
     * Hit areas of the popup keys; they stay set after the popup is closed until getSelectedKey
     * returns a key other than Y/IJ.
     */
    private transient RectF keyRectY = null;
    private transient RectF keyRectIJ = null;
    /**
     * Bounds of the border popup, computed while the SelectBorder key is drawn as pressed and
     * cleared by selectKey.
     */
    private transient RectF selectBorderRect = null;

    private boolean hideBorderTools = false;

	public boolean isDrawHorizontalTabs () {
		return drawHorizontalTabs;
	}

	public void setDrawHorizontalTabs (boolean drawHorizontalTabs) {
		this.drawHorizontalTabs = drawHorizontalTabs;
	}

	/**
	 * Keeps the given lists by reference and calls init so the transient collections exist before
	 * the first draw.
	 */
	public Keyboard(ArrayList<String> landscapeKeys,ArrayList<String> portraitKeys,KeyboardType keyboardType,ArrayList<Integer> portraitSplits) {
		
		this.landscapeKeys = landscapeKeys;
		this.portraitKeys = portraitKeys;
		this.keyboardType = keyboardType;
		this.portraitSplits = portraitSplits;
		init();
	}

	/**
	 * Emptying keyRectangles makes the next draw clear and re-register the hit areas; stored
	 * rectangles are otherwise reused even if displayAt or orientation changes.
	 */
	public void resetKeyPositions() {
		keyRectangles.clear();
	}
	
	/**
	 * Transient fields come back null after default deserialization, so init must run here or the
	 * first draw or touch would dereference null collections.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
		init();
	}
	
	/**
	 * Resets every hit area and all selection state; any layout recorded before is lost until the
	 * next draw.
	 */
	public void init() {
		keyRectangles = new ArrayList<RectF>();
		noteKeyRectangles = new ArrayList<RectF>();
		specialKeys = new HashMap<RectF, SpecialKey>();
        specialPopupKeys = new HashMap<RectF, SpecialKey>();
		pressedNoteKeys = new ArrayList<Integer>();
        selectedBorders = new ArrayList<BorderType>();
		pressedKeyIndex = -1;
		
		setDisabledNumpadKeys(new ArrayList<Integer>());
	}

	/**
	 * Sudoku, Kadoku and Futoshiki share the numpad path; every other type, including a null type,
	 * falls through to the letter keyboard.
	 */
	public void Draw(Canvas canvas, Paint paint, RectF displayAt,boolean inLandscape) {		
		// First the "general" drawing. i.e. the actual keyboard 
		if (keyboardType == KeyboardType.Sudoku) {
			drawNumpad(canvas, paint, displayAt,inLandscape);
		} else if (keyboardType == KeyboardType.Kadoku || keyboardType == KeyboardType.Futoshiki) {
			drawNumpad(canvas, paint, displayAt,inLandscape);
		} else drawKeyboard(canvas, paint, displayAt,inLandscape);
	}
	
	/**
	 * Landscape stacks keys in columns sized from the width; portrait lays the same keys in rows
	 * sized from the height.
	 */
	private void drawNumpad(Canvas canvas, Paint paint, RectF displayAt,boolean inLandscape) {
		if(inLandscape){
			// Every measurement scales with the width; at a width of 200, cornerRadius is 8 and
			// shadowOffset is 3.
			float cornerRadius = displayAt.width()*.04f;
			float shadowOffset = displayAt.width()*.015f;
	
			RectF shadowRect = new RectF(displayAt.left + shadowOffset,displayAt.top - shadowOffset,displayAt.right + shadowOffset,displayAt.bottom - shadowOffset);
	
	
			// Draw the background of the keyboard
			paint.setStyle(Style.FILL);
			paint.setColor(Color.argb(50, 140, 140, 140));
			canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint);
	
	
			paint.setColor(Color.WHITE);		
			canvas.drawRect(displayAt, paint);
	
			paint.setColor(Color.rgb(200, 200, 200));
			paint.setStrokeWidth(displayAt.width()*.01f);
			paint.setStyle(Style.STROKE);
			canvas.drawRect(displayAt, paint);
	
			Paint bitmapPaint = new Paint(new Paint(Paint.FILTER_BITMAP_FLAG));
	
			boolean setupKeys = false;
	
			// Hit areas are recorded only on the pass that finds no stored keys; later passes just
			// redraw.
			if (keyRectangles.size() == 0) {
				keyRectangles.clear();
				noteKeyRectangles.clear();
				specialKeys.clear();
				setupKeys = true;
			}
	
			// At width 200: xGap 14, yGap 16, keyGap 5, keySize 84, so key 2 spans from top+105 to
			// top+189.
			float xGap = displayAt.width()*.07f;
			float yGap = displayAt.width()*.08f;
			float keyGap = displayAt.width()*.025f;
			float keySize = displayAt.width()*.42f;
	
			// i is 1-based because it names the bitmap and is checked against disabledNumpadKeys,
			// while pressedKeyIndex is compared with i-1.
			for (int i = 1;i<=landscapeKeys.size();i++) {
				RectF keyRect= new RectF(displayAt.left + xGap,displayAt.top + yGap + ((i-1)*(keySize+keyGap)),displayAt.left + xGap + keySize,displayAt.top + yGap + ((i-1)*(keySize+keyGap)) + keySize);
				// A pressed key shows the selected bitmap even if it is also in the disabled list.
				if ((pressedKeyIndex) == (i-1))	{
					Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_big_selected_ad",false);
					canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
				} else {
					if (disabledNumpadKeys.contains(i)) {
						Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_big_finished_ad",false);
						canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
					} else {
						Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_big_ad",false);
						canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
					}
				}
	
				if (setupKeys)
					keyRectangles.add(keyRect);		
			}
	
			// Note keys form a narrower second column to the right; Futoshiki starts it higher, at
			// 0.48 of the width instead of 0.7.
			xGap = displayAt.width()*.6f;
			yGap = displayAt.width()*.7f;
			if (keyboardType == KeyboardType.Futoshiki)
				yGap = displayAt.width()*.48f;
				
			keyGap = displayAt.width()*.015f;
			keySize = displayAt.width()*.3f;
			// The count comes from landscapeKeys but the images come from the number i, so list
			// contents affect only what noteKeyAt returns.
			for (int i = 1;i<=landscapeKeys.size();i++) {
				RectF keyRect= new RectF(displayAt.left + xGap,displayAt.top + yGap + ((i-1)*(keySize+keyGap)),displayAt.left + xGap + keySize,displayAt.top + yGap + ((i-1)*(keySize+keyGap)) + keySize);
				if (pressedNoteKeys.contains(i)) {
					Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_small_selected_ad",false);
					canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
				} else {
					Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_small_ad",false);
					canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
				}
				if (setupKeys)
					noteKeyRectangles.add(keyRect);		
			}			
			
			// Draw the special keys
			float specialSize = displayAt.width()*.4f;
			xGap = displayAt.width()*.55f;
			yGap = displayAt.width()*.08f;
			// Both bitmaps are null, so the hint gets no shadow or key background, only its icon,
			// and is still registered in specialKeys.
			drawSpecialKeyAtPoint(bitmapPaint, canvas, displayAt.left + xGap, displayAt.top + yGap, specialSize, specialSize, shadowOffset, cornerRadius, null, null, setupKeys, 0, SpecialKey.Hint, 1f);			
		} else {
			// Same layout as landscape with x and y swapped and every size taken from the height.
			float cornerRadius = displayAt.height()*.04f;
			float shadowOffset = displayAt.height()*.015f;
	
			RectF shadowRect = new RectF(displayAt.left + shadowOffset,displayAt.top - shadowOffset,displayAt.right + shadowOffset,displayAt.bottom - shadowOffset);
	
	
			// Draw the background of the keyboard
			paint.setStyle(Style.FILL);
			paint.setColor(Color.argb(50, 140, 140, 140));
			canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint);
	
	
			paint.setColor(Color.WHITE);		
			canvas.drawRect(displayAt, paint);
	
			paint.setColor(Color.rgb(200, 200, 200));
			paint.setStrokeWidth(displayAt.height()*.01f);
			paint.setStyle(Style.STROKE);
			canvas.drawRect(displayAt, paint);
	
			Paint bitmapPaint = new Paint(new Paint(Paint.FILTER_BITMAP_FLAG));
	
			boolean setupKeys = false;
	
			if (keyRectangles.size() == 0) {
				keyRectangles.clear();
				noteKeyRectangles.clear();
				specialKeys.clear();
				setupKeys = true;
			}
	
			float xGap = displayAt.height()*.07f;
			float yGap = displayAt.height()*.08f;
			float keyGap = displayAt.height()*.025f;
			float keySize = displayAt.height()*.42f;
	
			for (int i = 1;i<=portraitKeys.size();i++) {
				// Keys step along x by keySize+keyGap instead of along y.
				RectF keyRect= new RectF(displayAt.left + xGap + ((i-1)*(keySize+keyGap)),displayAt.top + yGap,displayAt.left + xGap + ((i-1)*(keySize+keyGap)) + keySize,displayAt.top + yGap + keySize);
				if ((pressedKeyIndex) == (i-1))	{
					Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_big_selected_ad",false);
					canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
				} else {
					if (disabledNumpadKeys.contains(i)) {
						Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_big_finished_ad",false);
						canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
					} else {
						Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_big_ad",false);
						canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
					}
				}
	
				if (setupKeys)
					keyRectangles.add(keyRect);		
			}
	
			// Futoshiki moves the note row left, from 0.6 to 0.3 of the height.
			xGap = displayAt.height()*.6f;
			if (keyboardType == KeyboardType.Futoshiki)
				xGap = displayAt.height()*.3f;
			
			yGap = displayAt.height()*.6f;
			keyGap = displayAt.height()*.015f;
			keySize = displayAt.height()*.3f;
			for (int i = 1;i<=portraitKeys.size();i++) {
				RectF keyRect= new RectF(displayAt.left + xGap + ((i-1)*(keySize+keyGap)),displayAt.top + yGap,displayAt.left + xGap + ((i-1)*(keySize+keyGap)) + keySize,displayAt.top + yGap + keySize);
				if (pressedNoteKeys.contains(i)) {
					Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_small_selected_ad",false);
					canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
				} else {
					Bitmap keyBitmap = ResourceManager.getBitmap("sudoku_playerbutton" + i + "_small_ad",false);
					canvas.drawBitmap(keyBitmap, null, keyRect,bitmapPaint);
				}
				if (setupKeys)
					noteKeyRectangles.add(keyRect);		
			}			
			
			// Draw the special keys
			float specialSize = displayAt.height()*.37f;
			xGap = displayAt.height()*.4f;
			yGap = displayAt.height()*.6f;
			// The hint is placed relative to the right edge, 0.4 heights in from it.
			drawSpecialKeyAtPoint(bitmapPaint, canvas, displayAt.right - xGap, displayAt.top + yGap, specialSize, specialSize, shadowOffset, cornerRadius, null, null, setupKeys, 0, SpecialKey.Hint, 1f);			
		}
	}
	
	
	/**
	 * Key size comes from the short side: in landscape at width 300, sideGap and keyGap are 18,
	 * keyWidth and keyHeight are 88, fontSize is 17.6 and cornerRadius 11.44.
	 */
	private void drawKeyboard(Canvas canvas, Paint paint, RectF displayAt,boolean inLandscape) {		

		float keyWidth,keyGap,fontSize,cornerRadius,sideGap,shadowOffset,keyHeight;
		// The portrait gradients serve both orientations; the pressed one also marks selected
		// border keys.
		Bitmap keyButton = ResourceManager.getBitmap("generic_keyboardkeygradient_portrait_ad",false);
		Bitmap keyButtonPressed = ResourceManager.getBitmap("generic_keyboardkeygradientpushed_portrait_ad",false);

		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(ResourceManager.getDefaultFont());
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
		if (inLandscape) {	
			paint.setTextSize(displayAt.width() * .13f);
			sideGap = displayAt.width() * .06f;
			keyWidth = (displayAt.width() - 2*sideGap)/3;
			// fontSize is passed on as the vertical text offset, not as the text size, which is
			// set on the paint.
			fontSize = keyWidth*.20f;
			keyHeight = keyWidth;		
			cornerRadius = keyWidth*.13f;
			shadowOffset = keyWidth*.06f;
			keyGap = sideGap;			
		} else {
			paint.setTextSize(displayAt.height() * .13f);
			sideGap = displayAt.height() * .05f;
			keyWidth = (displayAt.height() - 2*sideGap)/3;
			fontSize = keyWidth*.20f;
			keyHeight = keyWidth;		
			cornerRadius = keyWidth*.13f;
			shadowOffset = keyWidth*.06f;
			keyGap = sideGap;			
		}

		// First the "general" drawing. i.e. the actual keyboard
		boolean setupKeys = false;
		// This path leaves noteKeyRectangles alone, since the letter keyboard has no note keys.
		if (keyRectangles.size() == 0) {
			keyRectangles.clear();
			specialKeys.clear();
			specialPopupKeys.clear();
			setupKeys = true;
		}

		if (inLandscape) {			
			// Keys fill rows of three: i=7 gives row 2, column 1; drawKey takes the column as its
			// x slot and the row as its y slot.
			for (int i = 0; i < this.landscapeKeys.size(); i++) {											
				int rowNumber = i / 3;
				int keyNumber = i - (rowNumber * 3);					
				this.drawKey(paint, canvas, displayAt, 0, keyWidth, fontSize, keyGap, keyNumber, rowNumber, shadowOffset, keyButton, keyButtonPressed, cornerRadius, setupKeys, i, landscapeKeys);
			}
			
			// In landscape the border tools sit below the letter grid, SelectBorder in column 2 of
			// row 9 and Setting in column 1 of row 10.
			if (this.keyboardType == KeyboardType.Continuous) {
				if(!hideBorderTools) {
					// border selection button
					drawSpecialKeyAtPoint(paint, canvas, displayAt.left	+ (keyWidth + keyGap) * 2, displayAt.top + keyHeight * 9 + keyGap * 9, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.SelectBorder, 1);

					// options button
					drawSpecialKeyAtPoint(paint, canvas, displayAt.left + keyWidth + keyGap, displayAt.top + keyHeight * 10 + keyGap * 10, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Setting, 1);
				}
			}
			
			// Special keys
			drawSpecialKeyAtPoint(paint, canvas, displayAt.left, displayAt.top + keyHeight * 10 + keyGap * 10, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Tab, 1);

			// These types get Setting in column 1 and a 1.2-wide Backspace in column 2; other
			// types shift Backspace left by fontSize.
			if (this.keyboardType == KeyboardType.ArrowWord || this.keyboardType == KeyboardType.CodeBreaker || this.keyboardType == KeyboardType.Filippine) {
				drawSpecialKeyAtPoint(paint, canvas, displayAt.left + keyWidth + keyGap, displayAt.top + keyHeight * 10 + keyGap * 10, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Setting, 1);
				drawSpecialKeyAtPoint(paint, canvas, displayAt.left + (keyWidth + keyGap) * 2, displayAt.top + keyHeight * 10 + keyGap * 10, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Backspace, 1.2f);
			} else {				
				drawSpecialKeyAtPoint(paint, canvas, displayAt.left + (keyWidth + keyGap) * 2 - fontSize, displayAt.top + keyHeight * 10 + keyGap * 10, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Backspace, 1.2f);
			}		

			// Scroll keys
			drawSpecialKeyAtPoint(paint, canvas, displayAt.left, displayAt.top + keyHeight * 11 + keyGap * 11, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Previous, 1);										
			drawSpecialKeyAtPoint(paint, canvas, displayAt.left + keyWidth + keyGap, displayAt.top + keyHeight * 11 + keyGap * 11, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Hint, 1);
			drawSpecialKeyAtPoint(paint, canvas, displayAt.left + (keyWidth + keyGap) * 2, displayAt.top + keyHeight * 11 + keyGap * 11, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Next, 1);

			// Drawn last so an open popup covers the keys underneath it.
			drawPopupKey(paint,canvas, keyWidth, shadowOffset, cornerRadius, keyButton,keyButtonPressed, this.landscapeKeys, fontSize);

		} else {
			// With splits [10, 19] and 26 keys, indexes 0–9, 10–18 and 19–25 form the three rows,
			// shifted horizontally by -0.3, 0.4 and 1 key width plus a gap.
			int splitOne = this.portraitSplits.get(0);
			int splitTwo = this.portraitSplits.get(1);
			float secondRowOffset = keyHeight * -.3f;
			float thirdRowOffset = keyHeight * .4f;
			float fourthRowOffset = keyHeight + keyGap;

			// Generate the first row
			for (int i = 0; i < splitOne; i++) {					
				// Index i runs within the whole portraitKeys list, so keyRectangles stays in list
				// order across the rows.
				this.drawKey(paint, canvas, displayAt, secondRowOffset, keyWidth, fontSize, keyGap, i, 0,shadowOffset, keyButton, keyButtonPressed, cornerRadius, setupKeys, i, portraitKeys);
			}

			
			// Generate the second row

			for (int i = splitOne; i < splitTwo; i++) {
				int keyNumber = i - splitOne;	
				this.drawKey(paint, canvas, displayAt, thirdRowOffset , keyWidth, fontSize, keyGap, keyNumber, 1, shadowOffset, keyButton, keyButtonPressed, cornerRadius, setupKeys, i, portraitKeys);
			}
			
			// Generate the third row
			for (int i = splitTwo; i < this.portraitKeys.size(); i++) {
				int keyNumber = i - splitTwo;
				this.drawKey(paint, canvas, displayAt, fourthRowOffset, keyWidth, fontSize, keyGap, keyNumber,2,shadowOffset, keyButton, keyButtonPressed, cornerRadius, setupKeys, i, portraitKeys);
			}
			
			if (this.keyboardType == KeyboardType.Continuous) {
				if(!hideBorderTools) {
					// Border selection button, next to the last key
					drawSpecialKeyAtPoint(paint, canvas, this.keyRectangles.get(this.keyRectangles.size()-1).right + keyGap, this.keyRectangles.get(this.keyRectangles.size()-1).top, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.SelectBorder, 1f);
					
					// Options button
					drawSpecialKeyAtPoint(paint, canvas, displayAt.right - (keyWidth * 0.70f), displayAt.top + (keyHeight+keyGap) * 1f, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Setting, 1f);
				}
			}

			// Generate the tab and backspace
			drawSpecialKeyAtPoint(paint, canvas, displayAt.left, displayAt.top + (keyHeight+keyGap) * 2, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Tab, 1f);
			// Backspace sits at the top right, 1.2 keys wide.
			drawSpecialKeyAtPoint(paint, canvas, displayAt.right - keyWidth * 0.89f , displayAt.top , keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Backspace, 1.2f);				

			if (this.keyboardType == KeyboardType.ArrowWord || this.keyboardType == KeyboardType.CodeBreaker || this.keyboardType == KeyboardType.Filippine) 
				drawSpecialKeyAtPoint(paint, canvas, displayAt.right - (keyWidth * 0.7f), displayAt.top + (keyHeight+keyGap)*1f, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Setting, 1f);

			// Now generate the scroll keys			
			drawSpecialKeyAtPoint(paint, canvas, displayAt.right - keyWidth * 2.7f - keyGap*2f, displayAt.top + (keyHeight+keyGap) * 2, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Previous, 1f);
			drawSpecialKeyAtPoint(paint, canvas, displayAt.right - keyWidth * 1.7f - keyGap, displayAt.top + (keyHeight+keyGap) * 2, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Hint, 1f);
			drawSpecialKeyAtPoint(paint, canvas, displayAt.right - keyWidth * 0.7f, displayAt.top + (keyHeight+keyGap) * 2, keyWidth, keyHeight, shadowOffset, cornerRadius, keyButton, keyButtonPressed, setupKeys, fontSize, SpecialKey.Next, 1f);
			
			drawPopupKey(paint,canvas, keyWidth, shadowOffset, cornerRadius, keyButton,keyButtonPressed, this.portraitKeys, fontSize);
		}
	}

	/**
	 * keyRect is widened by keySizeMultiplier while iconRect keeps one width and is centred: width
	 * 50 and multiplier 1.2 give a 60-wide key with the icon starting at x+5.
	 */
	private void drawSpecialKeyAtPoint(Paint paint, Canvas canvas,float x, float y, float width, float height, float shadowOffset, float cornerRadius, Bitmap keyButton,Bitmap keyButtonPressed, boolean setupKeys,float fontSize, SpecialKey specialKey, float keySizeMultiplier) {

		RectF keyRect = new RectF(x, y, x + keySizeMultiplier*width, y + height);
		RectF iconRect = new RectF(x + (keySizeMultiplier - 1)*width/2, y, x + (keySizeMultiplier - 1)*width/2 + width, y + height);
		RectF shadowRect = new RectF(x + shadowOffset, y + shadowOffset, x + keySizeMultiplier*width + shadowOffset, y + height + shadowOffset);

		Paint bitmapPaint = new Paint(new Paint(Paint.FILTER_BITMAP_FLAG));
		bitmapPaint.setColor(Color.argb(50, 110, 110, 110));

		// A null keyButton means a bare icon with no shadow, as the numpad hint key uses.
		if (keyButton != null) {
			canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, bitmapPaint);
		}

		bitmapPaint.setColor(Color.BLACK);

		// Border keys live in the border selection popup
		boolean isPopup = specialKey == SpecialKey.LeftBorder || specialKey == SpecialKey.TopBorder || specialKey == SpecialKey.RightBorder || specialKey == SpecialKey.BottomBorder;
		boolean isSelectedBorder = false;

		if (specialKey == SpecialKey.LeftBorder && selectedBorders.contains(BorderType.Left) ||
			specialKey == SpecialKey.RightBorder && selectedBorders.contains(BorderType.Right) ||
			specialKey == SpecialKey.TopBorder && selectedBorders.contains(BorderType.Top) ||
			specialKey == SpecialKey.BottomBorder && selectedBorders.contains(BorderType.Bottom)) {
			isSelectedBorder = true;
		}

		// Precedence groups this as (pressed and pressed bitmap present) or selected border; the
		// white paint only changes bitmap tinting, since icons are drawn with the same paint.
		if (pressedSpecialKey == specialKey && keyButtonPressed != null || isSelectedBorder) {
			canvas.drawBitmap(keyButtonPressed, null, keyRect, bitmapPaint);
			bitmapPaint.setColor(Color.WHITE);
		}
		else {
			// With no pressed bitmap, as on the numpad, no key background is drawn.
			if (keyButtonPressed != null)
				canvas.drawBitmap(keyButton, null, keyRect, bitmapPaint);
		}

		if (specialKey == SpecialKey.Tab) {
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeytab_ad",false);
			canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
		} else if (specialKey == SpecialKey.Setting) {
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyoptions_ad",false);
			canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
		} else if (specialKey == SpecialKey.Backspace) {
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeybackspace_ad",false);
			canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
		} else if (specialKey == SpecialKey.Previous) {
			// drawHorizontalTabs switches the scroll icons between back/forward and up/down
			// arrows.
			if (drawHorizontalTabs) {
				Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyback_ad",false);
				canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
			} else {
				Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyup_ad",false);
				canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
			}
		} else if (specialKey == SpecialKey.Hint) {
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyhelp_ad",false);
			canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
		} else if (specialKey == SpecialKey.Next) {
			if (drawHorizontalTabs) {
				Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyforeward_ad",false);
				canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
			} else {
				Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeydown_ad",false);
				canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
			}
		} else if (specialKey == SpecialKey.SelectBorder){
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyborderall_ad", false);
			canvas.drawBitmap(keyBitmap, null, iconRect, bitmapPaint);

			// Both popup shapes are 4.7 widths by 1.2 heights, with the top 1.1 heights above the
			// key; a canvas wider than tall pushes the popup 3.35 widths to the left.
			if(pressedSpecialKey == SpecialKey.SelectBorder && canvas.getWidth() > canvas.getHeight()) {
				selectBorderRect = new RectF(x - 3.35f * width, y - 1.1f * height, x + 1.35f * width, y + 0.1f * height);
			} else if (pressedSpecialKey == SpecialKey.SelectBorder ){
				selectBorderRect = new RectF(x - 1.85f * width, y - 1.1f * height, x + 2.85f * width, y + 0.1f * height);
			}
		} else if (specialKey == SpecialKey.LeftBorder) {
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyborderleft_ad",false);
			canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
		} else if (specialKey == SpecialKey.TopBorder) {
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeybordertop_ad",false);
			canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
		} else if (specialKey == SpecialKey.RightBorder) {
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyborderright_ad",false);
			canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
		} else if (specialKey == SpecialKey.BottomBorder) {
			Bitmap keyBitmap = ResourceManager.getBitmap("generic_keyboardkeyborderbottom_ad",false);
			canvas.drawBitmap(keyBitmap, null, iconRect,bitmapPaint);
		}

		// The map key is the RectF made in this call; it is stored only on setup passes or, for
		// popup keys, when drawPopupKey asks for it.
		if (setupKeys) {
			if (isPopup) {
				specialPopupKeys.put(keyRect, specialKey);
			} else {
				specialKeys.put(keyRect, specialKey);
			}
		}
	}
	
	/**
	 * rowNumber selects the horizontal slot and columnNumber the vertical row; secondRowOffset
	 * shifts the whole row along x.
	 */
	private void drawKey(Paint paint, Canvas canvas,RectF displayAt, float secondRowOffset,float keyWidth, float textOffset, float keyGap, int rowNumber, int columnNumber, float shadowOffset,Bitmap keyButton, Bitmap keyButtonPressed, float cornerRadius, boolean storeAsRect, int keyIndex, ArrayList<String> keySet) {
		// With keyWidth 88, keyGap 18 and no offset, slot 1 of row 2 lands at left+106, top+212.
		this.drawKeyAtPoint(paint,canvas, keyWidth, displayAt.left + secondRowOffset + (rowNumber * (keyWidth+keyGap)), displayAt.top + ((keyWidth + keyGap) * columnNumber), shadowOffset, cornerRadius, keyIndex, keyButton, keyButtonPressed, storeAsRect, keySet, textOffset, null);
	}
	
	/**
	 * Keys are square, keyWidth on each side, with the shadow offset down and to the right.
	 */
	private void drawKeyAtPoint(Paint paint, Canvas canvas, float keyWidth, float x, float y, float shadowOffset, float cornerRadius, int keyIndex, Bitmap keyButton, Bitmap keyButtonPressed, boolean storeAsRect, ArrayList<String> keySet,float textOffset, String textOverride) {
		RectF keyRect = new RectF(x, y, x + keyWidth, y + keyWidth);
		RectF shadowRect = new RectF(x + shadowOffset, y + shadowOffset, x + keyWidth + shadowOffset, y + keyWidth + shadowOffset);

		paint.setColor(Color.argb(50, 110, 110, 110));
		canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint);
		paint.setColor(Color.BLACK);

		// Popup keys pass -1, but the popup is drawn only while pressedKeyIndex is 0 or more, so
		// they always look unpressed.
		if (this.pressedKeyIndex == keyIndex) {
			canvas.drawBitmap(keyButtonPressed, null, keyRect, paint);
			paint.setColor(Color.WHITE);
		}
		else 
			canvas.drawBitmap(keyButton, null, keyRect, paint);
		String writeKey;

		// A negative index means a popup key whose label comes from textOverride.
		if (keyIndex >= 0) {
			writeKey = keySet.get(keyIndex);
			writeKey = writeKey.toUpperCase(Locale.US);
		}
		else
			writeKey = textOverride;
		
		// drawText places the baseline at the y given, so textOffset moves it below the centre
		// line to roughly centre the glyphs.
		canvas.drawText(writeKey, keyRect.centerX(), keyRect.centerY() + textOffset, paint);
		if (storeAsRect)
			keyRectangles.add(keyRect);
		// The Y/IJ popup spans 2.4 widths, from 0.7 left of the key to 1.7 right, and 1.2 widths
		// tall above the key.
		if (writeKey.equalsIgnoreCase("Y/IJ") && this.pressedKeyIndex == keyIndex) {
			ijRect = new RectF(x - 0.7f*keyWidth, y - keyWidth*1.1f, x + keyWidth*1.7f, y + keyWidth*0.1f);
		}
	}

	/**
	 * Shows at most one popup: Y/IJ when that key is pressed, otherwise the border popup while
	 * SelectBorder is pressed.
	 */
	private void drawPopupKey(Paint paint, Canvas canvas, float keyWidth, float shadowOffset, float cornerRadius, Bitmap keyButton,Bitmap keyButtonPressed, ArrayList<String> keySet,float textOffset) {
		// ijRect must already be set by drawKeyAtPoint during this pass, and the pressed index is
		// read from the list for the current orientation.
		if (ijRect != null && this.pressedKeyIndex >= 0 && keySet.get(pressedKeyIndex).equalsIgnoreCase("Y/IJ")) {
			RectF shadowRect = new RectF(ijRect);
			Matrix m = new Matrix();
			// The shadow is a copy of the popup bounds moved right by 0.8 shadowOffset and down by
			// one.
			m.postTranslate(shadowOffset*0.8f, shadowOffset);

			m.mapRect(shadowRect);

			// Draw the popup shadow and the background
			float cornerRadius2 = keyWidth*0.1f;
			paint.setColor(Color.argb(200, 0, 0, 0));
			canvas.drawRoundRect(shadowRect,cornerRadius2, cornerRadius2, paint);
			paint.setColor(Color.rgb(110, 110, 110));
			canvas.drawRoundRect(ijRect,cornerRadius2, cornerRadius2, paint);

			// Draw the keys
			float y = ijRect.top + cornerRadius2;

			// Y sits 0.12 widths in and IJ 1.28 widths in, so the pair ends at 2.28 of the
			// 2.4-wide popup.
			float x = ijRect.left + keyWidth*0.12f;		
			this.drawKeyAtPoint(paint, canvas, keyWidth, x, y, shadowOffset, cornerRadius, -1, keyButton, keyButtonPressed, false, keySet, textOffset, "Y");
			// These hit areas are what selectKey checks to set pressedKeyIndex to -2 or -3.
			keyRectY = new RectF(x,y,x + keyWidth,y + keyWidth);

			x = ijRect.left + keyWidth*1.28f;
			this.drawKeyAtPoint(paint, canvas, keyWidth,	x, y, shadowOffset, cornerRadius, -1, keyButton, keyButtonPressed, false, keySet, textOffset, "IJ");
			keyRectIJ = new RectF(x,y,x + keyWidth,y + keyWidth);
		} else if(pressedSpecialKey == SpecialKey.SelectBorder ) {
			RectF shadowRect = new RectF(selectBorderRect);
			Matrix m = new Matrix();
			m.postTranslate(shadowOffset*0.8f, shadowOffset);

			m.mapRect(shadowRect);

			// Draw the popup shadow and the background
			float cornerRadius2 = keyWidth*0.1f;
			paint.setColor(Color.argb(200, 0, 0, 0));
			canvas.drawRoundRect(shadowRect,cornerRadius2, cornerRadius2, paint);
			paint.setColor(Color.rgb(110, 110, 110));
			canvas.drawRoundRect(selectBorderRect,cornerRadius2, cornerRadius2, paint);



			// Draw the keys
			float y = selectBorderRect.top + cornerRadius2;

			float x = selectBorderRect.left + keyWidth*0.12f;

			// containsValue makes each border key register once per opening, since selectKey
			// clears specialPopupKeys whenever the popup is not open.
			this.drawSpecialKeyAtPoint(paint, canvas, x, y, keyWidth, keyWidth,shadowOffset, cornerRadius, keyButton, keyButtonPressed, !specialPopupKeys.containsValue(SpecialKey.LeftBorder), textOffset, SpecialKey.LeftBorder, 1);

			// Keys step 1.16 widths apart, so the fourth ends 4.6 widths in, inside the 4.7-wide
			// popup.
			x = x + keyWidth*1.16f;
			this.drawSpecialKeyAtPoint(paint, canvas, x, y, keyWidth, keyWidth,shadowOffset, cornerRadius, keyButton, keyButtonPressed, !specialPopupKeys.containsValue(SpecialKey.TopBorder), textOffset, SpecialKey.TopBorder, 1);

			x = x + keyWidth*1.16f;
			this.drawSpecialKeyAtPoint(paint, canvas, x, y, keyWidth, keyWidth,shadowOffset, cornerRadius, keyButton, keyButtonPressed, !specialPopupKeys.containsValue(SpecialKey.RightBorder), textOffset, SpecialKey.RightBorder, 1);

			x = x + keyWidth*1.16f;
			this.drawSpecialKeyAtPoint(paint, canvas, x, y, keyWidth, keyWidth,shadowOffset, cornerRadius, keyButton, keyButtonPressed, !specialPopupKeys.containsValue(SpecialKey.BottomBorder), textOffset, SpecialKey.BottomBorder, 1);
		}
	}
	
	/**
	 * Returns the label from the orientation's list at the matching index, or null on a miss; the
	 * stored rectangles must come from the same orientation.
	 */
	public String keyAt(float x, float y,boolean inLandscape) {
		for (int i = 0; i< keyRectangles.size();i++) {
			if (keyRectangles.get(i).contains(x, y)) {
				if (inLandscape) {
					return landscapeKeys.get(i);
				} else {
					return portraitKeys.get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the label at the same index even though numpad note keys are drawn from numbered
	 * bitmaps.
	 */
	public String noteKeyAt(float x, float y, boolean inLandscape) {
		for (int i = 0; i< noteKeyRectangles.size();i++) {
			if (noteKeyRectangles.get(i).contains(x, y)) {
				if (inLandscape) {
					return landscapeKeys.get(i);
				} else {
					return portraitKeys.get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Searches only the main special keys, not border popup keys, and does not use inLandscape.
	 */
	public SpecialKey specialKeyAt(float x, float y, boolean inLandscape) {
		for (RectF rect : specialKeys.keySet()) {
			if (rect.contains(x, y))
				return specialKeys.get(rect);
		}
		return null;
	}

	/**
	 * Case-insensitive; the last matching key wins, and no match leaves the current selection as
	 * it was.
	 */
	public void selectKeyByCharacter(String s,boolean inLandscape) {
		ArrayList<String> keySet;
		if (inLandscape)
			keySet = landscapeKeys;
		else
			keySet = portraitKeys;
		
		for (int i =0; i< keySet.size();i++) {
			if (keySet.get(i).equalsIgnoreCase(s))
				this.pressedKeyIndex = i;
		}
	}

    /*
     *  Check if there are keys at this spot
     */

	public void selectKey(float x, float y) {
        if(pressedSpecialKey == SpecialKey.SelectBorder) {
            pressedSpecialKey = null;
            selectBorderRect = null;
        } else {
            specialPopupKeys.clear();
        }

		// Popup keys are checked before everything else, since they are drawn on top.
		for(RectF rect: specialPopupKeys.keySet()) {
			if(rect.contains(x, y)) {
				pressedSpecialKey = specialPopupKeys.get(rect);
                return;
			}
		}

        for(RectF rect: specialKeys.keySet()) {
            if(rect.contains(x, y)) {
                pressedSpecialKey = specialKeys.get(rect);
                return;
            }
        }

		// The Y/IJ popup keys take priority over the letter keys beneath them.
		if (keyRectY != null && keyRectY.contains(x, y))
			this.pressedKeyIndex = -2;
		else if (keyRectIJ != null && keyRectIJ.contains(x, y))
			this.pressedKeyIndex = -3;
		else {
			// If no rectangle matches, pressedKeyIndex stays as it was.
			for (int i = 0; i < keyRectangles.size(); i++) {
				if (keyRectangles.get(i).contains(x, y))
					this.pressedKeyIndex = i;
			}

		}
	}
	
	/**
	 * Leaves the popup hit areas and border popup bounds in place.
	 */
	public void clearSelection() {
		pressedKeyIndex = -1;
        pressedSpecialKey = null;
	}

	/**
	 * Stores the caller's list by reference; entries are 1-based note key numbers.
	 */
	public void setSelectedNoteKeys(ArrayList<Integer> pressedNoteKeys) {
		this.pressedNoteKeys = pressedNoteKeys;
	}
	

	/**
	 * Selecting Y/IJ itself returns null and keeps the selection so its popup is drawn; a tap on
	 * IJ then sets -3, and this call returns "IJ" and resets the state.
	 */
	public String getSelectedKey(boolean inLandscape) {
		String chosenKey = null;
		
		if (pressedKeyIndex >= 0) {
			if (inLandscape)
				chosenKey = landscapeKeys.get(pressedKeyIndex);
			else
				chosenKey = portraitKeys.get(pressedKeyIndex);
		} else {
			if (pressedKeyIndex == -2)
				chosenKey = "Y";
			else if (pressedKeyIndex == -3)
				chosenKey = "IJ";
		}
		
		// Only a final key clears the popup hit areas and the pressed state, so each key is handed
		// out once.
		if (chosenKey != null && !chosenKey.equalsIgnoreCase("Y/IJ")) {
			keyRectY = null;
			keyRectIJ = null;
            pressedSpecialKey = null;
			pressedKeyIndex = -1;
			
			return chosenKey;
		} else
			return null;		
	}
	
	/**
	 * Leaves pressedKeyIndex set, so the numpad key stays highlighted after it is read.
	 */
	public String getSelectedNumpadKey(boolean inLandscape) {
		String chosenKey = null;
		
		if (pressedKeyIndex >= 0) {			
			if (inLandscape)
				chosenKey = landscapeKeys.get(pressedKeyIndex);
			else
				chosenKey = portraitKeys.get(pressedKeyIndex);
		}
		
		if (chosenKey != null && !chosenKey.equalsIgnoreCase("Y/IJ")) {
            pressedSpecialKey = null;
		}

		return chosenKey;		
	}	
	
	/**
	 * Returns the special key once and clears it, except SelectBorder, which stays pressed so the
	 * border popup remains open.
	 */
	public SpecialKey getSelectedSpecialKey() {
		if (pressedSpecialKey != null) {
            SpecialKey temp = pressedSpecialKey;

            if(temp != SpecialKey.SelectBorder) {
                pressedSpecialKey = null;
                pressedKeyIndex = -1;
                // Clearing the popup keys makes them register again the next time the border popup
                // is drawn.
                specialPopupKeys.clear();
            }

            return temp;
        }
		else
			return null;
	}

	/**
	 * Stores the reference; numbers are 1-based, matching the numpad loop counter.
	 */
	public void setDisabledNumpadKeys(ArrayList<Integer> disabledNumpadKeys) {
		this.disabledNumpadKeys = disabledNumpadKeys;
	}

	/**
	 * Stores the reference read each time the border keys are drawn.
	 */
	public void setSelectedBorders(ArrayList<BorderType> selectedBorders) {
		this.selectedBorders = selectedBorders;
	}

	/**
	 * When set, the Continuous layout skips both the SelectBorder and the Setting keys.
	 */
	public void setHideBorderTools(boolean hideBorderTools) {
		this.hideBorderTools = hideBorderTools;
	}
}
