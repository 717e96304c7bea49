package com.caltavex.android.controller;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.caltavex.android.puzzleplayer.IncorrectSolutionDialogListener;
import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.sudoku.Sudoku;
import com.caltavex.android.puzzleplayer.model.sudoku.SudokuCell;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.view.EndScreenPopup;
import com.caltavex.android.puzzleplayer.view.SolutionIncorrectPopup;

import java.util.ArrayList;
import java.util.Date;

/**
 * The controller which handles all user interaction for sudokus.
 */
public class SudokuController extends Controller {

    Sudoku  sudoku;
    boolean isSolved = false;
    private volatile boolean isAnimating = false;
    private int runningAnimations = 0;

    /**
     * Construct the Sudoku controller, pass in the PuzzlePanel on which this puzzle is drawn.
     *
     * @param panel the puzzle panel.
     */
    public SudokuController(PuzzlePanel panel) {
        this.panel = panel;
    }

    /**
     * Setup the controller according to the puzzle data passed in.
     *
     * @param puzzle the provided puzzle.
     */
    @Override
    public void Init(Puzzle puzzle) {
        super.Init(puzzle);
        sudoku = (Sudoku) puzzle;
        sudoku.AddPuzzleListener(this);
        panel.setPuzzle(sudoku);
    }

    /**
     * Start all activity on this puzzle. Redraws the grid and sets the touch listener on the
     * puzzle panel which allows the user to interact with the puzzle.
     */
    @Override
    public void Start() {
        super.Start();
        invalidateFullGrid();

        panel.setOnTouchListener(new View.OnTouchListener() {
            private long lastClickTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a completed value is animating on its background thread, all touches are
                // consumed so the selection cannot change mid-animation.
                if (isAnimating) {
                    return true;
                }
                // After a correct solution, every touch re-runs the check, which can reopen the
                // end screen, and is swallowed. Touches only reach the grid again once a cell is
                // empty and the check returns false.
                if (isSolved && SudokuController.this.checkSolution()) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sudoku.selectionStart(event.getX(), event.getY());
                    invalidateFullGrid();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    sudoku.selectionMove(event.getX(), event.getY());
                    invalidateFullGrid();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    long currentTime = System.currentTimeMillis();
                    boolean doubleClick = false;
                    // Two releases less than 400 ms apart count as a double click, e.g. ups at
                    // 1000 and 1350 ms. The first release never does, since lastClickTime starts
                    // at 0.
                    if (currentTime - lastClickTime < 400) doubleClick = true;
                    sudoku.selectionEnd(event.getX(), event.getY(), doubleClick);
                    // The completed-value animation runs only while some cell is still empty. A
                    // fully filled grid goes to the end screen or the incorrect-solution popup
                    // instead.
                    if (!checkSolution()) {
                        checkCompleteValues();
                    }
                    invalidateFullGrid();
                    // Stored after handling, so the interval is measured between consecutive
                    // releases.
                    lastClickTime = currentTime;
                }
                return true;
            }
        });
    }

    /**
     * Check the filled in values against the solution. When not every cell is filled, false is
     * returned. Otherwise the end screen is shown if all values are correct, or the popup on
     * which the user can solve the puzzle or clear the fields if not, and true is returned.
     *
     * @return true if all cells are filled, false otherwise.
     */
    private boolean checkSolution() {
        int dimensions = sudoku.getGrid().getWidth();
        boolean complete = true;
        for (int row = 0; row < dimensions; row++) {
            for (int col = 0; col < dimensions; col++) {
                SudokuCell cell = (SudokuCell) sudoku.getGrid().cellAt(row, col);
                // The first empty cell ends the check with false and leaves isSolved untouched.
                if (cell.getFilledValue() == null) {
                    return false;
                } else if (!cell.getFilledValue().equals(cell.getValue())) {
                    complete = false;
                }
            }
        }
        isSolved = complete;
        if (complete) {
            sudoku.showResetButton(false);
            PuzzleStateChanged("filled");
            int color = Color.rgb(106, 176, 35);
            // Opens the end screen at most once per second, since a solved grid re-runs this check
            // on every touch.
            if (new Date().getTime() - previousPopupOpenTime > 1000) {    // 1 sec
                previousPopupOpenTime = new Date().getTime();
                EndScreenPopup popup = new EndScreenPopup(color, "sudoku", sudoku.getPuzzleType(), sudoku.getLevel(), controllerListener, panel.getPuzzle().isFreePuzzle());
                popup.show(((Activity) App.context()).getFragmentManager(), "endscreen");
            }
        } else {
            showIncorrectSolutionPopup();
        }
        return true;
    }

    /**
     * This controller supports reloading of a new puzzle
     *
     * @param puzzle the reloaded puzzle
     */
    @Override
    public void ReloadPuzzle(final Puzzle puzzle) {
        // Init runs on the panel's UI thread, so a reload may be requested from any thread.
        panel.post(new Runnable() {
            @Override
            public void run() {
                Init(puzzle);
                invalidateFullGrid();
            }
        });
    }

    /**
     * Show the popup which indicates that the solution is not correct
     */
    public void showIncorrectSolutionPopup() {
        SolutionIncorrectPopup alert = new SolutionIncorrectPopup();
        alert.show(((Activity) App.context()).getFragmentManager(), "");
        alert.setResultListener(new IncorrectSolutionDialogListener() {

            @Override
            public void SolvePuzzle() {
                sudoku.solvePuzzle();
                // Re-checked after auto-solving so the end screen follows.
                checkSolution();
            }

            @Override
            public void ClearFields() {
                sudoku.clearFields();
            }
        });
    }

    /**
     * Check if any of the values (1-#Size) are completely filled. If true an animation is
     * shown.
     */
    private void checkCompleteValues() {
        int dimensions = sudoku.getGrid().getWidth();
        // The array is indexed by value, with slot 0 unused. A 9x9 grid gives indices 1 to 9, so
        // filled values are expected to be integers from 1 to the grid width.
        int[] valueOccurrences = new int[dimensions + 1];

        for (int row = 0; row < dimensions; row++) {
            for (int col = 0; col < dimensions; col++) {
                SudokuCell cell = (SudokuCell) sudoku.getGrid().cellAt(row, col);
                if (cell.getFilledValue() != null) {
                    int value = Integer.parseInt(cell.getFilledValue());
                    valueOccurrences[value]++;
                }
            }
        }
        ArrayList<Integer> updatedCompleteValues = new ArrayList<Integer>();
        ArrayList<Integer> currentCompleteValues = sudoku.getCompleteValues();
        for (int i = 1; i <= dimensions; i++) {
            // A value is complete when it appears width times, e.g. nine 5s on a 9x9 grid,
            // wherever they are placed.
            if (valueOccurrences[i] >= dimensions) {
                updatedCompleteValues.add(i);
                // Only values that became complete since the last check are animated. A null list
                // means none were complete before.
                if (currentCompleteValues == null || !currentCompleteValues.contains(i)) {
                    AnimateCompleteValue(i);
                }
            }
        }
        // The list is replaced on every check, so a value that drops below the count and is
        // completed again animates again.
        sudoku.setCompleteValues(updatedCompleteValues);
    }

    /**
     * Animate the cells with the given value. This method will search through the grid
     * and find all occurrences of that value and calls AnimateCompleteCells once.
     *
     * @param value the value of all cells to be animated. (1-Max Size)
     */
    private void AnimateCompleteValue(int value) {
        final int gridSize = sudoku.getGrid().getWidth();
        final int forValue = value;
        // Runs on its own thread because the animation sleeps for about 2.4 s. Redraws reach the
        // UI thread through panel.post.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Grab all cells with the value present and animate these
                ArrayList<SudokuCell> cells = new ArrayList<SudokuCell>();
                for (int x = 0; x < gridSize; x++) {
                    for (int y = 0; y < gridSize; y++) {
                        SudokuCell cell = (SudokuCell) sudoku.getGrid().cellAt(x, y);
                        if (cell.getFilledValue() != null && Integer.parseInt(cell.getFilledValue()) == forValue) {
                            cells.add(cell);
                        }
                    }
                }
                AnimateCompleteCells(cells);
                synchronized (SudokuController.this) {
                    if (--runningAnimations == 0) {
                        isAnimating = false;
                    }
                }
            }
        });
        synchronized (this) {
            runningAnimations++;
            isAnimating = true;
        }
        t.start();
    }

    /**
     * Animate the cells with the given value. Starts an animation which will fade in the green
     * background while the text color goes towards white.
     * The animation is 35 steps (700 Milliseconds) long and will fade out with the same speed
     * as it fades in.
     *
     * @param cells all cells which have the same value and fit the value given (1-Size)
     */
    private void AnimateCompleteCells(ArrayList<SudokuCell> cells) {
        int repeats = 35;
        for (int i = 0; i < repeats; i++) {
            // Alpha rises by 255/35, about 7.29 per 20 ms step: 0 at i=0 and 247 at i=34, 700 ms
            // in all.
            final int greenValue = (int) Math.min(255, ((255.0f / repeats) * i));
            final int blackValue = (int) Math.min(255, (255.0f / repeats) * i);
            final int mygreen = Color.argb(greenValue, 0, 102, 52);
            final int black = Color.rgb(blackValue, blackValue, blackValue);
            for (SudokuCell cell : cells) {
                cell.setAnimated(true);
                cell.setAnimationColor(mygreen);
                cell.setAnimationTextColor(black);
            }
            invalidateFullGrid();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        for (int i = 0; i < repeats; i++) {
            // Mirrors the fade-in, going from 255 down to 8 after the 1 s hold.
            final int greenValue = 255 - (int) Math.min(255, (255.0f / repeats) * i);
            final int blackValue = 255 - (int) Math.min(255, (255.0f / repeats) * i);
            final int mygreen = Color.argb(greenValue, 0, 102, 52);
            final int black = Color.rgb(blackValue, blackValue, blackValue);
            for (SudokuCell cell : cells) {
                cell.setAnimationColor(mygreen);
                cell.setAnimationTextColor(black);
            }
            invalidateFullGrid();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }

        for (SudokuCell cell : cells) {
            // Cells return to normal drawing only after the fade-out has finished.
            cell.setAnimated(false);
        }
        invalidateFullGrid();
    }

    /**
     * Invalidate the panel where the Sudoku is drawn on. This will indicate that a redraw is needed
     * At the same time the full redraw flag will be set.
     */
    private void invalidateFullGrid() {
        // Posting makes this callable from the animation thread. The null check covers a post that
        // runs before Init.
        panel.post(new Runnable() {
            @Override
            public void run() {
                if (SudokuController.this.sudoku != null) {
                    sudoku.setFullRedraw(true);
                    panel.invalidate();
                }
            }
        });
    }

    @Override
    public void PuzzleDataChanged() {
        super.PuzzleDataChanged();
        invalidateFullGrid();
    }
}
