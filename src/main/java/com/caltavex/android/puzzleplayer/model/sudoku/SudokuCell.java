package com.caltavex.android.puzzleplayer.model.sudoku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Representation of a single sudoku cell. Instead of storing a character to represent the filled value, this
 * extension of {@link Cell} stores an actual {@link String}, which gives the ability to delegate the drawing  
 * logic to the cell class. This makes it easy to draw a {@link SudokuCell} on any {@link Canvas}.
 * <p>
 * Additional information stored within this class:
 * <ul>
 * <li> Notes entered by the user.
 * <li> Whether this cell is a fixed cell. This affects the font and size used to draw the value.  
 * <li> If a puzzle-dependent background color should override the default white.
 * </ul>
 */
public class SudokuCell extends Cell implements Serializable
{
	/** Only defined to correctly implement the {@link Serializable} interface. */
	private static final long serialVersionUID = 1;
	
	/** Whether this cell is selected. */
	transient private boolean isSelected;
	
	/** Whether this cell is (was) animated. */
	transient private boolean isAnimated;
	
	/** Whether this cell is highlighted because of selected by the playable. */
	transient private boolean isHighlighted;
	
	/** Fill color used for the cell when animated. */
	private int animationColor;
	
	/** Color of the filled value text when animated. */
	private int animationTextColor;
	
	/** The filled value within this cell. */
	private String filledValue = null;
	
	/** Whether this cell is a fixed value. */
	private boolean isFixed = false;
	
	/** The highest number used for the notes, could be 9, but may be different. */
	private int maxNr = 9;
	
	/** A solid color for the background of this cell, used to override the default. */
	private int backColor = Color.WHITE;
	
	/** Whether this cell is a killer cell. This influences the position and color of the notes. */
	private boolean isKillerCell = false;
	
	/** Notes entered by the user in this cell. */
	private ArrayList<Integer> notes = new ArrayList<Integer>();
	
	/**
	 * Construct a sudoku cell. 
	 * 
	 * @param x position in the 2D-grid on the x-axis.
	 * @param y position in the 2D-grid on the y-axis.
	 */
	public SudokuCell(int x, int y)
	{
		super(x, y);
		
		init();
	}
	
	/**
	 * Overridden custom deserialization, which makes sure an object created from deserialization also initializes
	 * the transient fields.
	 * 
	 * @param in {@link ObjectInputStream} to read from.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		
		// defaultReadObject restores only the non-transient fields, so the selected, animated and
		// highlighted flags always come back false after deserialization.
		init();
	}
	
	@Override
	public void init()
	{
	}

	@Override
	public void Draw(Canvas canvas, Paint paint, RectF rect, boolean thumbNail)
	{
		super.Draw(canvas, paint, rect, thumbNail);
		
		// Fills and the frame are drawn without anti-aliasing. It is switched on only around text
		// and switched off again afterwards.
		paint.setAntiAlias(false);
		
		// A fixed cell shows its own value
		if(isFixed && filledValue == null)
		{
			// The value of a fixed cell is copied into filledValue on its first draw. Later draws
			// use that copy, so a change to getValue is not picked up once filledValue is set.
			filledValue = getValue();
		}
		
		// Setup the text size, depending on whether it's a fixed cell or filled in by the user
		float emSize;
		float textDownY;
		if(isFixed)
		{
			// Fixed values are drawn with the default font
			emSize = rect.width() * 0.60f;
			textDownY = rect.height() * 0.2f;
		}
		else
		{				
			// Other values are drawn with a handwritten font
			emSize = rect.width() * 0.73f;
			// drawText places the baseline at y, so the text is pushed below the centre to look
			// vertically centred. For a 100 px cell a fixed value is 60 px high with its baseline
			// 20 px below the centre. Horizontal centring relies on the paint being set to
			// Align.CENTER by SudokuGrid.
			textDownY = rect.height() * 0.22f;
		}
		
		// Draw a light green square which spans the complete cell, if it was highlighted by the player action
		if(isHighlighted)
		{
			paint.setStyle(Style.FILL);
			paint.setColor(Color.parseColor("#e1efd3"));
			canvas.drawRect(rect, paint);
		}
		
		// An animated cell without a value gets a tinted background and then falls through to the
		// frame and the notes. The backColor fill is skipped while animated.
		if(isAnimated)
		{
			paint.setStyle(Style.FILL);
			
			if(filledValue != null)
			{
				paint.setColor(animationColor);
			}
			else
			{
				paint.setColor(Color.parseColor("#e1efd3"));
			}
			
			canvas.drawRect(rect, paint);
			
			if(filledValue != null)
			{
				paint.setColor(animationTextColor);
			
				if(isFixed)
				{
					paint.setTypeface(ResourceManager.getDefaultFont());
				}
				else
				{
					paint.setTypeface(ResourceManager.getHandwrittenFont());
				}
				
				paint.setTextSize(emSize);
				paint.setAntiAlias(true);
				canvas.drawText(filledValue, rect.centerX(), rect.centerY() + textDownY, paint);
				paint.setAntiAlias(false);
				
				// An animated cell with a value stops here, so no frame, glow or notes are drawn
				// over it.
				return;
			}
		}
		else if(backColor != Color.WHITE)
		{
			// Square base shape and background color
			paint.setStyle(Style.FILL);
			// White is skipped because SudokuGrid has already filled the whole grid area white.
			paint.setColor(backColor);
			canvas.drawRect(rect, paint);
		}
		
		// Frame of the cell, note this is drawn as outline only
		paint.setColor(Color.rgb(150, 150, 150));
		paint.setStyle(Style.STROKE);
		canvas.drawRect(rect, paint);
		
		// Draw a glowing frame around this cell if it was selected by the player action
		if(isSelected)
		{
			Bitmap cellGlowBitmap = ResourceManager.getBitmap("sudoku_playercellglow_100", false);
			Rect glowSrcRect = new Rect(0, 0, cellGlowBitmap.getWidth(), cellGlowBitmap.getHeight());
			// The glow bitmap is scaled to the cell rect, whatever its source size.
			canvas.drawBitmap(cellGlowBitmap, glowSrcRect, rect, paint);
		}
		
		// Number
		if(filledValue != null && filledValue.length() > 0)
		{
			// Number within this cell is filled, draw it immediate, but use a special font if the cell isn't fixed
			if(isFixed)
			{
				paint.setTypeface(ResourceManager.getDefaultFont());
			}
			else
			{				
				paint.setTypeface(ResourceManager.getHandwrittenFont());
			}
			
			paint.setAntiAlias(true);
			paint.setStyle(Style.FILL);
			paint.setTextSize(emSize);
			paint.setColor(Color.rgb(50, 50, 50));
			
			canvas.drawText(filledValue, rect.centerX(), rect.centerY() + textDownY, paint);
		}
		else
		{
			// No number, but has notes
			float em = 0.20f * rect.width();
			float innerY = 0;
			float innerGridWidth = 0;
			float innerGridHeight = 0;
			
			if(isKillerCell)
			{
				// In a killer cell the notes start lower, leaving the top-left corner free for the
				// region sum drawn by SudokuGrid.
				innerY = 0.4f * rect.width();
				innerGridWidth = 0.26f * rect.width();
				innerGridHeight = 0.23f * rect.width();
				paint.setColor(Color.rgb(100, 100, 100));
			}
			else
			{
				innerY = 0.29f * rect.width();
				innerGridWidth = 0.26f * rect.width();
				innerGridHeight = 0.26f * rect.width();
				paint.setColor(Color.rgb(0, 0, 0));
			}
			
			float innerX = 0.24f * rect.width();
			
			paint.setTypeface(ResourceManager.getDefaultFont());
			paint.setAntiAlias(true);
			paint.setStyle(Style.FILL);
			paint.setTextSize(em);
			
			// Only notes from 1 to maxNr are drawn. Any other stored number is ignored here.
			for(int nr = 1; nr <= maxNr; nr++)
			{
				if(notes.contains(nr))
				{
					// The notes sit in a 3-wide grid, with the column from (nr-1)%3 and the row
					// from (nr-1)/3. For a 100 px normal cell, note 5 lands at column 1, row 1, so
					// it is drawn at offset (24+26, 29+26) = (50, 55).
					int inner = (nr - 1) % 3;
					int outer = (nr - 1) / 3;
					
					float drawX = innerX + (innerGridWidth * ((float)inner));
					float drawY = innerY + (innerGridHeight * ((float)outer));
					
					canvas.drawText("" + nr, rect.left + drawX, rect.top + drawY, paint);
				}
			}
		}
	}
	
	public void DrawSelectedCell()
	{
		
	}
	
	public boolean isFixed()
	{
		return isFixed;
	}
	
	public void setFixed(boolean isFixed)
	{
		this.isFixed = isFixed;
	}
	
	public boolean isSelected()
	{
		return isSelected;
	}
	
	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}
	
	public String getFilledValue()
	{
		return filledValue;
	}
	
	public void setFilledValue(String filledValue)
	{
		this.filledValue = filledValue;
	}

	public boolean isCellHighlighted()
	{
		return isHighlighted;
	}

	public void setCellHighlighted(boolean isHighlighted)
	{
		this.isHighlighted = isHighlighted;
	}
	
	public boolean isAnimated()
	{
		return isAnimated;
	}
	
	public void setAnimated(boolean isAnimated)
	{
		this.isAnimated = isAnimated;
	}
	
	public ArrayList<Integer> getNotes()
	{
		// This returns the live list, so changes made by the caller change this cell's notes.
		return notes;
	}
	
	public void toggleNote(String nr)
	{
		// A non-numeric string throws NumberFormatException before the notes are touched.
		int cNr = Integer.parseInt(nr);
		if(notes.contains(cNr))
		{
			// The cast selects remove(Object). Without it remove(int) would treat the number as an
			// index.
			notes.remove((Integer)cNr);
		}
		else
		{
			notes.add(cNr);
		}
	}
	
	public void setAnimationColor(int color)
	{
		animationColor = color;
	}
	
	public void setAnimationTextColor(int color)
	{
		animationTextColor = color;
	}
	
	public int getBackColor()
	{
		return backColor;
	}
	
	public void setBackColor(int color)
	{
		backColor = color;
	}
	
	public void setKillerCell(boolean killerCell)
	{
		isKillerCell = killerCell;
	}
}
