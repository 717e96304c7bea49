/*
 * Drives a wordsearch puzzle on a panel by forwarding touch down, move and up events to the
 * Wordsearch model's selection methods. On release, the selection is matched against a word place.
 * A match is animated on a background thread through the Selected, Correct and Default states,
 * marked found, and then checked for a solved puzzle. A miss animates the selected cells through
 * Incorrect and back to Default. Once the puzzle is solved, input is ignored, the state is
 * reported as "filled", and either the solution animation or the end screen follows. Init must run
 * before Start, and ReloadPuzzle re-runs Init on the panel's UI thread.
 */
package com.caltavex.android.controller;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.Wordplace;
import com.caltavex.android.puzzleplayer.model.wordsearch.Wordsearch;
import com.caltavex.android.puzzleplayer.model.wordsearch.WordsearchCell;
import com.caltavex.android.puzzleplayer.model.wordsearch.WordsearchCellState;
import com.caltavex.android.puzzleplayer.model.wordsearch.WordsearchGrid;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.view.EndScreenPopup;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The controller which handles all user interaction for wordsearches.
 */
public class WordsearchController extends Controller {

    private Wordsearch      wordsearch;
    /**
     * Delay per cell in AnimateToState: cell i switches once (i+1)*70 ms have passed, so a
     * 5-letter word finishes after 350 ms.
     */
    private final int       cellAnimationMS = 70;
    /**
     * Duration of each of the two movement phases in AnimateSolution.
     */
    private final int       solutionAnimationMS = 1500;
    /**
     * Once set by a solved check, ACTION_DOWN only re-runs checkSolved instead of starting a
     * selection, and ACTION_MOVE is ignored.
     */
    private boolean         ignoreInput = false;
    /**
     * Each valid word spawns its own thread that ends in checkSolved(true), so several threads may
     * see the solved state at once; compareAndSet lets only the first one start AnimateSolution.
     */
    private final AtomicBoolean solutionAnimationStarted = new AtomicBoolean(false);

    public Wordsearch getWordsearch() {
        return wordsearch;
    }

    public void setWordsearch(Wordsearch wordsearch) {
        this.wordsearch = wordsearch;
    }

    /**
     * Construct the Wordsearch controller, pass in the PuzzlePanel on which this puzzle is drawn.
     * @param panel the puzzle panel.
     */
    public WordsearchController(PuzzlePanel panel)
    {
        this.panel = panel;
    }

     /**
     * Setup the controller according to the puzzle data passed in.
     * @param puzzle the provided puzzle.
     */
    @Override
    public void Init(Puzzle puzzle)
    {
        super.Init(puzzle);
        wordsearch = (Wordsearch)puzzle;
        // Reset here so that a reloaded puzzle can play its solution animation again.
        solutionAnimationStarted.set(false);
        // Registers this controller so that PuzzleDataChanged triggers a full redraw.
        wordsearch.AddPuzzleListener(this);
        panel.setPuzzle(wordsearch);
    }

    /**
     * Start all activity on this puzzle. Redraws the panel, checks whether the puzzle is already
     * solved and sets the touch listener on the puzzle panel which allows the user to interact
     * with the puzzle.
     */
    @Override
    public void Start()
    {
        super.Start();
        // Clears the inherited suspended flag so that touches start selections again.
        isSuspended = false;

        panel.invalidate();
        
        // A puzzle that is already solved when started shows the end screen directly, without the
        // solution animation.
        checkSolved(false);

        panel.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // While input is blocked, a tap re-runs the solved check, which for a solved
                    // puzzle reopens the end screen, limited to once per second by showEndScreen.
                    if (ignoreInput || isSuspended) {
                        checkSolved(false);
                    } else {
                        wordsearch.selectionStart(event.getX(), event.getY());
                        panel.invalidate();
                    }
                }else if (event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    if (!ignoreInput && !isSuspended) {
                        wordsearch.selectionMove(event.getX(), event.getY());
                        // The changed flag limits redraws to moves that actually altered the
                        // selection.
                        if (wordsearch.isChanged()) {
                            wordsearch.setChanged(false);
                            panel.invalidate();
                        }
                    }
                }else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Release is handled even while input is ignored or suspended; a null match
                    // leads to the invalid animation.
                    Wordplace word = wordsearch.getMatchingWordplaceForSelection();
                    if (word != null)
                    {
                        PuzzleStateChanged("partiallyfilled");
                        AnimateValidWordplace(word);
                    }
                    else
                    {
                        // The list is copied because selectionEnd runs right after, while the
                        // animation thread still needs its own list of the cells.
                        ArrayList<Cell> selected = new ArrayList<Cell>(wordsearch.GetSelectedCells());
                        AnimateInvalidWordplace(selected);
                    }
                    wordsearch.selectionEnd();
                }
                return true;
            }
        });
    }

    /**
     * Calls panel.invalidate directly, so it is meant for the UI thread; this is why ReloadPuzzle
     * posts it.
     */
    private void invalidateFullGrid() {
        wordsearch.setFullRedraw(true);
        panel.invalidate();
    }

    /**
     * Called when data has been changed on the puzzle. The full grid is redrawn.
     */
    @Override
    public void PuzzleDataChanged() {
        super.PuzzleDataChanged();
        invalidateFullGrid();
    }

    /**
     * animate is true only when called from a word animation thread, and false from Start and from
     * taps.
     */
    private void checkSolved(boolean animate) {
        boolean solved = wordsearch.isSolved();

        if (solved) {
            wordsearch.showResetButton(false);
            ignoreInput = true;
            PuzzleStateChanged("filled");
            if (animate) {
                if (solutionAnimationStarted.compareAndSet(false, true)) {
                    AnimateSolution();
                }
            } else {
                showEndScreen();
            }
        }
    }
    
    
    /**
     * Runs on its own thread because AnimateToState sleeps. The word is marked found before
     * checkSolved, so the solved check runs after this word has been recorded.
     */
    private void AnimateValidWordplace(Wordplace word)
    {
        final ArrayList<Cell> cells = word.getCells();
        final Wordplace thisObject = word;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                playSoundCorrect();
                AnimateToState(cells, WordsearchCellState.Selected, WordsearchCellState.Correct);
                thisObject.setFound(true);
                AnimateToState(cells, WordsearchCellState.Correct, WordsearchCellState.Default);
                checkSolved(true);
            }
        });
        t.start();
    }
    
    /**
     * With an empty selection no sound plays, and both AnimateToState calls return after one pass,
     * because current is 0 and the list size is 0.
     */
    private void AnimateInvalidWordplace(ArrayList<Cell> cells)
    {
        final ArrayList<Cell> cellsToAnim = cells;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (cellsToAnim.size() > 0) {
                    playSoundWrong();
                }
                AnimateToState(cellsToAnim, WordsearchCellState.Selected, WordsearchCellState.Incorrect);
                AnimateToState(cellsToAnim, WordsearchCellState.Incorrect, WordsearchCellState.Default);
            }
        });
        t.start();
    }
    
    /**
     * Switch the cells one after another, every cellAnimationMS, from fromState to state.
     */
    private void AnimateToState(ArrayList<Cell> cells, WordsearchCellState fromState, WordsearchCellState state)
    {
        // Progress is measured from wall-clock time rather than from the number of loop passes, so
        // the 20 ms sleeps do not stretch the per-cell timing.
        long st = System.currentTimeMillis();
        boolean done = false;
        
        while (!done)
        {
            long now = System.currentTimeMillis();
            int elapsed = (int)(now - st);
            // For example, after 150 ms with 4 cells, current is min(150/70, 4) = 2, so cells 0
            // and 1 are eligible to switch.
            int current = Math.min(elapsed / cellAnimationMS, cells.size());
            
            boolean changed = false;
            for(int i = 0; i < current; i++)
            {
                WordsearchCell cell = (WordsearchCell)cells.get(i);
                // Earlier indices are revisited on every pass, but only cells still in fromState
                // switch, so each cell changes once and redraws happen only on real changes.
                if (cell.getCellState() == fromState)
                {
                    cell.SetCellState(state);
                    changed = true;
                }
            }
            if (changed)
            {
                // postInvalidate is used because this loop runs off the UI thread.
                panel.postInvalidate();
            }
            
            if (current >= cells.size())
                done = true;

            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        
    }
    
    /**
     * Move copies of the result word cells to the solution position, wait, move them back and
     * show the end screen.
     */
    private void AnimateSolution() {
        Wordplace resultword = wordsearch.getResultword();
        
        if (resultword == null) {
            showEndScreen();
            return;
        }
        
        int resSize = resultword.getCells().size();
        float cellDrawSize = ((WordsearchGrid)wordsearch.getGrid()).getCellDrawSize();
        
        // resSize / 2 is integer division, so a 5-cell word gives 2.0 and not 2.5.
        float halfsize = resSize / 2; 
        
        PointF gridSolCenter = wordsearch.getSolutionCenter();
        
        ArrayList<Cell> cells = new ArrayList<Cell>();

        HashMap<Cell, Point> oldPositions = new HashMap<Cell, Point>();
        HashMap<Cell, Point> newPositions = new HashMap<Cell, Point>();
        
        ArrayList<Cell> resultCells = resultword.getCells();
        // Adds a half-cell shift when the word length and the grid width have the same parity. For
        // example, with 5 cells, a width of 9 and a cell size of 40, even is 20.
        float even = (resultCells.size()%2 == wordsearch.getGrid().getWidth()%2) ? cellDrawSize/2 : 0;

        for (int i = 0; i < resultCells.size(); i++) 
        {
            Cell src = resultCells.get(i);
            WordsearchCell cell = (WordsearchCell)src;
            RectF rct = cell.getDrawRect();
            
            WordsearchCell copyCell = new WordsearchCell((int)rct.left, (int)rct.top);
            copyCell.setValue(src.getValue());
            copyCell.SetCellState(WordsearchCellState.Correct);
            cells.add(copyCell);
            
            oldPositions.put(copyCell, new Point((int)rct.left, (int)rct.top));
            // Continuing that example, cell 0 goes to center.x + (0 - 2) * 40 - 20 = center.x -
            // 100, and cell 4 goes to center.x + 40, so the copies' left edges span center.x - 100
            // to center.x + 100.
            newPositions.put(copyCell, new Point(Math.round(gridSolCenter.x + ((float)i - halfsize) * cellDrawSize - even), Math.round(gridSolCenter.y)));
        }
        ((WordsearchGrid)wordsearch.getGrid()).setSolutionCells(cells);
        panel.postInvalidate();
        try {
            // Short pause so the copies are shown at their grid positions before they start
            // moving.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        boolean done = false;
        
        while (!done) {
            long now = System.currentTimeMillis();
            // Elapsed time is clamped to solutionAnimationMS so that the last frame lands exactly
            // on the target, with perc equal to 1.
            float prog = now - st;
            if (prog >= solutionAnimationMS) {
                done = true;
                prog = solutionAnimationMS;
            }

            float perc = prog / (float) solutionAnimationMS;
            for (int i = 0; i < cells.size(); i++) {
                WordsearchCell cell = (WordsearchCell) cells.get(i);
                Point from = oldPositions.get(cell);
                Point to = newPositions.get(cell);

                // Linear interpolation: at 750 of 1500 ms, perc is 0.5 and each copy sits halfway
                // between its grid cell and its solution spot.
                float dx = to.x - from.x;
                float dy = to.y - from.y;
                dx = dx * perc;
                dy = dy * perc;

                cell.setX((int) (from.x + dx));
                cell.setY((int) (from.y + dy));
            }
            panel.postInvalidate();

            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } 
        panel.postInvalidate();
        try {
            // Holds the assembled word at the solution position before moving it back.
            Thread.sleep(900);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        st = System.currentTimeMillis();
        done = false;
        
        while (!done) {
            long now = System.currentTimeMillis();
            float prog = now - st;
            if (prog >= solutionAnimationMS) {
                done = true;
                prog = solutionAnimationMS;
            }

            float perc = prog / (float) solutionAnimationMS;
            for (int i = 0; i < cells.size(); i++) {
                WordsearchCell cell = (WordsearchCell) cells.get(i);
                Point from = oldPositions.get(cell);
                Point to = newPositions.get(cell);

                float dx = to.x - from.x;
                float dy = to.y - from.y;
                // Uses 1 - perc so the copies travel from the solution position back to their grid
                // cells over the same duration.
                dx = dx * (1 - perc);
                dy = dy * (1 - perc);

                cell.setX((int) (from.x + dx));
                cell.setY((int) (from.y + dy));
            }
            panel.postInvalidate();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } 
        // The end screen appears only after the copies have returned to the grid.
        showEndScreen();
    }
    
    private void showEndScreen()
    {
        int myorange = Color.rgb(237,139,0);
        try
        {
            // previousPopupOpenTime is inherited state; this check keeps repeated solved checks
            // within one second from opening a second end screen.
            if (new Date().getTime() - previousPopupOpenTime > 1000)    // 1 sec
            {
                previousPopupOpenTime = new Date().getTime();
                EndScreenPopup popup = new EndScreenPopup(myorange, "wordsearch", wordsearch.getPuzzleType(), wordsearch.getLevel(), controllerListener, panel.getPuzzle().isFreePuzzle());
                popup.show(((Activity) App.context()).getFragmentManager(), "endscreen");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * This controller supports reloading of a new puzzle
     *
     * @param puzzle the reloaded puzzle
     */
    @Override
    public void ReloadPuzzle(final Puzzle puzzle) {
        // Posting to the panel runs Init and the full redraw on the panel's UI thread, whichever
        // thread calls this method.
        panel.post(new Runnable() {
            @Override
            public void run() {
                Init(puzzle);
                invalidateFullGrid();
            }
        });
    }
}
