/*
 * Paints a codebreaker puzzle onto an Android Canvas from the puzzle's cells, codebar and player
 * bindings, using the sizes and colours held in a CodeStyle. Draw is the single entry point and
 * fixes the layer order: cells, border, keyboard, settings, sort toggles, level text, then the
 * codebar. The renderer only reads puzzle state, and binding validity and completeness are set by
 * the validator. Every helper restyles the shared Paint (colour, style, font) before drawing its
 * own element.
 */
package com.caltavex.android.puzzleplayer.model.codebreaker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Separator;
import com.caltavex.android.puzzleplayer.model.shared.JSRenderer;

import java.util.ArrayList;

public class CodeRenderer extends JSRenderer 
{
	public CodeStyle style;
	public CodeController ctrl;
		
	private CodePuzzle puzzle;	
	private CodeGrid grid;

	public CodeRenderer(CodePuzzle p, CodeController c)
	{
		style = new CodeStyle();
		
		this.puzzle = p;
		this.ctrl = c;
		
		// The grid is cast once at construction, and DrawCells and RenderHyphens read cells
		// through this cached reference.
		grid = (CodeGrid) puzzle.grid;
	}

	public void Draw(Canvas canvas, Paint paint) 
	{		
		if(puzzle.fullRedraw)
		{
			canvas.drawARGB(0, 255, 255, 255);			
		}		
		
		DrawCells(canvas, paint, puzzle.grid.drawRect);
		
		DrawMainBorder(puzzle, style, canvas, paint);

		paint.setStrokeWidth(style.cellborder.val);
		puzzle.keyboard.Draw(canvas, paint, style.keyboard.rect, puzzle.isLandscape);
		DrawSettings(puzzle, style, canvas, paint, puzzle.grid.drawRect, puzzle.solved);

		DrawCodebarToggleButtons(canvas, paint);
		// The level text is placed left of and above the grid in unit multiples. With unit 10 it
		// starts 10 px plus leveltextminus left of the grid and 31 px above it, and the last
		// argument is 28.
		puzzle.drawLevel(paint, canvas, puzzle.grid.drawRect.left - style.leveltextminus.val - (puzzle.unit * 1.0f), puzzle.grid.drawRect.top - (puzzle.unit * 3.1f), puzzle.unit * 2.8f);

		DrawCodebar(canvas, paint);
		
		// Alpha and anti-aliasing are reset so the next user of the shared Paint starts opaque and
		// without anti-aliasing.
		paint.setAlpha(255);
		paint.setAntiAlias(false);
	}	
	
	private void DrawCodebarToggleButtons(Canvas canvas, Paint paint) 
	{
		// Shadows are drawn first so the buttons painted afterwards cover them.
		paint.setColor(style.codebarshadowcolor);	
		canvas.drawRoundRect(style.abcbuttonshadow.rect, style.buttonround.val, style.buttonround.val, paint);
		canvas.drawRoundRect(style.button123shadow.rect, style.buttonround.val, style.buttonround.val, paint);
		
		paint.setAlpha(255);
		paint.setColor(style.codeassociationhighlighted);	
		canvas.drawRoundRect(style.abcbutton.rect, style.buttonround.val, style.buttonround.val, paint);
		canvas.drawRoundRect(style.button123.rect, style.buttonround.val, style.buttonround.val, paint);
				
		paint.setColor(style.codeassociationhighlighted);
		// The label of the active sort order is dimmed and the other label is drawn in white,
		// since -1 is opaque white as an ARGB int. Sorting by letter therefore dims ABC and
		// whitens 123.
		if(puzzle.codebarsortbyletter)
		{
			paint.setColor(style.togglebuttondisabledtext);
		}
		else
		{
			paint.setColor(-1);
		}
		style.celltextfontbold.set(paint);		
		
		paint.setTextAlign(Align.CENTER);
		
		canvas.drawText("ABC", style.abcbutton.CenterX(), style.abcbutton.y.val + style.togglebuttontexty.val, paint);
		
		if(!puzzle.codebarsortbyletter)
		{
			paint.setColor(style.togglebuttondisabledtext);
		}
		else
		{
			paint.setColor(-1);
		}
		
		canvas.drawText("123", style.button123.CenterX(), style.button123.y.val + style.togglebuttontexty.val, paint);
	}

	private void DrawCodebar(Canvas canvas, Paint paint) 
	{
		paint.setStrokeWidth(style.codebarshadow.val);
		paint.setStyle(Style.STROKE);
		paint.setColor(style.codebarshadowcolor);		
		canvas.drawRect(style.codebar.rect, paint);
		
		paint.setAlpha(255);
		paint.setStyle(Style.FILL);
		paint.setColor(style.cellhighlightcolor);
		canvas.drawRect(style.codebar.rect, paint);
		
		paint.setColor(style.codebarsplitcolor);
		canvas.drawRect(style.codebarsplitter.rect, paint);
				
		paint.setColor(style.codeassociation);
			
		// Sorting by letter swaps in entriesByLetter and uses each entry's letter both as its
		// label and as its binding key, so the mini text then shows the number bound to that
		// letter.
		ArrayList<CodeBarEntry> entries = puzzle.codebar.entries;		
		if(puzzle.codebarsortbyletter)
		{
			entries = puzzle.codebar.entriesByLetter;
		}	
		
		if(puzzle.isLandscape)
		{
			int lines = 1;					
									
			for(int i = 0; i < entries.size(); i++)			
			{
				paint.setColor(style.codeassociation);
				
				CodeBarEntry codebarentry = entries.get(i);
				
				String numstr = codebarentry.number + "";
				if(puzzle.codebarsortbyletter)
				{
					numstr = codebarentry.letter;				
				}
			
				PlayerCodeBinding playerbinding = puzzle.playerCodeBindings.get(numstr);
				
				int xpos = 0;
				// This is the baseline of the line; the selection box starts 0.8 text sizes above
				// it.
				int ypos = lines * style.codebartextsize.val;
				
				if(i % 2 == 1)
				{
					xpos = style.codebar.w.val / 2;
					++lines;
				}
				
				paint.setStyle(Style.STROKE);
				
				// selectedCodeEntry is compared with the position in the displayed list, so the
				// selection follows the current sort order.
				if(i == puzzle.selectedCodeEntry)
				{
					paint.setColor(style.codeassociationhighlighted);
					paint.setStrokeWidth(style.codebarselectionwidth.val);
					drawRect(style.codebar.x.val + xpos, style.codebar.y.val + ypos - (style.codebartextsize.val * 0.8f), style.codebarselectionsize.w.val, style.codebarselectionsize.h.val, canvas, paint);
				}
				
				// The colour is set after the selection box so the numeral and mini text take the
				// entry's state colour rather than the highlight colour.
				SetCodeEntryColor(paint, playerbinding, codebarentry);
			
				//Draw numeral
				paint.setStyle(Style.FILL);
								
				this.style.celltextfont.set(paint);
				this.style.codebartextfont.set(paint);
				
				canvas.drawText(numstr, style.codebar.x.val + xpos + style.codebartextoffset.val, style.codebar.y.val + ypos, paint);
				
				//Draw mapped letter or placeholder on the entry
		
				String txt = GetDisplayChar(playerbinding);
								
				style.cellminitextfont.set(paint);
				
				canvas.drawText(txt, style.codebar.x.val + xpos + ((style.codebarminitextx.val / 2)), style.codebar.y.val + ypos, paint);
			}
		}
		else
		{
			// Portrait starts one row at one text size down. At entry 13 a second row begins two
			// text sizes down with the column reset, so entry 14 lands in column 1 of that row.
			int ypos = style.codebartextsize.val * 1;
			int xpos = 0;		
			
			for(int i = 0; i < entries.size(); i++)			
			{
				paint.setColor(style.codeassociation);
				
				CodeBarEntry codebarentry = entries.get(i);
			
				String numstr = codebarentry.number + "";
				if(puzzle.codebarsortbyletter)
				{
					numstr = codebarentry.letter;				
				}
				
				PlayerCodeBinding playerbinding = puzzle.playerCodeBindings.get(numstr);
				
				// Portrait layout wraps to a second row after 13 entries
				if(i == 13)
				{
					ypos = style.codebartextsize.val * 2;
					xpos = 0;
				}
				
				// The column index times the selection box width gives the x offset; for example,
				// column 3 with a width of 40 gives 120 px.
				int drawpos = xpos * style.codebarselectionsize.w.val;
				
				paint.setStyle(Style.STROKE);
				
				if(i == puzzle.selectedCodeEntry)
				{
					paint.setColor(style.codeassociationhighlighted);
					paint.setStrokeWidth(style.codebarselectionwidth.val);
					drawRect(style.codebar.x.val + drawpos, style.codebar.y.val + ypos - (style.codebartextsize.val * 1.0f), style.codebarselectionsize.w.val, style.codebarselectionsize.h.val, canvas, paint);
				}
				
				SetCodeEntryColor(paint, playerbinding, codebarentry);
			
				//Draw numeral
				paint.setStyle(Style.FILL);
								
				this.style.celltextfont.set(paint);
				this.style.codebartextfont.set(paint);
				
				canvas.drawText(numstr, style.codebar.x.val + drawpos + style.codebartextoffset.val, style.codebar.y.val + ypos + style.codebartextYoffset.val, paint);
				
				//Draw mapped letter or placeholder on the entry
		
				String txt = GetDisplayChar(playerbinding);
								
				style.cellminitextfont.set(paint);
				
				canvas.drawText(txt, style.codebar.x.val + drawpos + style.codebartextoffset.val + ((style.codebarminitextx.val / 2)), style.codebar.y.val + ypos  + style.codebartextYoffset.val, paint);
			
				++xpos;
			}
		}
	}

	/**
	 * Picks the small text beside an entry. A valid binding with exactly one bound value shows
	 * that value. Otherwise a giveaway entry shows its counterpart: the letter in number order,
	 * the number in letter order. An invalid binding shows "?", and anything else shows nothing.
	 */
	private String GetDisplayChar(PlayerCodeBinding playerbinding) 
	{
		String txt = "";
		
		if(playerbinding.valid)	
		{
			if(playerbinding.playerBound.size() == 1)
			{
				txt = playerbinding.playerBound.get(0);
			}
			else if(playerbinding.original.giveaway == 1)
			{						
				txt = playerbinding.original.letter;
				if(puzzle.codebarsortbyletter)
				{
					txt = playerbinding.original.number + "";
				}
			}
		}
		else
		{
			txt = "?";
		}
		
		return txt;
	}

	private void SetCodeEntryColor(Paint paint, PlayerCodeBinding playerbinding, CodeBarEntry codebarentry)
	{
		// Completion takes precedence; invalid bindings get the error colour and all others the
		// normal colour.
		if(playerbinding.complete)
		{
			paint.setColor(style.codeassociationfound);
		}
		else if(!playerbinding.valid)
		{
			paint.setColor(style.codeelementincorrect);
		}
		else
		{
			paint.setColor(style.codeassociation);	
		}
	}

	/**
	 * Each cell is filled with the highlight or background colour, outlined, then overlaid with an
	 * inset block or with its text. The selected cell's glow bitmap is drawn last, so it sits over
	 * the text.
	 */
	private void DrawCells(Canvas canvas, Paint paint, RectF drawRect) 
	{
		paint.setStrokeWidth(style.cellborder.val);
		
		for (int i = 0; i < grid.castcells.length; i++) 
		{
			CodeCell cell = grid.castcells[i];			
			

			paint.setStyle(Style.FILL);
			if(cell.highlighted)
			{								
				paint.setColor(style.cellhighlightcolor);				
				canvas.drawRect(cell.rect, paint);
			}
			else
			{
				paint.setColor(style.cellbgcolor);
				canvas.drawRect(cell.rect, paint);
			}
					
			paint.setStyle(Style.STROKE);
		
			paint.setColor(style.cellbordercolor);
			canvas.drawRect(cell.rect, paint);
			
			paint.setStyle(Style.FILL);
			
			if (cell.isCellBlock()) 
			{
				paint.setColor(style.cellblockedcolor);					
				// The block is inset by blackblockspacing on every side, so its width and height
				// are the cell's minus twice that spacing.
				drawRect(cell.rect.left + style.blackblockspacing.val, cell.rect.top + style.blackblockspacing.val, (float) cell.rect.width() - (style.blackblockspacing.val * 2), (float) cell.rect.height() - (style.blackblockspacing.val * 2), canvas, paint);
			} 
			else 
			{
				// Anti-aliasing is on only while cell text is drawn and is switched off again for
				// the rectangles.
				paint.setAntiAlias(true);
				RenderCellText(canvas, cell, grid, i, paint);
				paint.setAntiAlias(false);
			}		
			
			if (puzzle.selectedCell == i) 
			{
				canvas.drawBitmap(style.glow.bmp, null, cell.rect, bmppaint);
			}
		}
	
		// Hyphens are drawn after all cells because each bar straddles a cell edge and would
		// otherwise be painted over by the neighbouring cell's fill.
		RenderHyphens(canvas, paint);		
	}

	private void RenderHyphens(Canvas canvas, Paint paint) 
	{
		paint.setStyle(Style.FILL);
		paint.setColor(style.hyphencolor);
		
		for(int i = 0; i < grid.castcells.length; ++i)
		{
			CodeCell cell = grid.castcells[i];
			
			// A cell gets at most one hyphen. A left-border hyphen is a bar centred on the cell's
			// right edge, 2×hyphenw2 wide and 2×hyphenh2 tall; a top-border hyphen swaps those
			// sizes and straddles the bottom edge.
			if(cell.getLeftBorderSeparator() == Separator.Hyphen)
			{
				canvas.drawRect(cell.rect.right - style.hyphenw2.val, cell.rect.centerY() - style.hyphenh2.val, cell.rect.right + style.hyphenw2.val, cell.rect.centerY() + style.hyphenh2.val, paint);
			}
			else if(cell.getTopBorderSeparator() == Separator.Hyphen)
			{				
				canvas.drawRect(cell.rect.centerX() - style.hyphenh2.val, cell.rect.bottom - style.hyphenw2.val, cell.rect.centerX() + style.hyphenh2.val, cell.rect.bottom + style.hyphenw2.val, paint);
			}			
		}
	}

	private void RenderCellText(Canvas canvas, CodeCell cell, CodeGrid grid, int index, Paint paint) 
	{
		paint.setColor(style.celltextcolor);
		
		paint.setTextAlign(Align.CENTER);
		
		style.celltextfont.set(paint);
		
		// Giveaways get their own colour and font and show the answer. Other cells take the wrong
		// colour when marked invalid and show playerval unless it is the single-space empty
		// marker.
		if (cell.giveaway) 
		{			
			paint.setColor(style.giveawaycolor);
			style.celltextfontgive.set(paint);
		} 
		else if (!cell.isValid)
		{
			paint.setColor(style.cellwrongbgcolor);
		}	
		
		if (cell.giveaway) 
		{				
			canvas.drawText(cell.xmlCellContent, cell.rect.centerX(), cell.rect.centerY() + style.textspacing.val, paint);
		}
		else if(!cell.PlayervalIs(" "))
		{											
			canvas.drawText(cell.playerval, cell.rect.centerX(), cell.rect.centerY() + style.textspacing.val, paint);
		}
				
		// The colour is reset so the code number uses the normal text colour even in giveaway or
		// invalid cells; it is drawn left-aligned at the top-left offsets.
		paint.setColor(style.celltextcolor);
					
		style.cellminitextfont.set(paint);	
		paint.setTextAlign(Align.LEFT);
				
		canvas.drawText(cell.codenumber, cell.rect.left + style.cellnumberxoff.val, cell.rect.top + style.cellnumberyoff.val, paint);			
	}	
}
