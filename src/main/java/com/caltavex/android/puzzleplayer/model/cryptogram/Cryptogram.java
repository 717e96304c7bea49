/*
 * Cryptogram puzzle built on the crossword model: it reuses Crossword with the crossword keyboard
 * and swaps in cryptogram pieces through overrides. NewGrid supplies a CryptogramGrid, the two
 * clue bar getters return the cryptogram colours, and OpenHelp shows the cryptogram help page.
 */
package com.caltavex.android.puzzleplayer.model.cryptogram;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Color;

import com.caltavex.android.puzzleplayer.model.KeyboardType;
import com.caltavex.android.puzzleplayer.model.Region;
import com.caltavex.android.puzzleplayer.model.crossword.Crossword;
import com.caltavex.android.puzzleplayer.model.crossword.CrosswordGrid;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.view.WebViewPopup;

import java.io.Serializable;

public class Cryptogram extends Crossword implements Serializable {

    private static final long serialVersionUID = 1L;
    private static int clueBarColorCrypto = Color.rgb(247, 235, 211);
    private static int clueBarTextColorCrypto = Color.parseColor("#ac8400");

    public Cryptogram(Region region) {
        super(KeyboardType.Crossword, region);
    }

    @Override
    protected CrosswordGrid NewGrid(int columns, int rows) {
        return new CryptogramGrid(columns, rows);
    }

    protected int getClueBarColor() {
        return clueBarColorCrypto;
    }

    protected int getClueBarTextColor() {
        return clueBarTextColorCrypto;
    }

    @Override
    protected void OpenHelp() {
        WebViewPopup webViewPopup = new WebViewPopup("cryptogramclassic.html");
        // Casts the app context to Activity, so this only works while App.context() returns an
        // Activity; otherwise the cast throws ClassCastException.
        FragmentManager fm = ((Activity)App.context()).getFragmentManager();
        webViewPopup.show(fm, "");
    }

}
