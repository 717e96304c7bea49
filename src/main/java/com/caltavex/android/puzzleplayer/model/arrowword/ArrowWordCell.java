package com.caltavex.android.puzzleplayer.model.arrowword;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.crossword.CrosswordCell;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A cell of an arrow word: either a letter cell (as in a crossword) or a clue cell holding one or
 * two clues, each with an arrow towards the first letter of its answer. A letter cell may carry a
 * separator on its right or bottom side where two words meet.
 */
public class ArrowWordCell extends CrosswordCell implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final int clueCellColor = Color.rgb(214, 232, 248);

	private ArrayList<ArrowWordClue> clues = new ArrayList<ArrowWordClue>();
	private boolean separatorRight;
	private boolean separatorBottom;

	public ArrowWordCell(int x, int y) {
		super(x, y);
	}

	public ArrayList<ArrowWordClue> getClues() {
		return clues;
	}

	public void addClue(ArrowWordClue clue) {
		clues.add(clue);
	}

	public void setSeparators(boolean right, boolean bottom) {
		separatorRight = right;
		separatorBottom = bottom;
	}

	public boolean isClueCell() {
		return !isFillable() && !clues.isEmpty();
	}

	@Override
	public void Draw(Canvas canvas, Paint paint, RectF rect, boolean isPrintView) {
		if (isClueCell()) {
			drawRect = rect;
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(clueCellColor);
			canvas.drawRect(rect, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			canvas.drawRect(rect, paint);
		} else {
			super.Draw(canvas, paint, rect, isPrintView);
		}
	}

	/**
	 * The clue texts (one clue fills the cell, two share it top and bottom) and their arrows.
	 */
	public void DrawCluesAndArrows(Canvas canvas, Paint paint, RectF rect) {
		if (!isClueCell()) {
			return;
		}
		float partHeight = rect.height() / clues.size();
		for (int i = 0; i < clues.size(); i++) {
			RectF part = new RectF(rect.left, rect.top + i * partHeight, rect.right, rect.top + (i + 1) * partHeight);
			drawClueText(canvas, paint, clues.get(i), part, false);
		}
		DrawArrows(canvas, rect, paint);
	}

	private void drawClueText(Canvas canvas, Paint paint, ArrowWordClue clue, RectF part, boolean zoom) {
		Bitmap picture = clue.getPictorialClue();
		if (picture != null) {
			canvas.drawBitmap(picture, null, part, paint);
			return;
		}
		if (clue.getClue() == null) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(part.width() * (zoom ? 0.16f : 0.2f));
		ArrayList<String> lines = zoom ? clue.getZoomClue(paint, part.width() * 0.9f) : clue.getSplitClue(paint, part.width() * 0.9f);
		float lineHeight = paint.getTextSize() * 1.1f;
		float y = part.centerY() - (lines.size() - 1) * lineHeight / 2 + paint.getTextSize() * 0.35f;
		for (String line : lines) {
			canvas.drawText(line.toUpperCase(), part.centerX(), y, paint);
			y += lineHeight;
		}
	}

	/**
	 * A small triangle on the side of the clue cell where the answer starts: right for "arrowright"
	 * types, below for the down types (and the corner turns of both).
	 */
	public void DrawArrows(Canvas canvas, RectF rect, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		float size = rect.width() * 0.12f;
		for (ArrowWordClue clue : clues) {
			String type = clue.getClueType();
			Path arrow = new Path();
			if (type.startsWith("arrowdown") || type.equals("arrowup")) {
				float x = type.endsWith("toright") ? rect.left + size : rect.centerX();
				arrow.moveTo(x - size / 2, rect.bottom - size / 2);
				arrow.lineTo(x + size / 2, rect.bottom - size / 2);
				arrow.lineTo(x, rect.bottom + size / 2);
			} else {
				float y = type.endsWith("todown") ? rect.top + size : rect.centerY();
				arrow.moveTo(rect.right - size / 2, y - size / 2);
				arrow.lineTo(rect.right - size / 2, y + size / 2);
				arrow.lineTo(rect.right + size / 2, y);
			}
			arrow.close();
			canvas.drawPath(arrow, paint);
		}
	}

	public void DrawSeparators(Canvas canvas, Paint paint, RectF rect) {
		if (!separatorRight && !separatorBottom) {
			return;
		}
		float strokeWidth = paint.getStrokeWidth();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(rect.width() * 0.08f);
		if (separatorRight) {
			canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, paint);
		}
		if (separatorBottom) {
			canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
		}
		paint.setStrokeWidth(strokeWidth);
	}

	/**
	 * The clue of the selected answer enlarged over its clue cell: a white bubble (zoomRect) with
	 * the clue, framed by the clue cell's colour (frameRect).
	 */
	public void DrawSelectedClueCell(ArrowWordClue clue, Canvas canvas, Paint paint, RectF zoomRect, RectF frameRect) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(clueCellColor);
		canvas.drawRoundRect(zoomRect, zoomRect.width() * 0.08f, zoomRect.width() * 0.08f, paint);
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(frameRect, frameRect.width() * 0.06f, frameRect.width() * 0.06f, paint);
		drawClueText(canvas, paint, clue, frameRect, true);
	}
}
