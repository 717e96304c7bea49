package com.caltavex.android.puzzleplayer.model.sudoku;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Grid;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Representation of a sudoku grid.
 */
public class SudokuGrid extends Grid implements Serializable 
{
	/** Only defined to correctly implement the {@link Serializable} interface. */
	private static final long serialVersionUID = 1;
	
	/** Boolean indicating the grid is a chaos grid. This info is used for drawing purposes. */
	private boolean isChaosGrid = false;
	
	/** Killer regions with the sum assigned to each. */
	private HashMap<ArrayList<Cell>, Integer> killerRegions = null;
	
	/** <b>Transient</b> list of boundary paths built for the killer regions. */
	transient private ArrayList<Path> killerPaths = null;
	
	/** <b>Transient</b> map with killer region cell position  and value assigned, for text drawing. */
	transient private HashMap<Cell, Integer> killerSums = null;
	
	/**
	 * Constructs a sudoku grid.
	 */
	public SudokuGrid(int width, int height)
	{
		super(width, height);
	}
	
	@Override
	protected Cell createCell(int x, int y)
	{
		return new SudokuCell(x, y);
	}
	
	/**
	 * Killer paths are built in absolute canvas coordinates. Call this whenever the grid rect or
	 * cell size changes, or stale outlines are drawn.
	 */
	public void resetMeasurement()
	{
		// The killer paths are rebuilt on the next draw
		killerPaths = null;
	}
	
	@Override
	public void Draw(Canvas canvas, Paint paint, RectF rect)
	{
		super.Draw(canvas, paint, rect);
		
		paint.setAntiAlias(false);
		
		// Grid base shape and background color
		paint.setColor(Color.WHITE);
		paint.setStyle(Style.FILL);
		canvas.drawRect(rect, paint);
		
		float onePixel = 0.005f * rect.width();
		
		// Prepare the paint object, and define the method-wide variables
		paint.setStrokeWidth(Math.round(0.25f * onePixel));
		float textSize = 0.01f * rect.width();
		paint.setTextSize(textSize);
		// SudokuCell draws its values at the cell's centre x, which depends on this centre
		// alignment.
		paint.setTextAlign(Align.CENTER);
		
		// Grid cells
		for(int x = 0; x < width; x++)
		{
			for(int y = 0; y < height; y++)
			{
				float cellLeftX = rect.left + (x * cellSize);
				float cellTopY = rect.top + (y * cellSize);
				
				RectF drawRect = new RectF(cellLeftX, cellTopY, cellLeftX + cellSize, cellTopY + cellSize);
				
				cellAt(x, y).Draw(canvas, paint, drawRect, false); 
			}
		}
		
		// Thin grid lines
		paint.setStyle(Style.STROKE);
		
		if(isChaosGrid)
		{
			paint.setColor(Color.rgb(0, 0, 0));
			
			paint.setStrokeWidth(0.003f * rect.width());
			 
			// Draw lines between cells of which the background is different
			for(int x = 0; x < width; x++)
			{
				for(int y = 0; y < height; y++)
				{
					SudokuCell cell = ((SudokuCell)cellAt(x, y));
					
					float cellLeftX = rect.left + (x * cellSize);
					float cellTopY = rect.top + (y * cellSize);
					
					RectF cellRect = new RectF(cellLeftX, cellTopY, cellLeftX + cellSize, cellTopY + cellSize);
					
					// X-axis
					SudokuCell neighbour = ((SudokuCell)cellAt(x + 1, y));
					
					if(neighbour != null)
					{
						// Draw a right line if needed
						if(neighbour.getBackColor() != cell.getBackColor())						
						{
							canvas.drawLine(cellRect.right, cellRect.top, cellRect.right, cellRect.bottom, paint);
						}
					}
					
					neighbour = ((SudokuCell)cellAt(x, y + 1));
					
					if(neighbour != null)
					{
						// Draw a bottom line if needed
						if(neighbour.getBackColor() != cell.getBackColor())	
						{
							canvas.drawLine(cellRect.left, cellRect.bottom, cellRect.right, cellRect.bottom, paint);
						}
					}
				}
			}
		}
		else
		{
			// Normal 9x9 grid lines
			paint.setColor(Color.rgb(150, 150, 150));
			paint.setStrokeWidth(0.004f * rect.width());
			
			// Horizontal lines
			float lineY = rect.top + 3 * cellSize;
			// The fixed lines at thirds assume a 9x9 layout of 3x3 boxes.
			canvas.drawLine(rect.left, lineY, rect.right, lineY, paint); // Top Line
			
			lineY = rect.top + 6 * cellSize;
			canvas.drawLine(rect.left, lineY, rect.right, lineY, paint); // Bottom Line
	
			// Vertical lines
			float lineX = rect.left + 3 * cellSize;
			canvas.drawLine(lineX, rect.top, lineX, rect.bottom, paint); // Left Line
			
			lineX = rect.left + 6 * cellSize;
			canvas.drawLine(lineX, rect.top, lineX, rect.bottom, paint); // Right Line
		}
		
		// Killer sudoku stuff
		if(killerRegions != null)
		{
			float padding = 0.1f * cellSize;
			
			// The outlines and sums are rebuilt together. After deserialization both transient
			// fields are null, so the first draw rebuilds them.
			if(killerPaths == null)
			{
				Region region = new Region(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
				
				killerPaths = new ArrayList<Path>();
				killerSums = new HashMap<Cell, Integer>();
				
				for(ArrayList<Cell> cells : killerRegions.keySet())
				{
					Path path = new Path();
					Cell cornerCell = null;
					
					for(Cell cell : cells)
					{
						// Each cell is inset by padding on every side. For a 100 px cell, padding
						// is 10 and the cell rect spans 10 to 90.
						float left = rect.left + cellSize * cell.getX() + padding;
						float top = rect.top + cellSize * cell.getY() + padding;
						float right = left + cellSize - padding * 2.0f;
						float bottom = top + cellSize - padding * 2.0f;
						RectF baseRect = new RectF(left, top, right, bottom);					
						
						path.addRect(baseRect, Path.Direction.CW);
						
						Cell neighbour = cellAt(cell.getX() - 1, cell.getY());
						if(neighbour != null && cells.contains(neighbour))
						{						
							// This bridge of 2*padding fills the gap to the left neighbour in the
							// same region, so the union forms one shape inset from the region
							// border.
							path.addRect(baseRect.left - 2.0f * padding, baseRect.top, baseRect.left, baseRect.bottom, Path.Direction.CW);
						}
						
						neighbour = cellAt(cell.getX(), cell.getY() - 1);
						if(neighbour != null && cells.contains(neighbour))
						{
							path.addRect(baseRect.left, baseRect.top - 2.0f * padding, baseRect.right, baseRect.top, Path.Direction.CW);
						}
						
						// Check what the corner info is
						if(cornerCell == null)
						{
							cornerCell = cell;
						}
						else
						{
							// The sum goes in the topmost cell, with ties broken by the leftmost.
							if(cell.y < cornerCell.y || (cell.y == cornerCell.y && cell.x < cornerCell.x))
							{
								cornerCell = cell;
							}
						}
					}
					
					// Draw the line
					Region pathRegion = new Region();
					// getBoundaryPath yields only the outline of the merged rectangles, so the
					// inner rectangle edges are not stroked.
					pathRegion.setPath(path, region);
					Path line = pathRegion.getBoundaryPath();
					killerPaths.add(line);
					
					killerSums.put(cornerCell, killerRegions.get(cells));
				}
			}
			
			paint.setColor(Color.parseColor("#8886DB"));
			paint.setStrokeWidth(0.03f * cellSize);
			float dash = 0.07f * cellSize;
			// The dash pattern uses equal on and off lengths, each 7% of a cell.
			paint.setPathEffect(new DashPathEffect(new float[] { dash, dash }, 0));
			
			for(Path path : killerPaths)
			{
				canvas.drawPath(path, paint);
			}
			
			// Sums
			textSize = 0.25f * cellSize;
			// The path effect must be cleared, or the sums and the outer frame would also be
			// dashed.
			paint.setPathEffect(null);
			paint.setStrokeWidth(Math.round(1.5f * onePixel));
			paint.setTypeface(ResourceManager.getDefaultFont());
			paint.setTextAlign(Align.LEFT);
			paint.setAntiAlias(true);
			paint.setStyle(Style.FILL);
			paint.setTextSize(textSize);
			
			for(Cell cell : killerSums.keySet())
			{
				// For a 100 px cell the sum text is 25 px high, with its baseline 25 px down and
				// 5.1 px in from the cell corner.
				float drawX = rect.left + cell.x * cellSize + padding * 0.51f;
				float drawY = rect.top + cell.y * cellSize + padding * 2.5f;
				
				// The white stroked copy forms a halo so the black sum stays readable where a
				// dashed line crosses it.
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setColor(Color.WHITE);
				canvas.drawText(killerSums.get(cell).toString(), drawX, drawY, paint);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.BLACK);
				canvas.drawText(killerSums.get(cell).toString(), drawX, drawY, paint);
			}
		}
		
		paint.setStyle(Style.STROKE);
		
		// Grid frame around the complete thing
		float outlineSize = onePixel;
		// Growing the rect by half the stroke width puts the whole frame stroke outside the grid
		// area, so it covers no cells.
		float frameSize = outlineSize / 2.0f;
		paint.setStrokeWidth(outlineSize);
		paint.setColor(Color.BLACK);
		canvas.drawRect(new RectF(rect.left - frameSize, rect.top - frameSize, rect.right + frameSize, rect.bottom + frameSize), paint);
	}
	
	public void DrawSelectedCell(SudokuCell cell, Canvas canvas, Paint paint, RectF rect)
	{
		
	}
	
	public void setChaosGrid(boolean isChaos)
	{
		isChaosGrid = isChaos;
	}
	
	public void setKillerRegions(HashMap<ArrayList<Cell>, Integer> killerRegions)
	{
		this.killerRegions = killerRegions;
		killerPaths = null;
	}
	
	public int getKillerRegionSum(ArrayList<Cell> fullRegion)
	{
		// An unknown region or a null killerRegions makes this throw NullPointerException when
		// unboxing. The lookup matches lists element by element.
		return killerRegions.get(fullRegion);
	}
}
