/*
 * Shows a PuzzleView for the puzzle type given in the launching intent, sized to fill its frame,
 * and pauses and resumes the view along with the activity.
 */
package nl.elletec.rng;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltavex.android.puzzleplayer.PuzzleType;
import com.caltavex.android.puzzleplayer.PuzzleView;

import nl.elletec.rng.activity.BaseActivity;

public class PuzzleActivity extends BaseActivity {

    /**
     * This is set only in onCreate, so onPause and onResume depend on onCreate having run first.
     */
    private PuzzleView _puzzleView;

    @BindView(R.id.puzzleHolder)
    protected FrameLayout _puzzleHolder;

    public PuzzleActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        // setContentView must come first, so that puzzleHolder exists when the views are bound.
        ButterKnife.bind(this);
        // If the intent lacks this extra, getSerializableExtra returns null and null is passed as
        // the type.
        _puzzleView = new PuzzleView(this, (PuzzleType) getIntent().getSerializableExtra(Constants.KEYS.PUZZLE_TYPE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        _puzzleHolder.addView(_puzzleView, layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        _puzzleView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _puzzleView.requestLayout();
        _puzzleView.resume();
    }
}
