/*
 * Draws a list of digit-combination strings inside renderspace, putting a blank between the
 * characters of each string. The widest spaced string is measured, and every entry is placed using
 * that width, in columns of three rows when not centred or in one centred column otherwise.
 */
package com.caltavex.android.puzzleplayer.model.shared;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class HintRenderer {

	public RectF renderspace;
	

	public int hintfontsize = 30;
	
	public void RenderHints(Canvas canvas, String[] hintlist, Paint paint, boolean centered)
	{
		if(hintlist == null)
			return;
		
		String[] clist = new String[hintlist.length];
		float longest = 0f;
		for(int i=0; i<hintlist.length; i++)
		{
			clist[i] = "";
			for(int j=0; j<hintlist[i].length(); j++)
			{
				clist[i] = clist[i] + hintlist[i].charAt(j);
				
				if(j < hintlist[i].length()-1 )
					clist[i] = clist[i] + " ";
				
				float width = paint.measureText(clist[i]);
				if(
						width > longest)
					longest = width;
			}
		}
		
	
		if(!centered)
		{
			int w = 3;
			double unitwidth = renderspace.width() * 0.9f;
			// Each column gets 90% of the width divided by the number of columns; 7 hints make
			// ceil(7/3) = 3 columns.
			double boxwidth = unitwidth / Math.ceil(hintlist.length / (double)w);
			int row = 0;
			int col = 0;
			for(int i=0; i<hintlist.length; i++)
			{
				// row is increased before drawing, so the first baseline is one line height
				// (hintfontsize * 1.1, which is 33 by default) below the top.
				row++;
				canvas.drawText(clist[i], renderspace.left + (int)((col*boxwidth) + ((boxwidth/2d) - longest/2f)), renderspace.top + (int)(row * (hintfontsize*1.1f)), paint);
				if(row == w)
				{
					col++;
					row = 0;
				}
			}
		}
		else
		{
			double width = renderspace.width();
			
			int row = 0;
			for(int i=0; i<hintlist.length; i++)
			{
				row++;
				canvas.drawText(clist[i], renderspace.left + (int)((width/2d) - longest/2f), renderspace.top + (int)(row * (hintfontsize*1.1f)), paint);
			}
			
		}
	}
}
