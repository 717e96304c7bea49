/*
 * Cryptogram version of a crossword cell that keeps all of CrosswordCell's drawing and overrides
 * only the two style hooks that Draw calls, which gives it a different highlight colour and glow
 * bitmap.
 */
package com.caltavex.android.puzzleplayer.model.cryptogram;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.caltavex.android.puzzleplayer.model.crossword.CrosswordCell;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.io.Serializable;

public class CryptogramCell extends CrosswordCell implements Serializable {
    private static final long serialVersionUID = 1L;
    private static int selectionColorCrypto = Color.rgb(247, 235, 211);

    public CryptogramCell(int x, int y) {
        super(x, y);
    }

    protected int getSelectionColor()
    {
        return selectionColorCrypto;
    }

    protected Bitmap GetCellGlowBitmap()
    {
        return ResourceManager.getBitmap("cryptogram_playercellglow_100_ad", false);
    }

}
