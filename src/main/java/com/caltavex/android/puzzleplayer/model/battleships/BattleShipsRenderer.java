/*
 * Paints the battleships board in layers on each Draw, in this order: white background, water,
 * boat segment pictures chosen from the controller's display array, cell outlines, main border,
 * row and column targets, solution boat icons, settings buttons and level label. The order matters
 * because later layers cover earlier ones. The renderer reads puzzle fields (solution values,
 * count arrays, found flags) and the controller's hint mode and display array, but assigns none of
 * them. Its style supplies the bitmaps, colours and rectangles.
 */
package com.caltavex.android.puzzleplayer.model.battleships;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.shared.BaseStyle;
import com.caltavex.android.puzzleplayer.model.shared.JSRenderer;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

public class BattleShipsRenderer extends JSRenderer {

	private BattleShipsController ctrl;
	private BattleShipsPuzzle puzzle;
	private BattleShipsGrid grid;
	public boolean greyedOut;

	public BattleShipsRenderer(BattleShipsPuzzle puzzle,BattleShipsController ctrl) {
		this.ctrl=ctrl;
		this.puzzle=puzzle;
		grid=(BattleShipsGrid) puzzle.grid;
	}
	/**
	 * The puzzle's postMeasurement resizes this style.
	 */
	BattleShipsStyle style = new BattleShipsStyle();

	public void Draw(Canvas canvas, Paint paint) {
        if(puzzle.fullRedraw){
            canvas.drawARGB(0, 255, 255, 255);
        }

		paint.setAntiAlias(false);
		DrawBaseGrid(canvas, paint, puzzle.grid.drawRect);
		renderWater(canvas,paint);
		renderUsingDisplay(canvas, paint);
		DrawCells(canvas, paint, puzzle.grid.drawRect);
		DrawMainBorder(puzzle, style,canvas, paint);
		DrawCounters(canvas, paint, puzzle.grid.drawRect);
		DrawStatus(canvas, paint, puzzle.grid.drawRect);
		DrawSettings(puzzle, style, canvas, paint, puzzle.grid.drawRect, puzzle.solved);
		puzzle.drawLevel(paint, canvas, puzzle.grid.drawRect.left-puzzle.unit*1f, puzzle.grid.drawRect.top-puzzle.unit*3.1f, puzzle.unit*2.8f);
	}
	@Override
	public void DrawSettings(Puzzle p,BaseStyle s,Canvas c, Paint paint, RectF drawRect,boolean solved){
		super.DrawSettings(p, s, c, paint, drawRect, solved);
        // Hint mode swaps the help button for its green bitmap.
        if(ctrl.hintmode) {
			c.drawBitmap(ResourceManager.getBitmap("NumberLogic_PlayerButtonHelpGreen", false), null, style.solveButtonRect, bmppaint);
		}else {
			c.drawBitmap(ResourceManager.getBitmap("NumberLogic_PlayerButtonHelp", false), null, style.solveButtonRect, bmppaint);
		}
	}

	private void DrawStatus(Canvas canvas, Paint paint, RectF drawRect) {
		// Draws one icon per solution boat, in sollutionboats order, so style.statusboats needs at
		// least that many rectangles.
		for(int i=0 ; i<puzzle.sollutionboats.length; i++){
			canvas.drawBitmap(GetStatusBmp(i),GetStatusRect(i),style.statusboats[i],bmppaint);
		}
	}

	/**
	 * Only boats of 1 to 4 cells have pictures; any other size returns null.
	 */
	private Rect GetStatusRect(int i) {
		if(puzzle.sollutionboats[i].cells.size()==4)return style.sub4.bmpR;
		if(puzzle.sollutionboats[i].cells.size()==3)return style.sub3.bmpR;
		if(puzzle.sollutionboats[i].cells.size()==2)return style.sub2.bmpR;
		if(puzzle.sollutionboats[i].cells.size()==1)return style.sub1.bmpR;
		return null;
	}

	/**
	 * A found boat uses the Dis bitmap and an unfound one the normal bitmap. For example, a found
	 * 3-cell boat draws style.sub3Dis.
	 */
	private Bitmap GetStatusBmp(int i) {
		if(puzzle.sollutionboats[i].cells.size()==4){
			if(puzzle.boatsFound[i]){
				return style.sub4Dis;
			}else{
				return style.sub4.bmp;
			}
		}
		if(puzzle.sollutionboats[i].cells.size()==3){
			if(puzzle.boatsFound[i]){
				return style.sub3Dis;
			}else{
				return style.sub3.bmp;
			}
		}
		if(puzzle.sollutionboats[i].cells.size()==2){
			if(puzzle.boatsFound[i]){
				return style.sub2Dis;
			}else{
				return style.sub2.bmp;
			}
		}
		if(puzzle.sollutionboats[i].cells.size()==1){
			if(puzzle.boatsFound[i]){
				return style.sub1Dis;
			}else{
				return style.sub1.bmp;
			}
		}
		return null;
	}
	private void DrawCounters(Canvas canvas, Paint paint, RectF drawRect) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(style.rulertextsize.val);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.rgb(0, 0, 0));
		BattleShipsCell bc;
		for(int x = 0; x<puzzle.grid.width; x++){
			// Column totals are placed 0.8 cell heights below the centre of the bottom-row cell.
			// Row totals go 0.75 cell widths to the right of the centre of the last-column cell.
			// Centring relies on the CENTER alignment set in DrawBaseGrid, which is not reset
			// here.
			bc = (BattleShipsCell)puzzle.grid.cellAt(x, puzzle.grid.height-1);
			// A total turns to the check colour when the player's count for that line equals the
			// target.
			if(puzzle.currentcountX[x]==puzzle.countX[x]){
				paint.setColor(style.boatcountcheck);
			}else{
				paint.setColor(style.boatcount);
			}
			canvas.drawText(""+puzzle.countX[x],bc.rect.centerX(), bc.rect.centerY()+(int)(bc.rect.height()*0.8), paint);
		}
		for(int y = 0; y<puzzle.grid.height; y++){
			bc = (BattleShipsCell)puzzle.grid.cellAt(puzzle.grid.width-1, y);
			if(puzzle.currentcountY[y]==puzzle.countY[y]){
				paint.setColor(style.boatcountcheck);
			}else{
				paint.setColor(style.boatcount);
			}
			canvas.drawText(""+puzzle.countY[y],bc.rect.centerX()+(int)(bc.rect.width()*0.75), bc.rect.centerY(), paint);
		}
	}

	private void renderUsingDisplay(Canvas canvas, Paint paint) {
		BattleShipsCell bc;
		// display holds one int per grid.castcells index, and -9999 draws nothing. Values map to
		// bitmaps as follows: 0 to subMark, 5 to subS, -1 to subL, 1 to subR, -100 to subU, 100 to
		// subD, and both 10 and 1000 to subM. Any other value draws nothing.
		int[]display = ctrl.display;
		for(int i =0; i<display.length;i++){
			if(display[i]!=-9999){
				bc = grid.castcells[i];
				if(display[i]==0){
					canvas.drawBitmap(style.subMark.bmp,style.subM.bmpR, bc.rect, bmppaint);
					continue;
				}
				if(display[i]==5){
					canvas.drawBitmap(style.subS.bmp,style.subS.bmpR, bc.rect, bmppaint);
					continue;
				}
				// Values with magnitude above 50 are settled inside this block and never reach the
				// small-value checks below. For example, 200 draws nothing.
				if(Math.abs(display[i])>50){
					if(display[i]==-100){
						canvas.drawBitmap(style.subU.bmp,style.subU.bmpR, bc.rect, bmppaint);
						continue;
					}
					if(display[i]==100){
						canvas.drawBitmap(style.subD.bmp,style.subD.bmpR, bc.rect, bmppaint);
						continue;
					}
					if(display[i]==1000){
						canvas.drawBitmap(style.subM.bmp,style.subM.bmpR, bc.rect, bmppaint);
						continue;
					}
					continue;
				}
				if(display[i]==-1){
					canvas.drawBitmap(style.subL.bmp,style.subL.bmpR, bc.rect, bmppaint);
					continue;
				}
				if(display[i]==1){
					canvas.drawBitmap(style.subR.bmp,style.subR.bmpR, bc.rect, bmppaint);
					continue;
				}
				if(display[i]==10){
					canvas.drawBitmap(style.subM.bmp,style.subM.bmpR, bc.rect, bmppaint);
					continue;
				}

			}

		}
	}

	private void renderWater(Canvas canvas, Paint paint) {
		paint.setAntiAlias(false);
		BattleShipsCell bc;
		for(int y = 0; y<puzzle.grid.height;y++){
			for (int x =0; x<puzzle.grid.width;x++){
				bc=(BattleShipsCell)puzzle.grid.cellAt(x, y);
				// Water appears on a given water cell or on any cell the player marked "2".
				if((bc.xmlvalIs("2") && bc.giveaway) || bc.PlayervalIs("2")){
					canvas.drawBitmap(style.subW.bmp,style.subW.bmpR, bc.rect, bmppaint);
				}
			}
		}
	}

	private void DrawCells(Canvas canvas, Paint paint, RectF drawRect) {
		BattleShipsCell cr;
		// Paint cell rectangles
		for (int px = 0; px < puzzle.grid.width; px++) {
			for (int py = 0; py < puzzle.grid.height; py++) {
				cr = (BattleShipsCell) puzzle.grid.cellAt(px, py);
				DrawCell(cr, canvas, paint);
			}
		}
	}


	/**
	 * Draws only along the dominant axis. For example, (0,0) to (10,3) draws a horizontal line at
	 * y0 from x0 to x1, while a tie draws a vertical line at x0.
	 */
	public void DrawStraightLine(Canvas canvas, Paint paint, int x0, int y0, int x1, int y1) {
		if(Math.abs(x0-x1)>Math.abs(y0-y1)){
			canvas.drawLine(x0, y0, x1, y0, paint);
		}else{
			canvas.drawLine(x0, y1, x0, y0, paint);
		}
	}

	private void DrawBaseGrid(Canvas canvas, Paint paint, RectF drawRect) {
			paint.setAntiAlias(false);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(drawRect, paint);
        // The stroke width is 0.125% of the grid width, rounded, so an 800 px grid gives 1. These
        // paint settings carry over into the later layers.
        paint.setStrokeWidth(Math.round(drawRect.width() * 0.005f * 0.25f));
		paint.setTextSize(drawRect.width() * 0.01f);
        paint.setTextAlign(Paint.Align.CENTER);


	}
	private void DrawCell(BattleShipsCell cell, Canvas canvas, Paint paint) {
		paint.setAntiAlias(false);
		paint.setColor(style.cellborder);
		paint.setStyle(Paint.Style.STROKE);
		// Outline only: the STROKE style leaves the water and boat bitmaps underneath visible.
		canvas.drawRect(cell.rect, paint);
	}
    /**
     * Debug overlay: solution boat cells get a mark, then the cell's coordinates are drawn at its
     * centre and its display value 10 px below.
     */
    public void DrawDebugInfo(BattleShipsCell bc, Canvas canvas, Paint paint) {
        if(bc.xmlvalIs("1")){
            canvas.drawBitmap(style.subMark.bmp,style.subM.bmpR,bc.rect,paint);
        }
        paint.setStyle(Paint.Style.FILL);
	    paint.setTextSize(20);
	    paint.setColor(Color.rgb(0,0,0));

	    canvas.drawText(""+bc.x+","+bc.y,bc.rect.centerX(),bc.rect.centerY(),paint);
	    canvas.drawText(""+ctrl.display[bc.index],bc.rect.centerX(),bc.rect.centerY()+10,paint);

	}
}
