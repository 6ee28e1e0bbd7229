/*
 * Drives the play screen through Robolectric as a player would: it taps pool tiles, slots and
 * buttons, then reads the slot row, tile visibility and stored preferences. Four tests play the
 * first puzzle, BEANBAG with the pool AGAHRBLIBNWQPE, while others first store a later puzzle with
 * storePuzzle. The checks cover a wrong and a right answer, reveal and delete hints with their
 * shop dialogs, hints kept on reopening, and the wrap to the first word after the last.
 */
package com.brivovio.game.picmixcombo;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing a puzzle, the hints, the shop dialogs and the list's new pass. */
public class PlayscreenTest extends GameTest {

    /**
     * Shows an underscore for each empty slot, for example "BEANBA_" once slot 6 is emptied.
     */
    static String slots(Playscreen screen) {
        String filled = "";
        for (TextView slot : screen.slotList) {
            filled = filled + (slot.getText().length() == 0 ? "_" : slot.getText());
        }
        return filled;
    }

    @Test
    public void aWrongWordStaysAndTheRightOneIsSolved() throws Exception {
        Playscreen screen = play();
        assertEquals(R.drawable.pic1, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.pic))
                .getDrawable()).getCreatedFromResId());
        String pool = "";
        for (TextView letter : screen.letterList) {
            pool = pool + letter.getText();
        }
        assertEquals("AGAHRBLIBNWQPE", pool);
        assertEquals("_______", slots(screen));

        // H stands where G belongs, so the full row is wrong: no dialog opens and rightans stays
        // 1.
        tap(screen, "BEANBAH");
        assertEquals("BEANBAH", slots(screen));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, pref().getInt("rightans", 0));

        // Slot 6 sends H back to tile 3, its position in AGAHRBLIBNWQPE.
        screen.slotList.get(6).performClick();
        assertEquals("BEANBA_", slots(screen));
        assertEquals(View.VISIBLE, screen.letterList.get(3).getVisibility());
        tap(screen, "G");

        // The G fills the one empty slot and completes BEANBAG, raising rightans to 2 and opening
        // the result dialog.
        assertEquals(2, pref().getInt("rightans", 0));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertNotNull(result.findViewById(R.id.continue1));

        // Words spelled as the player spells them.
        String[] words = {"BRAINSTORM", "CAREFUL", "HEADQUARTER"};
        // Each number is the rightans value that selects the word from the list; storePuzzle only
        // builds a pool that starts with these letters.
        int[] puzzles = {19, 95, 131};
        for (int i = 0; i < words.length; i++) {
            storePuzzle(puzzles[i], words[i]);
            tap(play(), words[i]);
            assertEquals(puzzles[i] + 1, pref().getInt("rightans", 0));
        }
    }

    @Test
    public void revealFixesALetterAndWithNoneLeftOpensTheShop() throws Exception {
        Playscreen screen = play();
        // The A lands in slot 0, so the reveal must swap it for the B that belongs there.
        tap(screen, "A");
        screen.revealtxt.performClick();
        assertEquals("B______", slots(screen));
        assertEquals("Reveal 2", screen.revealtxt.getText().toString());
        assertEquals("0111111", pref().getString("revealword", ""));
        // Slot 0 is fixed now, so tapping it changes nothing.
        screen.slotList.get(0).performClick();
        assertEquals("B______", slots(screen));

        screen.revealtxt.performClick();
        screen.revealtxt.performClick();
        assertEquals("BEA____", slots(screen));
        assertEquals(0, pref().getInt("reveal", -1));

        // With no reveals left the button opens the shop, and choosing a pack only closes the
        // dialog; the count is still 0.
        screen.revealtxt.performClick();
        Dialog shop = ShadowDialog.getLatestDialog();
        assertTrue(shop.isShowing());
        shop.findViewById(R.id.buyreveal2).performClick();
        assertFalse(shop.isShowing());
        assertEquals(0, pref().getInt("reveal", -1));

        // What billing would report for a paid pack: the second adds 18.
        screen.onProductPurchased("android.test.purchased", null);
        assertEquals(18, pref().getInt("reveal", -1));
        // The label changes only on onResume, which rereads the stored count.
        screen.onResume();
        assertEquals("Reveal 18", screen.revealtxt.getText().toString());
    }

    @Test
    public void deleteTakesAwayOnlyLettersTheAnswerLacks() throws Exception {
        // Eight deletes, one more than the seven pool letters BEANBAG lacks: H, R, L, I, W, Q and
        // P.
        pref().edit().putInt("delete", 8).commit();
        Playscreen screen = play();
        screen.deletetxt.performClick();
        // The first tile the answer lacks is the H at position 3, and deleteword marks it with
        // '0'.
        assertEquals(View.INVISIBLE, screen.letterList.get(3).getVisibility());
        assertEquals("Delete 7", screen.deletetxt.getText().toString());
        assertEquals("11101111111111", pref().getString("deleteword", ""));
        assertEquals(1, pref().getInt("deletecount", 0));

        // Of seven more taps, six delete the remaining unneeded letters and the last finds none,
        // spending nothing: 1 hint left and a count of 7.
        for (int i = 0; i < 7; i++) {
            screen.deletetxt.performClick();
        }
        assertEquals(1, pref().getInt("delete", 0));
        assertEquals(7, pref().getInt("deletecount", 0));
        for (int i = 0; i < 14; i++) {
            boolean needed = "BEANBAG".indexOf(screen.guess.charAt(i)) >= 0;
            assertEquals(needed, screen.letterList.get(i).getVisibility() == View.VISIBLE);
        }

        // The stored zero reaches the field the button reads only through onResume.
        pref().edit().putInt("delete", 0).commit();
        screen.onResume();
        screen.deletetxt.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.backdelete).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reopeningKeepsRevealedAndDeletedLetters() throws Exception {
        // One reveal fixes the B from tile 5 in slot 0, and one delete hides the H at tile 3.
        Playscreen screen = play();
        screen.revealtxt.performClick();
        screen.deletetxt.performClick();
        screen.findViewById(R.id.playback).performClick();
        MainScreen main = next(screen, MainScreen.class);
        assertTrue(screen.isFinishing());

        main.findViewById(R.id.play).performClick();
        Playscreen again = next(main, Playscreen.class);
        // The reopened screen fixes slot 0 again from tile 5, the first B, leaving the second B at
        // tile 8 in the pool and hiding tile 3 again.
        assertEquals("B______", slots(again));
        assertEquals(View.INVISIBLE, again.letterList.get(3).getVisibility());
        assertEquals(View.INVISIBLE, again.letterList.get(5).getVisibility());
        assertEquals(View.VISIBLE, again.letterList.get(8).getVisibility());
        assertEquals("Reveal 2", again.revealtxt.getText().toString());
        assertEquals("Delete 2", again.deletetxt.getText().toString());
    }

    @Test
    public void afterTheLastWordTheListStartsAgain() throws Exception {
        // rightans 133 selects the list's last word, and solving it sets rightans to 134 and, past
        // the end, complete to 1.
        storePuzzle(133, "BUTTERFINGERS");
        Playscreen screen = play();
        assertEquals("BUTTERFINGERS", screen.word);
        tap(screen, "BUTTERFINGERS");
        assertEquals(1, pref().getInt("complete", 0));
        assertEquals(134, pref().getInt("rightans", 0));

        // A new screen computes 134 - 1 * 133 - 1 = 0 and shows the first word again, with the
        // seven-character revealword the result stored.
        Playscreen first = Robolectric.buildActivity(Playscreen.class).setup().get();
        assertEquals("BEANBAG", first.word);
        assertEquals("1111111", pref().getString("revealword", ""));
    }
}
