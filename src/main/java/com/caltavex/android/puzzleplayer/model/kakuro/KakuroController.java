/*
 * Turns touches on the puzzle panel into Kakuro cell selection, digit entry, notes and hints, and
 * keeps the highlighted clue region and its sum combinations in step with the selection. Init must
 * run before Start: it builds the digit numpad, links the puzzle, computes clue regions, loads the
 * combination table and creates the validator and renderer. A press starts a new selection, a drag
 * extends it, and a release either selects through a clue, adds the cell, or sends a keypad press
 * to the selected cells. After each release, the highlight, combinations and solved state are
 * recomputed and the grid is redrawn. The selection list, the working direction and the chosen
 * region are shared by all these handlers and handed to the renderer.
 */
package com.caltavex.android.puzzleplayer.model.kakuro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.model.Keyboard;
import com.caltavex.android.puzzleplayer.model.KeyboardType;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.SpecialKey;
import com.caltavex.android.puzzleplayer.model.shared.BaseStyle;
import com.caltavex.android.puzzleplayer.model.shared.JSController;
import com.caltavex.android.puzzleplayer.model.shared.KillerCombinations;
import com.caltavex.android.puzzleplayer.model.shared.KillerCombinationsFactory;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.util.ArrayList;
import java.util.Arrays;

public class KakuroController extends JSController {

	private KakuroRenderer renderer;
	private KakuroPuzzle puzzle;
	
	/**
	 * true means the down run of a clue is used; false means the right run. Highlighting and
	 * combination lookup both read it.
	 */
	public boolean workdirverti=false;
	/**
	 * Cell indices of the clue run that holds every selected cell, or null. selectedclue is that
	 * clue's index in puzzle.clues, or -1.
	 */
	int[] selectedregion;
	int selectedclue=-1;
	/**
	 * Filled by SetCombinations from the table, keyed by run length and then clue sum; null when
	 * no clue is chosen or the table has no entry.
	 */
	public String[] selectedCombinations;
	private KakuroValidator validator;
	private KillerCombinations combinations;
	/**
	 * Cells in the order they were added; the first one is the reference point in
	 * SwitchDirIfNeeded.
	 */
	public ArrayList<KakuroCell> selected;
	public boolean combivis;
	Keyboard numpad;
	
	public KakuroController(PuzzlePanel panel)
	{
		super("kakuroclassic.html");
		this.panel = panel;
	}

	@Override
	public void Init(final Puzzle puzzle)
	{   
		super.Init(puzzle);
		String[] anumlets = {"1","2","3","4","5","6","7","8","9"};
		// Restores the combinations on/off choice that the settings dialog saves under the same
		// key.
		combivis = this.StringToBool(this.LoadSetting("kakuro_combivis", "0"));
		numpad =  new Keyboard(new ArrayList<String>(Arrays.asList(anumlets)),new ArrayList<String>(Arrays.asList(anumlets)), KeyboardType.Sudoku, null);
		numpad.init();

		this.puzzle = (KakuroPuzzle) puzzle;
		this.puzzle.AddPuzzleListener(this);
		panel.setPuzzle(this.puzzle);
		((KakuroGrid)this.puzzle.grid).Init();
		
		// Regions are built after the grid's Init, because FindRegion walks the cells through
		// grid.cellAt.
		this.puzzle.PrepGridDepedancies();
		selected = new ArrayList<KakuroCell>();
		combinations = KillerCombinationsFactory.Load("stageresult/www/puzzels/Sudoku/KillerCombinationTable.xml",App.context());
		
		validator = new KakuroValidator(this.puzzle);
		renderer = new KakuroRenderer(this.puzzle,this);
		// The puzzle's Draw and postMeasurement go through this renderer, so it must be set before
		// the puzzle is drawn or measured.
		this.puzzle.renderer = renderer;
	}
	@Override
	public void Start()
	{
		super.Start();
		this.invalidateFullGrid();
		// Each down, move or up event is handled and then the whole grid is redrawn. Returning
		// true consumes the gesture, so later move and up events keep arriving.
		panel.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent myevent) {


				if (myevent.getAction() == MotionEvent.ACTION_UP) {

					onUp(myevent.getX(),myevent.getY());

					invalidateFullGrid();
				}
				
				if (myevent.getAction() == MotionEvent.ACTION_MOVE) {
					onMove(myevent.getX(),myevent.getY());

					invalidateFullGrid();
				}
				
				if (myevent.getAction() == MotionEvent.ACTION_DOWN) {
					onDown(myevent.getX(),myevent.getY());

					invalidateFullGrid();
				}
				return true;
			}
		});
		
		// solved and filled are transient on the puzzle, so they are recomputed here once input
		// starts.
		this.ValidatePuzzleState();
	}

	/**
	 * A touch inside the grid always clears the selection. Tapping the single selected cell again
	 * also flips the working direction. Only cells that are neither giveaways nor clues become
	 * selected. Touches outside the grid leave the selection alone, so a later keypad tap can act
	 * on it.
	 */
	private void onDown(float x, float y) {
		
		if(!this.MayHandleInput()) return;
		
		if (puzzle.grid.drawRect.contains(x, y))
		{
			KakuroCell tapped = (KakuroCell) (puzzle.grid.getCellByPoint(x, y));
			if(tapped!=null && this.selected.size()==1 && this.selected.get(0) == tapped){
				//toggle dir
				this.workdirverti = !this.workdirverti;
			}
			//reset selected cells
			this.selected.clear();
			//cell is selectable
			if (tapped!=null && !tapped.giveaway && tapped.clue ==null)
			{
				AddSelectedCell(tapped);
			}
		}
		
	}

	/**
	 * Dragging adds each playable cell passed over; AddSelectedCell ignores cells already in the
	 * list.
	 */
	private void onMove(float x, float y) {
		if(!this.MayHandleInput()) return;
		if (puzzle.grid.drawRect.contains(x, y))
		{
            KakuroCell tapped = (KakuroCell) (puzzle.grid.getCellByPoint(x, y));
			//cell is selectable
			if (tapped!=null && !tapped.giveaway && tapped.clue ==null)
			{
				AddSelectedCell(tapped);
			}
		}
	}
	
	/**
	 * While input is blocked, tapping the grid of a solved puzzle fires the solved handling again.
	 * Otherwise a clue cell selects its run, and a playable cell may change direction and is
	 * added. A touch outside the grid goes to the keypad, but only if something is selected.
	 */
	public void onUp(float x, float y)
	{
		
		if (!this.MayHandleInput())
		{
			if(puzzle.grid.drawRect.contains(x, y) && puzzle.IsSolved())
			{
				OnPuzzleSolved(renderer.style,"kakuro","classic",true);
			}
			return;
		}

		if (puzzle.grid.drawRect.contains(x, y))
		{

			KakuroCell tapped = (KakuroCell) (puzzle.grid.getCellByPoint(x, y));

			
			if(tapped!=null){
				if (!tapped.giveaway){
					//clue clicked
					if(tapped.clue !=null)
					{
						SelectFromClue(tapped,x,y);
					}
					else
					{
						//switch direction if necessary
						SwitchDirIfNeeded(tapped);
						
						// Usually a no-op, since onDown has already added this cell.
						AddSelectedCell(tapped);
					}
				}
			}
		
		}
		else
		{
			//keypad: needs selected cells to put the clicked value in
			if( selected.size() > 0)
			{

				// A null key means the touch missed the digit keys, so it is tried as a note key
				// or a special key.
				String val = numpad.keyAt(x, y, puzzle.isLandscape);
				if(val!=null){
					//handle normal typing
					HandleNormalKeyTyped(x,y, val);
				}
				else{
					//handle notetype
					HandleNoteType(x,y);
				}
				
			}
		}

		// SetHighlighted must come first, because it sets selectedclue, which SetCombinations
		// reads.
		SetHighlighted();
		SetCombinations();
		ValidatePuzzleState();
		invalidateFullGrid();
		//for optional buttons
		OtherButtonsClick(renderer.style,x,y);
	}

	/**
	 * The offsets are measured from the cell's top-left corner. ny < nx means the touch is above
	 * the diagonal, in the upper-right triangle, which picks the right sum; otherwise the down sum
	 * is picked. For example, offset (80,20) picks the right run. The run's first cell is selected
	 * and the direction is set to match.
	 */
	private void SelectFromClue(KakuroCell tapped, float x, float y) {
		float nx = x - tapped.rect.left;
		float ny = y - tapped.rect.top;
		if(ny < nx){
			if(tapped.clue.right > 0){

				//the clue is horizontal
				int regioncell = tapped.clue.rightregion[0];
				KakuroCell selectedcell = ((KakuroGrid)this.puzzle.grid).castcells[regioncell];
				this.workdirverti = false;
				AddSelectedCell( selectedcell);
				
			}
		}else if( ny >=  nx){
			if(tapped.clue.down > 0){

				//the clue is vertical
				int regioncell = tapped.clue.downregion[0];
				KakuroCell selectedcell = ((KakuroGrid)this.puzzle.grid).castcells[regioncell];
				this.workdirverti = true;
				AddSelectedCell( selectedcell);
				
			}
		}
	}

	/**
	 * Yes flips combivis, saves it and redraws; No changes nothing. The message offers to disable
	 * or to enable, depending on the current state.
	 */
	private void showSettingsDialog()
	{
		DialogInterface.OnClickListener d =new DialogInterface.OnClickListener() {
		     @Override
		     public void onClick(DialogInterface dialog, int which){
		         switch (which){
		         case DialogInterface.BUTTON_POSITIVE:
		        	 this.toggle(); 
				 	//save state
				 	SaveSetting("kakuro_combivis", combivis);
				 	invalidateFullGrid();
		             break;
		         case DialogInterface.BUTTON_NEGATIVE:
		             //No button clicked
		             break;
		         }
		     }
			 private void toggle() {
			
				combivis = !combivis;
			}
		
		 };
		String msgw = ResourceManager.translate((combivis)? "kakuro_disable_combinations": "kakuro_enable_combinations");

		final AlertDialog alert =  new AlertDialog.Builder(App.context())
										    .setMessage(msgw)
										    .setPositiveButton(ResourceManager.translate("yes"),d)
										    .setNegativeButton(ResourceManager.translate("no"), d).show();
		// The message view is looked up after show(), so the dialog content exists by then.
		TextView tv = (TextView) alert.findViewById(android.R.id.message);
		tv.setGravity(Gravity.CENTER);

		// The window is made square at 40% of the larger puzzle dimension; width 1000 and height
		// 800 give 400.
		int maxdim = Math.max(puzzle.width, puzzle.height);
		int panelwith = Math.round(maxdim * 0.4f);
		 
	   alert.getWindow().setLayout(panelwith, panelwith);
			
		
	}
	

	/**
	 * Starts from null so a stale list never survives. For example, a down clue with sum 3 over a
	 * 2-cell run is looked up as combinations.get(2).get(3).
	 */
	private void SetCombinations()
	{
		this.selectedCombinations = null;
		
		if(this.selectedclue == -1) return;

		KakuroClue selclue = this.puzzle.clues[selectedclue];
		if(workdirverti && selclue.down > 0){
			SparseArray sparseCombinations = combinations.get(selclue.downregion.length);
			if(sparseCombinations!= null)
				selectedCombinations = (String[]) sparseCombinations.get(selclue.down);
		}
		else if( !workdirverti && selclue.right > 0){
			SparseArray sparseCombinations = combinations.get(selclue.rightregion.length);
			if(sparseCombinations!= null)
				selectedCombinations = (String[]) sparseCombinations.get(selclue.right);
		}

	}

	
	/**
	 * Applies only when more than one cell is selected. Each cell is compared with the first: the
	 * same x with a different y means vertical, the same y with a different x means horizontal,
	 * and a diagonal offset changes nothing. The last matching cell decides. For example, first
	 * (2,3) with (2,4) and (2,5) gives vertical.
	 */
	private void SwitchDirIfNeeded(KakuroCell target) 
	{
		if(selected.size() == 1 && selected.get(0) == target) return;

		if(selected.size() > 1)
		{
			KakuroCell first = selected.get(0);
			for(int i = 0;i < selected.size();i++)
			{
				KakuroCell cell = selected.get(i);
				int dxc = cell.x - first.x;
				int dyc = cell.y - first.y;

				if(dxc==0 && dyc!=0)
				{
					//vertical
					workdirverti = true;
				}else if( dxc!=0 && dyc==0){
					//horizontal
					workdirverti = false;
				}
			}
		}
		else
		{
			return;
			
		}
	}

	/**
	 * Clears the old highlight, then takes the first clue in order whose run in the current
	 * direction holds every selected cell, and marks that run's cells. With no cells selected,
	 * nothing matches and nothing is highlighted.
	 */
	private void SetHighlighted()
	{
		ResetSelection();
		if(selected==null) return;

		for (int clueindex = 0; clueindex < this.puzzle.clues.length; clueindex++)
		{
			if(workdirverti)
			{
				if( TryFindSelectedRegion(clueindex,puzzle.clues[clueindex].downregion) ) break;
			}
			else
			{
				if( TryFindSelectedRegion(clueindex,puzzle.clues[clueindex].rightregion) ) break;
			}
		}

		if(selectedregion!=null)
		{
			for (int regioni : selectedregion)
			{
				((KakuroGrid)this.puzzle.grid).castcells[regioni].selected = true;
			}
		}
	}
	/**
	 * The first pass takes the region as soon as any selected cell is found in it. The second pass
	 * rejects it unless all selected cells belong to it. For example, selected 10 and 11 against
	 * {10,11,12} gives true; against {10,20} the selection is reset and the result is false. A
	 * null region belongs to a clue without a sum in that direction.
	 */
	private boolean TryFindSelectedRegion(int clueindex, int[] region) {
		
		if(region==null) return false;
	
		for (int regioncellindex = 0; regioncellindex < region.length; regioncellindex++)
		{
			for (int selectbedindex = 0; selectbedindex < (selected.size()); selectbedindex++)
			{
				if (region[regioncellindex] == selected.get(selectbedindex).index)
				{
					this.selectedregion = region;
					this.selectedclue = clueindex;
					break;
				}
			}

			if(this.selectedregion!=null) break;
		}
		//clear selected region if not all selected cells are inside the region
		if(this.selectedregion!=null)
		{
			for (int i = 0; i < selected.size(); i++)
			{
				KakuroCell selectedcell = selected.get(i);
				boolean found=false;
				for (int regioncellindex2 = 0; regioncellindex2 < region.length; regioncellindex2++)
				{
					if (region[regioncellindex2] == selectedcell.index)
					{
						found = true;
					}
				}
				if (!found)
				{
					this.ResetSelection();
					return false;
				}
			}
		}
		
		
		return (this.selectedregion!=null);
	}

	/**
	 * Cells of the previous region are unmarked before it is dropped, so no highlight is left
	 * behind.
	 */
	private void ResetSelection() {
		//reset region
		if(selectedregion!=null){
			for (int i = 0; i < selectedregion.length; i++)
			{
				((KakuroGrid)this.puzzle.grid).castcells[selectedregion[i]].selected = false;
			}
		}

		selectedregion=null;
		selectedclue=-1;
	
	}

	/**
	 * Acts only when exactly one cell is selected. Tapping the digit already active on the numpad
	 * erases the cell; any other digit is written and its key is highlighted. For example, a cell
	 * showing 4 becomes empty on 4 and "7" on 7.
	 */
	private void HandleNormalKeyTyped(float x,float y, String val)
	{
		String activeKey = numpad.getSelectedNumpadKey(puzzle.isLandscape);
		if(selected.size() == 1){
			for (int selectbedindex = 0; selectbedindex < (selected.size()); selectbedindex++)
			{
				KakuroCell selectedcell = selected.get(selectbedindex);
					if(val.equalsIgnoreCase(activeKey)){
						selectedcell.setValue("");
						numpad.clearSelection();
					}else{
						selectedcell.setValue(val);
						numpad.clearSelection();
						numpad.selectKey(x, y);
					}
			}


		}
		
	}
	
	/**
	 * Note toggles are applied to every selected cell, and the numpad then shows the notes of the
	 * last one. The Hint key writes each selected cell's solution and highlights that digit; any
	 * other miss does nothing.
	 */
	private void HandleNoteType(float x,float y)
	{
		String key = numpad.noteKeyAt(x, y, puzzle.isLandscape);
		for (int i = 0; i < selected.size(); i++)
		{
			KakuroCell cell = selected.get(i);
			
			if (key != null)
			{
				cell.toggleNote(key);
				numpad.setSelectedNoteKeys(cell.getNotes());
			}
			else
			{
				// checking if the note key was null to
				// determine between a special key being the case or just a miss
				SpecialKey e = numpad.specialKeyAt(x, y, puzzle.isLandscape);

				if ( e == SpecialKey.Hint)
				{
					HintPressed(cell);
					numpad.selectKeyByCharacter(cell.xmlCellContent, puzzle.isLandscape);
				}
			}
		}
	}

	/**
	 * The numpad is reset to show the newly added cell's entry and notes, so it always reflects
	 * the latest addition.
	 */
	private void AddSelectedCell(KakuroCell clicked)
	{
		
		if (!(selected.contains(clicked)))
		{
			selected.add(clicked);
			numpad.clearSelection();
			if (selected!=null)
			{
				numpad.selectKeyByCharacter(clicked.playerval, puzzle.isLandscape);
			}
			numpad.setSelectedNoteKeys(clicked.getNotes());
		}

	}

	/**
	 * Copies the solution into the player's entry through setValue.
	 */
	private void HintPressed(KakuroCell clicked)
	{
		clicked.setValue(clicked.xmlCellContent);
		
	}
	
	@Override
	public void OtherButtonsClick(BaseStyle style, float x, float y)
	{
		super.OtherButtonsClick(style,x,y);
		
		// The counter button opens the combinations on/off dialog.
		if (renderer.style.counterButtonRect != null && renderer.style.counterButtonRect.contains(x, y)){
				showSettingsDialog();
		}
	}

	/**
	 * A full grid is checked for a solution, and the result is either the solved handling or a
	 * delayed incorrect notice. A partly filled, unsolved grid is passed to CheckPuzzleState.
	 */
	@Override
	public void ValidatePuzzleState()
	{
		puzzle.filled = validator.IsGridFilled();
		if (puzzle.filled)
		{
			puzzle.solved = validator.IsPuzzleSolved();
			if (puzzle.solved) {
				this.OnPuzzleSolved(renderer.style, "kakuro", "classic",true);
			}
			else
			{
				FireDelayedIncorrectWindow(puzzle);
			}
		}
		else if (!puzzle.solved)
		{
			CheckPuzzleState();
		}
	}
	/**
	 * Stops at the first cell with an entry, so the notification fires at most once per call.
	 */
	private void CheckPuzzleState()
	{
		KakuroGrid grid = (KakuroGrid) this.puzzle.grid;
		for (int cellindex = 0; cellindex < grid.castcells.length; cellindex++)
		{
			if (!grid.castcells[cellindex].PlayervalIs(""))
			{
				puzzle.NotifyPartiallyFilled();
				break;
			}
		}
	}

	/**
	 * Input is refused while suspended or once solved.
	 */
	private boolean MayHandleInput()
	{
		if (this.isSuspended) return false;
		return !this.puzzle.solved;
	}


	@Override
	public void ReloadPuzzle(final Puzzle puzzle) {
		
		// Posted to the panel so the re-initialisation and redraw run on the panel's UI thread.
		panel.post(new Runnable() {
			@Override
			public void run() {
				Init(puzzle);
				invalidateFullGrid();
			}
		});
	 
	}

	
	@Override
	public void PuzzleDataChanged()
	{
		super.PuzzleDataChanged();
		this.invalidateFullGrid();
	}
}
