/*
 * Holds the state of a codebreaker puzzle: a grid of numbered cells, a codebar of number–letter
 * entries, and one map of player bindings keyed both by each entry's letter and by its number as a
 * string. After loading from XML, PrepGridDepedancies must run before any binding call, because it
 * creates the map entries those calls look up. Drawing, resizing and bulk edits go through the
 * renderer field, which is transient and not set here, so it must be assigned before they run.
 */
package com.caltavex.android.puzzleplayer.model.codebreaker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.caltavex.android.puzzleplayer.model.Keyboard;
import com.caltavex.android.puzzleplayer.model.KeyboardType;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.Region;
import com.caltavex.android.puzzleplayer.model.WordCluePuzzle;
import com.caltavex.android.puzzleplayer.model.shared.JSPuzzle;

import java.io.Serializable;
import java.util.HashMap;

import org.w3c.dom.Document;

public class CodePuzzle extends Puzzle implements Serializable, JSPuzzle 
{
	private static final long serialVersionUID = 4985791549557426938L;
	
	public boolean autocomplete;
	public int selectedCodeEntry;
	public CodeBar codebar;
	/**
	 * Set by PrepGridDepedancies to the first index where both the cell and its right-hand
	 * neighbour are open and not giveaways; it is left unchanged if no such pair exists.
	 */
	public int firstindex;
	public boolean skipoverletters = true;
	public boolean codebarsortbyletter = false;
	
	public transient int selectedCell;	
	public boolean filled;
	public boolean solved;
	
	/**
	 * Both directions share one map: the letter key "E" and the number key "5" each lead to their
	 * own binding for the same codebar entry.
	 */
	public HashMap<String, PlayerCodeBinding> playerCodeBindings = new HashMap<String, PlayerCodeBinding>();
	
	public CodePuzzle(Region r)
	{
		keyboard = WordCluePuzzle.CreateKeyBoard(KeyboardType.CodeBreaker, r);
	}
		
	@Override
	public void init()
	{		
		super.init();			
	}	
	
	/** Replaces the combined Y/IJ key on the keyboard with the letter the codebar actually uses. */
	private void PrepareIJYIfNeeded()
	{
		// Only the first entry whose letter is Y or IJ is used. The keyboard's Y/IJ key is
		// relabelled with that letter in each orientation where it is present, and an IJ letter
		// also flags the codebar as the IJ variant.
		for(int i = 0; i < this.codebar.entries.size(); ++i)
		{
			String key = codebar.entries.get(i).letter;
			if(key.equals("Y") || key.equals("IJ"))
			{
				boolean isIJ = key.equals("IJ");
				
				if(isIJ)
				{
					Log.w("IJ Y", "IJ");
					this.codebar.isIJvariant = true;
				}
				else
				{
					Log.w("IJ Y", "IJ");	
				}
				
				int fd = this.keyboard.landscapeKeys.indexOf("Y/IJ");
				if(fd != -1)
				{
					this.keyboard.landscapeKeys.set(fd, key);
				}
				
				fd = this.keyboard.portraitKeys.indexOf("Y/IJ");
				if(fd != -1)
				{
					this.keyboard.portraitKeys.set(fd, key);	
				}			
				
				break;
			}			
		}		
	}
		
	protected void postMeasurement() 
	{		
		keyboard.resetKeyPositions();
		renderer.style.Resize(this);
	}

	transient CodeRenderer renderer;
	
	@Override
	public void Draw(Canvas canvas, Paint paint) 
	{
		super.Draw(canvas, paint);
		renderer.Draw(canvas, paint);
	}
		
	public void LoadFromXml(Document doc)
	{
		CodeFactory.Load(this, doc);
	}

	public void PrepGridDepedancies() 
	{
		CodeGrid cg = CastGrid();

		if(cg.castcells == null)
		{		
			cg.Init(new CodeCell[cg.width * cg.height]);
		}	
		
		// The loop stops one short of the end because each step also reads cell i + 1.
		for(int i = 0; i < cg.castcells.length - 1; i++)
		{
			if(!cg.castcells[i].isCellBlock() && !cg.castcells[i].giveaway && !cg.castcells[i + 1].isCellBlock() && !cg.castcells[i + 1].giveaway)
			{
				firstindex = i;
				break;
			}
		}			
		
		// Only the first codebar.letters entries get bindings, and each gets two: entry 5/E adds
		// key "E" with isletter true and key "5" with isletter false.
		for(int i = 0; i < codebar.letters; i++)
		{
			CodeBarEntry entry = codebar.entries.get(i);
			playerCodeBindings.put(entry.letter, new PlayerCodeBinding(entry, true));
			playerCodeBindings.put(entry.number + "", new PlayerCodeBinding(entry, false));
		}
	}

	public CodeGrid CastGrid()
	{
		return (CodeGrid) grid;
	}
	
	public void solvePuzzle() 
	{
		CodeGrid cg = CastGrid();
		for(int i = 0; i < cg.castcells.length; i++)
		{
			if(!cg.castcells[i].isCellBlock() && !cg.castcells[i].giveaway)
			{
				cg.castcells[i].playerval = cg.castcells[i].xmlCellContent;
			}
		}
		renderer.ctrl.UpdateAll();
	}

	/**
	 * A wrong cell is reset to a single space, which the rest of the code treats as empty; blocks
	 * and giveaways are never touched.
	 */
	public void EraseWrongCells() 
	{
		CodeGrid cg = CastGrid();
		
		for(int i = 0; i < cg.castcells.length; i++)
		{
			if(!cg.castcells[i].isCellBlock() && !cg.castcells[i].giveaway && !cg.castcells[i].PlayervalIs(cg.castcells[i].xmlCellContent))
			{
				cg.castcells[i].playerval = " ";
			}
		}
		renderer.ctrl.UpdateAll();
	}

	@Override
	public boolean IsSolved()
	{
		return solved;
	}
	
	@Override
	public boolean IsGridFilled() 
	{			
		return filled;
	}

	int[] highlighted = new int[0];
	
	/**
	 * The old highlights are cleared by index before the new array is stored by reference, so the
	 * next call clears exactly these cells; every index must lie inside castcells.
	 */
	public void SetHighlighted(int[] h)
	{
		CodeGrid cg = (CodeGrid) grid;
		
		for(int i = 0; i < highlighted.length; i++)
		{
			cg.castcells[highlighted[i]].highlighted = false;	
		}
		
		highlighted = h;
		
		for(int i = 0; i < h.length; i++)
		{
			cg.castcells[h[i]].highlighted = true;
		}
	}

	public void clearSelection() 
	{
		selectedCell = -1; 
		SetHighlighted(new int[0]);		
	}

	public Keyboard keyboard;
	
	public void UnbindPlayer() 
	{
		
		for(int i = 0; i < codebar.letters; i++)
		{
			playerCodeBindings.get(codebar.entries.get(i).letter).clear();
			playerCodeBindings.get(codebar.entries.get(i).number + "").clear();		
		}		
	}

	/**
	 * Each key is bound to the other, so a cell holding E with code 5 adds 5 to binding E and E to
	 * binding 5. Both keys must already be in the map.
	 */
	public void BindPlayerInput(String key, String key2) 
	{		
		playerCodeBindings.get(key).Bind(key2);
		playerCodeBindings.get(key2).Bind(key);
	}

	public void InitCodebreakerKeyboard() 
	{	
		PrepareIJYIfNeeded();
	}
}
