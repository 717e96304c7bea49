package com.caltavex.android.puzzleplayer;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltavex.android.controller.ArrowWordController;
import com.caltavex.android.controller.Controller;
import com.caltavex.android.controller.CrosswordController;
import com.caltavex.android.controller.FilippineController;
import com.caltavex.android.controller.CryptogramController;
import com.caltavex.android.controller.SudokuController;
import com.caltavex.android.controller.WordsearchController;
import com.caltavex.android.plugin.client.HDDClient;
import com.caltavex.android.plugin.client.OpsClient;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.Region;
import com.caltavex.android.puzzleplayer.model.arrowword.ArrowWord;
import com.caltavex.android.puzzleplayer.model.crossword.Crossword;
import com.caltavex.android.puzzleplayer.model.cryptogram.Cryptogram;
import com.caltavex.android.puzzleplayer.model.filippine.Filippine;
import com.caltavex.android.puzzleplayer.model.sudoku.Sudoku;
import com.caltavex.android.puzzleplayer.model.wordsearch.Wordsearch;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.Config;
import com.caltavex.android.puzzleplayer.util.ResourceManager;
import com.caltavex.android.puzzleplayer.util.Settings;
import com.caltavex.android.puzzleplayer.util.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The player for one puzzle type: continues the puzzle of that type saved on the device, or loads
 * the current one from the puzzle service, and hosts it on a PuzzlePanel with its controller.
 * The service answers with a puzzles element holding one puzzlexml element (attribute type) per
 * puzzle.
 */
public class PuzzleView extends FrameLayout implements ControllerListener, OpsClientListener {

	private final Activity activity;
	private final PuzzleType puzzleType;
	private final PuzzlePanel panel;
	private final TextView message;
	private Controller controller;
	private String answer;

	public PuzzleView(Activity activity, PuzzleType puzzleType) {
		super(activity);
		this.activity = activity;
		this.puzzleType = puzzleType == null ? PuzzleType.Sudoku : puzzleType;
		App.setContext(activity);
		Settings.loadSettings();
		panel = new PuzzlePanel(activity, null);
		addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		message = new TextView(activity);
		message.setGravity(Gravity.CENTER);
		message.setText(ResourceManager.translate("loading"));
		addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		Puzzle saved = loadSaved().get(this.puzzleType.getKey());
		if (saved != null) {
			startPuzzle(saved);
		} else {
			load();
		}
	}

	private void load() {
		OpsClient client = new OpsClient();
		client.setResultListener(this);
		client.LoadPuzzles();
	}

	public PuzzleType getPuzzleType() {
		return puzzleType;
	}

	public Controller getController() {
		return controller;
	}

	private Hashtable<String, Puzzle> loadSaved() {
		Hashtable<String, Puzzle> puzzles = new HDDClient(activity).loadPuzzles();
		return puzzles == null ? new Hashtable<String, Puzzle>() : puzzles;
	}

	/**
	 * Stores the running puzzle, so that it continues where it was left.
	 */
	public void save() {
		if (controller != null) {
			Hashtable<String, Puzzle> puzzles = loadSaved();
			puzzles.put(puzzleType.getKey(), controller.getPuzzle());
			new HDDClient(activity).savePuzzles(puzzles);
		}
	}

	@Override
	public void PuzzlesLoaded(String answer) {
		this.answer = answer;
		final Puzzle puzzle = parse(answer, puzzleType);
		post(new Runnable() {
			@Override
			public void run() {
				if (puzzle == null) {
					message.setText(ResourceManager.translate("noPuzzle"));
				} else {
					startPuzzle(puzzle);
				}
			}
		});
	}

	@Override
	public void PuzzlesFailed() {
		post(new Runnable() {
			@Override
			public void run() {
				message.setText(ResourceManager.translate("loadFailed"));
			}
		});
	}

	/**
	 * The puzzle of the type in the service's answer, or null if it holds none (or cannot be read).
	 */
	public static Puzzle parse(String answer, PuzzleType type) {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document document = builder.parse(new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8)));
			for (Node puzzleXml : XmlHelper.getSubNodes("puzzlexml", document.getDocumentElement())) {
				if (!type.getKey().equalsIgnoreCase(XmlHelper.getAttribOr(puzzleXml.getAttributes(), "type", ""))) {
					continue;
				}
				Document single = builder.newDocument();
				single.appendChild(single.importNode(XmlHelper.getSubNodes("puzzle", puzzleXml).get(0), true));
				Puzzle puzzle = newPuzzle(type, single);
				puzzle.setIsPlugin(Config.IsPlugin());
				return puzzle;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static Puzzle newPuzzle(PuzzleType type, Document document) {
		Region region = Region.fromCode(Config.Region());
		switch (type) {
			case WordSearch:
				Wordsearch wordsearch = new Wordsearch();
				wordsearch.LoadFromXml(document);
				return wordsearch;
			case Crossword:
				Crossword crossword = new Crossword(region);
				crossword.LoadFromXml(document);
				return crossword;
			case Cryptogram:
				Cryptogram cryptogram = new Cryptogram(region);
				cryptogram.LoadFromXml(document);
				return cryptogram;
			case ArrowWord:
				ArrowWord arrowWord = new ArrowWord(region);
				arrowWord.LoadFromXml(document);
				return arrowWord;
			case Filippine:
				Filippine filippine = new Filippine(region);
				filippine.LoadFromXml(document);
				return filippine;
			default:
				Sudoku sudoku = new Sudoku();
				sudoku.LoadFromXml(document);
				return sudoku;
		}
	}

	private Controller newController() {
		switch (puzzleType) {
			case WordSearch:
				return new WordsearchController(panel);
			case Crossword:
				return new CrosswordController(panel);
			case Cryptogram:
				return new CryptogramController(panel);
			case ArrowWord:
				return new ArrowWordController(panel);
			case Filippine:
				return new FilippineController(panel);
			default:
				return new SudokuController(panel);
		}
	}

	private void startPuzzle(Puzzle puzzle) {
		message.setVisibility(GONE);
		controller = newController();
		controller.SetControllerListener(this);
		controller.Init(puzzle);
		controller.Start();
		panel.invalidate();
	}

	public void pause() {
		if (controller != null) {
			controller.Suspend();
			save();
		}
	}

	public void resume() {
		if (controller != null) {
			controller.Resume();
			panel.invalidate();
		}
	}

	@Override
	public void PuzzleStateChanged(String command) {
		save();
	}

	@Override
	public void PuzzleRemeasured() {
		panel.postInvalidate();
	}

	/**
	 * Starts the puzzle afresh: from the service's answer if it is at hand, else fetched again.
	 */
	@Override
	public void RequestResetPuzzle() {
		Puzzle fresh = answer == null ? null : parse(answer, puzzleType);
		if (fresh != null) {
			controller.ReloadPuzzle(fresh);
			controller.Resume();
		} else {
			load();
		}
	}

	@Override
	public void RequestNavigateHome() {
		save();
		activity.finish();
	}

	/**
	 * Back to the list of puzzles, which is the page that opened the player.
	 */
	@Override
	public void RequestNavigateLibrary(boolean isFree) {
		RequestNavigateHome();
	}

	/**
	 * The plugin has no shop and no user registration: nothing to open.
	 */
	@Override
	public void RequestNavigateShop() {
	}

	@Override
	public void RequestRegisterUser() {
	}
}
