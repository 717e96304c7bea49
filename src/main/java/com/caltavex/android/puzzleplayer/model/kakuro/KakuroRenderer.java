/*
 * Draws a whole Kakuro board onto a Canvas: a white background with the clue triangles and their
 * sums, then every cell, the main border, the settings buttons, an optional list of digit
 * combinations, the level label and the numpad. All steps share one Paint, so each step sets the
 * colour, style, alignment and font it needs, and the order matters because later draws cover
 * earlier ones. Selection state is read from the controller: the selected clue and direction, the
 * selected cells and whether combinations are shown.
 */
package com.caltavex.android.puzzleplayer.model.kakuro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.BaseStyle;
import com.caltavex.android.puzzleplayer.model.shared.HintRenderer;
import com.caltavex.android.puzzleplayer.model.shared.JSRenderer;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

public class KakuroRenderer extends JSRenderer {

	/**
	 * Kakuro-specific measures and colours; DrawSettings reaches this field as this.style because
	 * its parameter of the same name is only a BaseStyle.
	 */
	KakuroStyle style = new KakuroStyle();

	private KakuroPuzzle puzzle;
	private KakuroGrid grid;

	public HintRenderer combiRender;
	public boolean greyedOut;
	KakuroController ctrl;

	public KakuroRenderer(KakuroPuzzle _puzzle, KakuroController _ctrl) {
		super();
		ctrl = _ctrl;
		puzzle = _puzzle;
		grid = (KakuroGrid) puzzle.grid;

		combiRender = new HintRenderer();

	}

	public void Draw(Canvas canvas, Paint paint) {

		if (puzzle.fullRedraw) {
			canvas.drawARGB(0, 255, 255, 255);
		}

		paint.setAntiAlias(false);
		paint.setStrokeWidth(1);
		{
			// The base grid goes first so that cell borders, digits and the black blocks of unused
			// cells are painted over the white background and clue paths.
			DrawBaseGrid(canvas, paint, puzzle.grid.drawRect);
			DrawCells(canvas, paint, puzzle.grid.drawRect);
			DrawMainBorder(puzzle, style, canvas, paint);
			DrawSettings(puzzle, style, canvas, paint, puzzle.grid.drawRect,
					puzzle.solved);
		}

		if (ctrl.combivis) {
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setColor(style.combitextcolor);
			{
				paint.setTextSize(style.combitextsize.val);
				combiRender.RenderHints(canvas, ctrl.selectedCombinations, paint,
						puzzle.isLandscape);
			}
		}

		// The level label sits one unit left of and 3.1 units above the grid's top-left corner, at
		// a size of 2.8 units; with a unit of 20 that is x = left - 20, y = top - 62, size 56.
		puzzle.drawLevel(
				paint,
				canvas,
				puzzle.grid.drawRect.left - puzzle.unit * 1f,
				puzzle.grid.drawRect.top - puzzle.unit * 3.1f,
				puzzle.unit * 2.8f);

		// NUMPAD
		ctrl.numpad.Draw(canvas, paint, style.keyboardRect, puzzle.isLandscape);

	}

	@Override
	public void DrawSettings(Puzzle puzzle, BaseStyle style, Canvas canvas,
			Paint paint, RectF gridRect, boolean dim) {

		super.DrawSettings(puzzle, style, canvas, paint, gridRect, dim);
		// The counter button from the Kakuro style is drawn after, and so on top of, the base
		// settings buttons.
		DrawOptionsButtonAt(style, canvas, paint, this.style.counterButtonRect,
				this.style.counterButtonRectShadow, this.style.shadowrad);
	}

	private void DrawCells(Canvas canvas, Paint paint, RectF b) {
		for (int x = 0; x < grid.width; x++)
			for (int y = 0; y < grid.height; y++)
				DrawCell((KakuroCell) grid.cellAt(x, y), canvas, paint);

		// DrawCell may leave the handwritten font on the shared Paint, so the default font is
		// restored here.
		paint.setTypeface(ResourceManager.getDefaultFont());
	}

	private void DrawBaseGrid(Canvas canvas, Paint paint, RectF b) {
		paint.setAntiAlias(false);

		// Background and grid
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(b, paint);

		// Draw clues

		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(ResourceManager.getDefaultFont());
		paint.setTextSize(style.cellcluefontsize.val);

		// Each clue has two paths: paths[0] is highlighted when it is the selected clue and the
		// direction is horizontal, paths[1] when the direction is vertical.
		for (int i = 0; i < puzzle.clues.length; i++) {
			KakuroClue clue = puzzle.clues[i];

			paint.setColor(style.cluecolor);
			if (ctrl.selectedclue == i && !ctrl.workdirverti)
				paint.setColor(style.clueselectedcolor);

			canvas.drawPath(clue.paths[0], paint);

			paint.setColor(style.cluecolor);
			if (ctrl.selectedclue == i && ctrl.workdirverti)
				paint.setColor(style.clueselectedcolor);

			canvas.drawPath(clue.paths[1], paint);

			DrawClueText(canvas, paint, clue);
		}

	}

	private void DrawClueText(Canvas canvas, Paint paint, KakuroClue clue) {
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		// A sum of zero means there is no clue in that direction, so no text is drawn. The down
		// sum sits left-aligned near the bottom-left corner; the right sum sits right-aligned near
		// the top-right, with its baseline one font size below the top so the digits fall inside
		// the block.
		if (clue.down != 0) {
			paint.setTextAlign(Paint.Align.LEFT);

			float cx = clue.leftX + style.blackblockspacing.val;
			float cy = clue.bottomY - style.blackblockspacing.val;

			canvas.drawText("" + clue.down, cx, cy, paint);
		}
		if (clue.right != 0) {
			paint.setTextAlign(Paint.Align.RIGHT);

			float cx = clue.rightX - style.blackblockspacing.val;
			float cy = clue.topY + style.blackblockspacing.val
					+ style.cellcluefontsize.val;

			canvas.drawText("" + clue.right, cx, cy, paint);
		}
		paint.setAntiAlias(false);
	}

	private void DrawCell(KakuroCell cell, Canvas canvas, Paint paint) {
		paint.setAntiAlias(false);

		// A cell that is neither visible nor a clue is filled black over visrect, and nothing else
		// is drawn for it.
		if (!cell.visible && cell.clue == null)
		{
			paint.setColor(Color.BLACK);
			canvas.drawRect(cell.visrect, paint);
			return;
		}

		if (cell.selected) {
			paint.setColor(style.highlightcolor);
			canvas.drawRect(cell.rect, paint);
		}

		paint.setAntiAlias(false);
		paint.setColor(style.cellborder);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(cell.rect, paint);

		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(style.color_celltext);
		paint.setTextSize(style.celltextsize.val);

		// Lowering the baseline by a third of the text size makes digits drawn with centre
		// alignment look vertically centred on the cell's midpoint.
		float textOffY = style.celltextsize.val * 0.33f;

		// Shown in order of priority: the giveaway content, then the notes when there is no player
		// value, then the player value in the handwritten font.
		if (cell.giveaway) {
			canvas.drawText(cell.xmlCellContent, cell.rect.centerX(),
					cell.rect.centerY() + textOffY, paint);
		}

		else if (cell.playerval.equals("")) {
			paint.setTypeface(ResourceManager.getDefaultFont());

			DrawNotes(cell, paint, canvas);
		}

		else {
			paint.setTypeface(ResourceManager.getHandwrittenFont());
			canvas.drawText(cell.playerval, cell.rect.centerX(), cell.rect.centerY()
					+ textOffY, paint);
		}

		// The glow bitmap marks cells in the controller's selection, which is separate from the
		// cell.selected highlight drawn above.
		if (ctrl.selected.contains(cell)) {
			canvas.drawBitmap(
					ResourceManager.getBitmap("Camping_PlayerCellglow_100", false),
					null, cell.rect, bmppaint);
		}
	}

	private void DrawNotes(KakuroCell cell, Paint paint, Canvas canvas) {
		paint.setTextSize(style.celltextnotesize.val);

		// Notes 1 to 9 form a 3x3 grid in row order, each offset from the centre by a third of the
		// cell's size; 1 is top-left, 5 is the centre and 9 is bottom-right.
		int num = 1;
		for (int iy = -1; iy < 2; iy++) {
			for (int ix = -1; ix < 2; ix++) {

				if (cell.notes.contains(num))
					canvas.drawText("" + num,
							cell.rect.centerX()
									+ ((float) (cell.rect.width() * (ix * 0.33f))),
							cell.rect.centerY()
									+ (style.celltextnotesize.val * 0.33f)
									+ ((float) (cell.rect.height() * (iy * 0.33f))),
							paint);
				num++;
			}
		}
	}
}
