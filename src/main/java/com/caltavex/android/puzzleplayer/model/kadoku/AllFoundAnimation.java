/*
 * Flashes each Kadoku cell whose entered value equals val: it fades a colour in, holds it, fades
 * it out, then clears each cell's animated flag. The caller drives it by calling runFrame with
 * elapsed time. Progress lives in phase, currentframe and timer, and the cells are chosen once, at
 * construction.
 */
package com.caltavex.android.puzzleplayer.model.kadoku;

import android.graphics.Color;

import java.util.ArrayList;

public class AllFoundAnimation {

	public int val;
	int r = 255;
	int g = 255;
	int b = 255;

	int currentframe = 0;
	int phase = 0;

	int fps = 40;
	/**
	 * With fps 40, frameRate is 25 (milliseconds) and framesPerColor is 28, so step is about 9.1
	 * alpha per frame and each fade takes 28 frames.
	 */
	float frameRate = (1f / fps) * 1000;
	float animationTime = 700;
	float framesPerColor = (fps) * ((animationTime / 1000));
	float step = 255 / framesPerColor;

	float timer;

	public KadokuPuzzle puzzle;

	ArrayList<KadokuCell> cells = new ArrayList<KadokuCell>();

	public AllFoundAnimation(KadokuPuzzle puzzle, int val, int r, int g, int b) {
		this.puzzle = puzzle;
		this.r = r;
		this.g = g;
		this.b = b;

		Start(puzzle, val);
	}

	public AllFoundAnimation() {
	}

	private void Start(KadokuPuzzle puzzle, int val) {
		this.val = val;

		phase = 0;
		currentframe = 0;

		KadokuGrid grid = (KadokuGrid) puzzle.grid;
		
		for(int i=0;i<grid.castcells.length;i++)
		{
			KadokuCell cell = (KadokuCell) grid.castcells[i];
			if (cell.getValue() != null && !cell.playerval.isEmpty()) {
				if (Integer.parseInt(cell.getValue()) == val) {
					cells.add(cell);
				}
			}
		}
	}

	public void runFrame(float e) {
		// decide which phase we are in;

		timer += e;

		// each time the timer passes frameRate, one frame advances and frameRate is taken off the timer.
		if (timer > frameRate) {
			timer -= frameRate;
			currentframe++;
		}

		if (phase == 0) {
			AnimateAlphaPlus();
		} else if (phase == 1) {
			// Phase 1 holds full colour for fps frames, that is 40 frames of 25 each, or one
			// second.
			if (currentframe >= fps) {
				phase = 2;
				currentframe = 0;
			}
		} else if (phase == 2) {
			AnimateAlphaMin();
		} else if (phase == 4) {
			for(KadokuCell cell : cells){
				cell.setAnimated(false);
			}
		}
	}

	private void AnimateAlphaMin() {
		// For example, frame 14 gives 255 - 127 = 128, and the text grey level falls with the same
		// alpha towards black.
		int alpha = 255 - (int) Math.min(255, (step * (float) currentframe));

		int c = Color.argb(alpha, r, g, b);
		int t = Color.rgb(alpha, alpha, alpha);

		for (KadokuCell cell : cells) {
			cell.setAnimated(true);
			cell.setAnimationColor(c);
			cell.setAnimationTextColor(t);
		}

		if (currentframe >= framesPerColor) {
			phase = 4;
		}
	}

	private void AnimateAlphaPlus() {
		int alpha = (int) (Math.min(255, (step * (float) currentframe)));
		int c = Color.argb(alpha, r, g, b);
		int t = Color.rgb(alpha, alpha, alpha);

		for (KadokuCell cell : cells) {
			cell.setAnimated(true);
			cell.setAnimationColor(c);
			cell.setAnimationTextColor(t);
		}

		if (currentframe >= framesPerColor) {
			phase = 1;
			currentframe = 0;
		}

	}

	public void kill() {
		phase = 5;
	}

}
