/*
 * Base for the puzzle controllers. It holds the panel, the listener and the suspension flag, and
 * it forwards puzzle events to the ControllerListener when one is set. It also plays short
 * feedback sounds. The sound pool is static, so the first Init in a process that is not a plugin
 * loads three clips, and every controller then shares them.
 */
package com.caltavex.android.controller;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;

import com.caltavex.android.puzzleplayer.ControllerListener;
import com.caltavex.android.puzzleplayer.PuzzleListener;
import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.R;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.Config;
import com.caltavex.android.puzzleplayer.util.Settings;
import com.caltavex.android.puzzleplayer.view.OptionsPopup;

public abstract class Controller implements PuzzleListener
{
	protected PuzzlePanel panel;
	protected boolean isSuspended = false;
	
	/**
	 * Null until SetControllerListener is called; each forwarding method checks for null before
	 * calling it.
	 */
	protected ControllerListener controllerListener = null;
	private static SoundPool soundPool;
	private static int[] soundIds;

    protected long previousPopupOpenTime = 0;


	public void Init(Puzzle puzzle) {
		// Loading happens once per process: later Init calls see a non-null pool and skip it. Any
		// exception raised while loading is swallowed.
		if (soundPool == null && !Config.IsPlugin()) {
			try {
				// The pool allows one stream, so at most one clip plays at a time.
				soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
				// Index 0 is the correct-answer clip, 1 the wrong-answer clip and 2 the tock
				// played on key strokes.
				soundIds = new int[3];
				soundIds[0] = soundPool.load(App.context(), R.raw.correct, 1);
				soundIds[1] = soundPool.load(App.context(), R.raw.wrong, 1);
				soundIds[2] = soundPool.load(App.context(), R.raw.tock, 1);
			} catch (Exception ex) {
			}
		}
	}
	
	public void Start() {
	
	}
	
	public void SetControllerListener(ControllerListener cl)
	{
		controllerListener = cl;
	}

	public Puzzle getPuzzle() {
		return panel.getPuzzle();
	}
	
	public void Suspend() {
		isSuspended = true;
	}
	
	public void Resume() {
		isSuspended = false;
	}
		
	@Override
	public void PuzzleStateChanged(String command) {
		if(controllerListener != null)
			controllerListener.PuzzleStateChanged(command);
	}
	
	@Override
	public void PuzzleRemeasured() {
		if(controllerListener != null)
			controllerListener.PuzzleRemeasured();
	}

	@Override
	public void PuzzleDataChanged() {
		
	}

	@Override
	public void RequestResetPuzzle()
	{
		// The flag is set before the listener is asked, so the controller counts as suspended even
		// when no listener is set.
		isSuspended = true;
		if(controllerListener != null)
			controllerListener.RequestResetPuzzle();
	}

	@Override
	public void RequestNavigateHome()
	{
		isSuspended = true;
		if(controllerListener != null)
			controllerListener.RequestNavigateHome();
	}
	
	@Override
	public void RequestOpenOptions()
	{
		OptionsPopup popup = new OptionsPopup();
        popup.show(((Activity)App.context()).getFragmentManager(), null);
	}
	
	private void playSound(int index) {
		// Does nothing if loading never created the id array or the index is past its end.
		if (soundIds != null &&  soundIds.length > index)
			soundPool.play(soundIds[index], 1.0f, 1.0f, 1, 0, 1.0f);
	}
	
	protected void playSoundCorrect() {
		if (Settings.isSoundEnabled())
			playSound(0);
	}
	
	protected void playSoundWrong() {
		if (Settings.isSoundEnabled())
			playSound(1);
	}
	
	protected void playSoundTock() {
		if (Settings.isSoundEnabled())
			playSound(2);
	}

	@Override
	public void KeyStroke() {
		playSoundTock();
	}

	@Override
	public void ReloadPuzzle(Puzzle puzzle) {
		
	}

}
