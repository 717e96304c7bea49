/*
 * Holds an arrow-word clue's text and an optional Base64-encoded picture, and breaks the text into
 * lines that fit a pixel width for a given Paint. getSplitClue and getZoomClue build their line
 * lists once through the recursive SplitCluePart, and setClue clears both lists. SplitCluePart
 * tries a fixed order of splitters and, when none of them qualifies, cuts mid-word with a hyphen.
 * The decoded Bitmap and both line lists are transient caches, so after deserialization they are
 * null and are rebuilt on first use from the clue text and the encoded picture string.
 */
package com.caltavex.android.puzzleplayer.model.arrowword;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;

import com.caltavex.android.puzzleplayer.model.Clue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class ArrowWordClue extends Clue implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Decoded form of pictorialClue, filled on the first getPictorialClue call; being transient,
     * it is rebuilt from the string after deserialization.
     */
    private transient Bitmap pictorialClueBmp;
    private String pictorialClue;
    /**
     * Line caches for getSplitClue and getZoomClue; null means not yet built for the current text.
     */
    private transient ArrayList<String> splitClue;
    private transient ArrayList<String> zoomClue;

    @Override
    public void setClue(String clue) {
        super.setClue(clue);
        // Both line lists depend on the text, so they are dropped here and rebuilt on the next
        // request.
        splitClue = null;
        zoomClue = null;
    }

    public ArrayList<String> getSplitClue(Paint paint, float maxWidth) {
        // Once built, the list is returned for every later call whatever paint or maxWidth is
        // passed, until setClue clears it.
        if (splitClue == null) splitClue = SplitCluePart(getClue(), maxWidth, paint, true);
        return splitClue;
    }

    public ArrayList<String> getZoomClue(Paint paint, float maxWidth) {
        // Built by the same call with the same arguments as getSplitClue, but kept in its own
        // cache.
        if (zoomClue == null) zoomClue = SplitCluePart(getClue(), maxWidth, paint, true);
        return zoomClue;
    }

    /**
     * Returns lines that fitLength measures as at most maxWidth wide. Splitters are tried in this
     * order: space (nothing added), double backslash (head ends in "-"), "-?", hyphen, then single
     * backslash (head ends in "-"). The first one isSplitAvailable accepts wins, and both halves
     * are split again recursively. splitAvail is true only for the top-level text and for heads;
     * remainders are always split with false.
     */
    private ArrayList<String> SplitCluePart(String strClues, float maxWidth, Paint paint, boolean splitAvail) {
        ArrayList<String> Clue = new ArrayList<>();
        // Base case: text that fits becomes one line with every backslash removed.
        if (fitLength(strClues, maxWidth, paint))
            Clue.add(strClues.replace("\\", ""));
        else if (isSplitAvailable(strClues, " ", maxWidth, paint, splitAvail))
            Clue.addAll(SplitCluePartUsingCharacter(strClues, " ", maxWidth, paint, "", splitAvail));
        else if (isSplitAvailable(strClues, "\\\\", maxWidth, paint, splitAvail))
            Clue.addAll(SplitCluePartUsingCharacter(strClues, "\\\\", maxWidth, paint, "-", splitAvail));
        else if (isSplitAvailable(strClues, "-?", maxWidth, paint, splitAvail))
            Clue.addAll(SplitCluePartUsingCharacter(strClues, "-?", maxWidth, paint, "-?", splitAvail));
        else if (isSplitAvailable(strClues, "-", maxWidth, paint, splitAvail))
            Clue.addAll(SplitCluePartUsingCharacter(strClues, "-", maxWidth, paint, "-", splitAvail));
        else if (isSplitAvailable(strClues, "\\", maxWidth, paint, splitAvail))
            Clue.addAll(SplitCluePartUsingCharacter(strClues, "\\", maxWidth, paint, "-", splitAvail));
        else {
            // Grows the prefix from 6 characters (fewer for short clues) while it still fits with a
            // trailing hyphen, always leaving at least one character for the next line.
            int index = Math.min(5, strClues.length() - 1);
            while (index + 1 < strClues.length() && fitLength(strClues.substring(0, index + 1) + "-", maxWidth, paint)) index++;
            // Keeps a single letter from starting the next piece: if the rest is one character or
            // its second character is a space, the cut moves back one, so a rest of "A BC" takes
            // the character before it along.
            if (index > 2 && (strClues.substring(index).trim().length() == 1 || strClues.substring(index).trim().indexOf(" ") == 1)) index--;
            String strClues1 = strClues.substring(0, index).trim();
            String strClues2 = strClues.substring(index).trim();
            // The head gets a trailing hyphen, and the remainder is split again with splitAvail
            // false.
            Clue.addAll(SplitCluePartEndWithSeperator(strClues1, maxWidth, paint, "-", splitAvail));
            Clue.addAll(SplitCluePart(strClues2, maxWidth, paint, false));
        }
        return Clue;
    }

    /**
     * Looks for the splitter only from position min(5, length-1) on, and accepts it when the text
     * before that occurrence plus "-" fits. If the splitter appears only earlier or not at all,
     * only the double backslash can qualify, and only with splitAvail true and the text after its
     * first occurrence, skipping its two characters, fitting.
     */
    private boolean isSplitAvailable(String strClue, String strSplitter, float maxWidth, Paint paint, boolean splitAvail)
    {
        int pos = Math.min(5,strClue.length()-1);
        return (strClue.indexOf(strSplitter,pos) != -1) ?
                strClue.contains(strSplitter) && fitLength(strClue.substring(0, strClue.indexOf(strSplitter,pos)) + "-", maxWidth, paint) :
                strClue.contains(strSplitter) && strSplitter.equals("\\\\") && splitAvail && fitLength(strClue.substring(strClue.indexOf(strSplitter) + 2), maxWidth, paint);
    }

    /**
     * Measures the trimmed, uppercased text with backslashes removed at size 50, then scales the
     * width back to the paint's own size.
     */
    private boolean fitLength(String strClues, float maxWidth, Paint paint)
    {
        float fSize = paint.getTextSize();
        paint.setTextSize(50);
        String strCurrent = strClues.replace("\\","").trim().toUpperCase(Locale.US);
        Rect bounds = new Rect();
        paint.getTextBounds(strCurrent, 0, strCurrent.length(), bounds);
        // Example: at text size 25, scaleDown is 2, so a 200-pixel bound at size 50 counts as 100.
        // A text size of 0 makes scaleDown infinite and the width 0, so any text fits.
        float scaleDown = (50 / fSize);
        float fWidth = (bounds.width() / scaleDown);
        // The caller's Paint is restored here; without this its later drawing would use size 50.
        paint.setTextSize(fSize);
        return (fWidth <= maxWidth);
    }

    private ArrayList<String> SplitCluePartUsingCharacter(String strClues, String strSplitter, float maxWidth, Paint paint, String replaceSeperatorWith, boolean splitAvail)
    {
        ArrayList<String> Clue = new ArrayList<>();
        int pos = -1;
        boolean finished = false;
        // Scans occurrences left to right, keeping the last one whose head plus "-" fits and
        // stopping at the first one that does not.
        while (!finished) {
            int intNextPos = strClues.indexOf(strSplitter, pos + 1);
            if (intNextPos >= 0 && fitLength(strClues.substring(0, intNextPos) + "-", maxWidth, paint))
                pos = intNextPos;
            else
                finished = true;
        }
        String strClues1 = strClues.substring(0, pos).trim();
        // The remainder starts as many characters past the break as replaceSeperatorWith has. For
        // a space that is 0, so the space is trimmed off. For "-?" both characters go. For a
        // double backslash only one is skipped, and the leftover backslash is ignored by fitLength
        // and dropped from a fitting line. A break too near the end gives an empty remainder.
        String strClues2 = strClues.length() >= pos + replaceSeperatorWith.length() ? strClues.substring(pos + replaceSeperatorWith.length()).trim() : "";
        // Non-empty replacements other than "-?" are appended to the head's last line; heads for a
        // space or "-?" are split plainly.
        if (replaceSeperatorWith.length() > 0 && !replaceSeperatorWith.equals("-?"))
            Clue.addAll(SplitCluePartEndWithSeperator(strClues1, maxWidth, paint, replaceSeperatorWith, splitAvail));
        else
            Clue.addAll(SplitCluePart(strClues1, maxWidth, paint, splitAvail));

        // For "-?" the separator is appended to the first line of the remainder, or stands alone
        // if the remainder yields no lines.
        if (replaceSeperatorWith.equals("-?")) {
            Clue.addAll(SplitCluePartStartWithSeperator(strClues2, maxWidth, paint, replaceSeperatorWith, false));
        } else {
            Clue.addAll(SplitCluePart(strClues2, maxWidth, paint, false));
        }
        return Clue;
    }

    private ArrayList<String> SplitCluePartEndWithSeperator(String strClues, float maxWidth, Paint paint, String strSeperator, boolean splitAvail)
    {
        ArrayList<String> Clue = SplitCluePart(strClues, maxWidth, paint, splitAvail);
        // Skips the append when the line already ends with the separator, so no doubled hyphen
        // appears.
        if (!Clue.get(Clue.size() - 1).endsWith(strSeperator))
            Clue.set(Clue.size() - 1, Clue.get(Clue.size() - 1) + strSeperator);
        return Clue;
    }

    private ArrayList<String> SplitCluePartStartWithSeperator(String strClues, float maxWidth, Paint paint, String strSeperator, boolean splitAvail)
    {
        ArrayList<String> Clue = SplitCluePart(strClues, maxWidth, paint, splitAvail);
        if (Clue.size() > 0)
            Clue.set(0, Clue.get(0) + strSeperator);
        else
            Clue.add(strSeperator);
        return Clue;
    }

    public Bitmap getPictorialClue()
    {
        // Without an encoded picture there is nothing to decode.
        if (pictorialClue == null)
            return null;

        // A failed decode leaves the cache null, so each later call tries decoding again.
        if (pictorialClueBmp == null) {
            pictorialClueBmp = StringToBitMap(pictorialClue);
        }
        return pictorialClueBmp;
    }
    public void setPictorialClue(String clue) {
        pictorialClue = clue;
        // Clears the cached bitmap so the next getPictorialClue decodes the new string.
        pictorialClueBmp = null;
    }

    private Bitmap StringToBitMap(String encodedString) {
        // Decodes with Base64.DEFAULT, then BitmapFactory; any exception raised, such as one from
        // malformed Base64, ends in a null return.
        try {
            byte[] encodeByte=Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch(Exception e) {
            String strMess = e.getMessage();
        }
        return null;
    }
}
