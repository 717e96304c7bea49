package com.caltavex.android.puzzleplayer.model.codebreaker;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerCodeBinding implements Serializable  
{
	private static final long serialVersionUID = -2528206132898618488L;
	
	/**
	 * Distinct counterpart keys bound to this entry. Holding more than one makes the binding
	 * invalid.
	 */
	public ArrayList<String> playerBound = new ArrayList<String>(3);
	/**
	 * Counts every bound cell, repeats included, unlike playerBound.
	 */
	public int playercellcount;
	
	public boolean isletter;		
	public CodeBarEntry original;
	
	public boolean valid = true;
	public boolean complete = false;
	
	public PlayerCodeBinding(CodeBarEntry e, boolean isletter)
	{
		this.original = e;
		this.isletter = isletter;
	}

	public void clear() 
	{	
		valid = true;
		complete = false;
		playerBound.clear();
		playercellcount = 0;
	}

	/** Sets valid on this player binding. All bindings should be bound first. */
	public void validate(CodePuzzle cp) 
	{
		valid = true;
		
		// Nothing is bound, so the binding is valid.
		if(playerBound.size() == 0)
		{
			return;
		}
		else if(playerBound.size() > 1)
		{
			// One code holding two different counterparts, for example number 5 bound to both "A"
			// and "E".
			valid = false;
		}
		else 
		{			
			if(isletter)
			{
				// A giveaway entry must be bound to its fixed counterpart.
				if(original.giveaway == 1 && !playerBound.get(0).equals(original.number + ""))
				{
					valid = false;
				}					
				else
				{						
					// A counterpart claimed by another entry of the same kind makes this binding
					// invalid. If numbers 3 and 7 both hold "E", each one fails.
					for(int i = 0; i < cp.codebar.letters; i++)
					{
						CodeBarEntry e = cp.codebar.entries.get(i);
						//Skip ourself
						if(!e.letter.equals(original.letter))
						{
							//Is the player binding of that entry *us*
							if(cp.playerCodeBindings.get(e.letter).HasBinding(playerBound.get(0)))
							{
								valid = false;
								break;
							}
						}
					}
				}										
			}
			else
			{
				if(original.giveaway == 1 && !playerBound.get(0).equals(original.letter))
				{
					valid = false;
				}					
				else
				{						
					for(int i = 0; i < cp.codebar.letters; i++)
					{
						CodeBarEntry e = cp.codebar.entries.get(i);
						//Skip ourself
						if(e.number != original.number)
						{
							//Is the player binding of that entry *us*
							if(cp.playerCodeBindings.get(e.number + "").HasBinding(playerBound.get(0)))
							{
								valid = false;
								break;
							}
						}
					}
				}							
			}			
		}
	}
	
	
	private boolean HasBinding(String binding)
	{
	
		for(int i = 0; i < playerBound.size(); i++)
		{
			if(playerBound.get(i).equals(binding))
			{
				return true;
			}
		}
		
		return false;
	}

	/** Bind a potential key value to this item and count the bound cell */
	public void Bind(String key) 
	{
		// The count goes up before the duplicate check, so a repeated key still counts toward
		// cellcount completion.
		++playercellcount;
		
		//Do we already have that binding?
		if(HasBinding(key))
		{
			return;
		}
		//if we dont add it
		playerBound.add(key);		
	}
}
