/*
 * Checks a codebreaker puzzle against its answers and rebuilds the player bindings from the grid.
 * ValidatePuzzleState runs in a fixed order: clear the bindings, bind every filled or giveaway
 * cell, validate each binding against the others, mark the complete ones, then copy validity onto
 * the cells.
 */
package com.caltavex.android.puzzleplayer.model.codebreaker;

public class CodeValidator 
{
	private CodePuzzle puzzle;
	
	public CodeValidator(CodePuzzle cp)
	{
		this.puzzle = cp;
	}

	public boolean IsPuzzleSolved() 
	{		
		CodeGrid cg = puzzle.CastGrid();
		
		for(int i = 0; i < cg.castcells.length; i++)
		{
			// The result is true only when every open non-giveaway cell matches its answer, so a
			// grid of nothing but blocks and giveaways counts as solved.
			if(!cg.castcells[i].giveaway && !cg.castcells[i].isCellBlock() && !cg.castcells[i].PlayervalIs(cg.castcells[i].xmlCellContent))
			{
				return false;					
			}
		}
		
		return true;
	}

	public boolean IsGridFilled() 
	{		
		CodeGrid cg = puzzle.CastGrid();
		
		for(int i = 0; i < cg.castcells.length; i++)
		{
			if(!cg.castcells[i].giveaway && !cg.castcells[i].isCellBlock() && cg.castcells[i].PlayervalIs(" "))
			{				
				return false;		
			}
		}
		
		
		return true;
	}

	
	public void ValidatePuzzleState()
	{
		CodeGrid cg = puzzle.CastGrid();
	
		puzzle.UnbindPlayer();
	
		for(int i = 0; i < cg.castcells.length; i++)
		{
			if(!cg.castcells[i].isCellBlock())
			{
				if(!cg.castcells[i].isPlayerCellEmpty())
				{
					puzzle.BindPlayerInput(cg.castcells[i].playerval, cg.castcells[i].codenumber);
				}
				else if(cg.castcells[i].giveaway)
				{
					puzzle.BindPlayerInput(cg.castcells[i].xmlCellContent, cg.castcells[i].codenumber);
				}
			}
		}
		
		// Validation must follow the binding pass, because each binding checks whether another
		// entry already holds its value.
		for(int i = 0; i < puzzle.codebar.letters; i++)
		{
			CodeBarEntry e = puzzle.codebar.entries.get(i);
			puzzle.playerCodeBindings.get(e.letter).validate(puzzle);
			puzzle.playerCodeBindings.get(e.number + "").validate(puzzle);			
		}
				
		for(int i = 0; i < puzzle.codebar.letters; i++)
		{
			CodeBarEntry e = puzzle.codebar.entries.get(i);
			PlayerCodeBinding pc = puzzle.playerCodeBindings.get(e.letter);
						
			// Bind counts every call, so playercellcount is the number of cells bound; an entry
			// with cellcount 3 is complete once three cells carry one consistent value.
			if(pc.valid && pc.playercellcount == pc.original.cellcount)
			{
				pc.complete = true;
			}
			
			pc = puzzle.playerCodeBindings.get(e.number + "");
			
			if(pc.valid && pc.playercellcount == pc.original.cellcount)
			{
				pc.complete = true;
			}			
		}
		
		for(int i = 0; i < cg.castcells.length; i++)
		{
			// Empty cells keep whatever isValid value they had before.
			if(!cg.castcells[i].isCellBlock() && !cg.castcells[i].isPlayerCellEmpty())
			{
				cg.castcells[i].isValid = puzzle.playerCodeBindings.get(cg.castcells[i].playerval).valid;								
			}			
		}
	}	
}
