/*
 * A Kakuro grid cell that keeps its solution text, the player's entry, its giveaway, clue and
 * visible flags, and a list of note digits. setValue copies every entry into playerval. init makes
 * sure the notes list exists, and it runs both from the constructor and after deserialization.
 */
package com.caltavex.android.puzzleplayer.model.kakuro;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.shared.JSCell;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class KakuroCell extends JSCell implements Serializable{
	private static final long serialVersionUID = 4869618683721764241L;

	public String xmlCellContent;
	public String playerval;
	
	public boolean giveaway;
	public KakuroClue clue;
	public boolean visible;
	
	/**
	 * These fields are not serialized. The controller sets selected to mark cells of the
	 * highlighted clue region.
	 */
	public transient boolean selected;
	public transient RectF visrect;
	ArrayList<Integer> notes;
	
	public KakuroCell(int x,int y){
		super(x,y);
		this.init();
	}

	@Override
	public void setValue(String s)
	{
		super.setValue(s);
		playerval = s;
	}
	/**
	 * Restores the serialized fields first, then runs init so notes is never left null after
	 * loading.
	 */
	private void readObject(ObjectInputStream stream) throws IOException,
                                                                   ClassNotFoundException {
		stream.defaultReadObject();
		this.init();
   }
	
	@Override
	 public void init() {
		if(notes==null) notes = new ArrayList<Integer>();

	 }
	@Override
	public void Draw(Canvas canvas, Paint p, RectF vrect,boolean textOnly) {
		super.Draw(canvas, p, vrect, textOnly);
		
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder();
		b.append(this.x);
		b.append(",");
		b.append(this.y);
		b.append(" ");
		b.append(this.hashCode());
		return b.toString();
	}

	/**
	 * playerval must be non-null, because equals is called on it.
	 */
	public boolean PlayervalIs(String s) {
		return this.playerval.equals(s);
	}
	public boolean xmlvalIs(String s) {
		return this.xmlCellContent.equals(s);
	}


	public ArrayList<Integer> getNotes() {
		return this.notes;
	}

	/**
	 * Parses s as an integer, so a non-numeric string throws NumberFormatException. val is a boxed
	 * Integer, so remove takes the value and not an index. For example, notes [3,5] with "5"
	 * becomes [3]; with "7" it becomes [3,5,7].
	 */
	public void toggleNote(String s) {
		Integer val = Integer.parseInt(s);
		if(notes.contains(val)) notes.remove(val);
		else notes.add(val);
	}
}
