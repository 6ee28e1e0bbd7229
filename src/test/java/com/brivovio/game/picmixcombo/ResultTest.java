/*
 * Checks the dialogs that follow a solved puzzle and what the next screen receives. Each test
 * stores or uses a puzzle, solves it by tapping its own word, and works the dialog Result shows.
 * The rightans value after solving picks the path: 2 opens the next puzzle at once, 3 waits for
 * queued work before it opens, 5 and 25 bring the challenge with its invite, and eight, sixteen
 * and twenty-four solves raise the level with a reveal or delete reward. Main-looper time is
 * advanced by hand so that delayed work has run before the checks.
 */
package com.brivovio.game.picmixcombo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result, the next puzzle, the level up and the challenge. */
public class ResultTest extends GameTest {

    /**
     * Reads a text view of the dialog as a plain string.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Solves the stored puzzle and returns its result dialog. */
    static Dialog solve(Playscreen screen) {
        // Tapping the word works because each stored pool holds every letter of the word as often
        // as the word uses it.
        tap(screen, screen.word);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void resultShowsTheWordAndScoreAndStoresTheNextPool() throws Exception {
        Playscreen screen = play();
        Dialog result = solve(screen);
        // The answer row holds one view per letter of BEANBAG, with G last.
        LinearLayout letters = (LinearLayout) result.findViewById(R.id.answords1);
        assertEquals(7, letters.getChildCount());
        assertEquals("G", ((TextView) letters.getChildAt(6)).getText().toString());
        assertEquals("1", text(result, R.id.levelno2));
        // The score is not there at once; after 500 ms on the main looper it reads 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("50", text(result, R.id.tvScore));

        // The next pool holds the letters of DATEBOOK, both O's included, and fills up to 14 with
        // distinct letters that DATEBOOK lacks.
        String pool = pref().getString("guess", "");
        assertEquals(14, pool.length());
        String rest = pool;
        for (char c : "DATEBOOK".toCharArray()) {
            assertTrue(rest.indexOf(c) >= 0);
            rest = rest.replaceFirst("" + c, "");
        }
        for (char c : rest.toCharArray()) {
            assertEquals(rest.indexOf(c), rest.lastIndexOf(c));
            assertTrue("DATEBOOK".indexOf(c) < 0);
        }
        // revealword is reset to one '1' per letter of the eight-letter word.
        assertEquals("11111111", pref().getString("revealword", ""));

        // At 2 the next puzzle opens at once.
        result.findViewById(R.id.continue1).performClick();
        Playscreen next = next(screen, Playscreen.class);
        assertTrue(screen.isFinishing());
        assertEquals("DATEBOOK", next.word);
        assertEquals(pool, next.guess);
    }

    @Test
    public void anInterstitialComesAtOddCountsAndTheChallengeAtFifths() throws Exception {
        // Online the ad shows and closes; offline it fails to load, and the game goes on alike.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same steps run first on the default network and then with none, and both must reach
        // the next puzzle.
        for (NetworkInfo network : new NetworkInfo[] {connectivity.getActiveNetworkInfo(), null}) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            storePuzzle(2, "DATEBOOK");
            Playscreen screen = play();
            solve(screen).findViewById(R.id.continue1).performClick();
            // At rightans 3 the screen is still open right after continuing and gives way only
            // once queued work runs.
            assertFalse(screen.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            next(screen, Playscreen.class);
            assertTrue(screen.isFinishing());

            // rightans 5 brings the challenge once queued work runs, and cancelling it goes on to
            // the next puzzle.
            storePuzzle(4, "CARGO");
            screen = play();
            solve(screen).findViewById(R.id.continue1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog challenge = ShadowDialog.getLatestDialog();
            assertTrue(challenge.isShowing());
            challenge.findViewById(R.id.cancel).performClick();
            next(screen, Playscreen.class);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void everyEighthSolveRaisesTheLevelAndGrantsItsReward() throws Exception {
        // Solving at rightans 8 makes it 9: eight solves reach level 2 and add a reveal to the
        // default 3.
        storePuzzle(8, "BEWITCH");
        Playscreen screen = play();
        Dialog level = solve(screen);
        assertEquals(2, pref().getInt("level", 0));
        assertEquals(4, pref().getInt("reveal", 0));
        assertEquals("You are now on level 2", text(level, R.id.levelcmplttext));
        assertEquals(View.VISIBLE, level.findViewById(R.id.reveallevel).getVisibility());
        assertEquals("+1", text(level, R.id.revealnumlevel));
        assertEquals(View.GONE, level.findViewById(R.id.deletelevel).getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        Context app = screen.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Sharing is tried with no network, then with a network but without the needed app, and
        // then with its package installed, which gets as far as a photo share logged under
        // ShareDialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        level.findViewById(R.id.share12).performClick();
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        level.findViewById(R.id.share12).performClick();
        assertEquals("Facebook app is not installed on your device", ShadowToast.getTextOfLatestToast());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        level.findViewById(R.id.share12).performClick();
        assertTrue(ShadowLog.getLogsForTag("ShareDialog").get(0).msg.startsWith("photo "));

        level.findViewById(R.id.continue12).performClick();
        next(screen, Playscreen.class);

        // Sixteen solves reach level 3, whose reward is a delete rather than a reveal.
        storePuzzle(16, "EARPIECE");
        level = solve(play());
        assertEquals(3, pref().getInt("level", 0));
        assertEquals(4, pref().getInt("delete", 0));
        assertEquals("+1", text(level, R.id.deletenumlevel));
        assertEquals(View.GONE, level.findViewById(R.id.reveallevel).getVisibility());

        // Twenty-four solves reach level 4 and make rightans 25, so continuing from the level
        // dialog brings the challenge with its invite button.
        storePuzzle(24, "BARNDANCE");
        level = solve(play());
        level.findViewById(R.id.continue12).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.invite).isShown());
    }

    @Test
    public void inviteSharesTheIconThroughTheFileProvider() throws Exception {
        // Solving at rightans 4 makes it 5 and opens the challenge, whose invite shares the app
        // icon.
        storePuzzle(4, "CARGO");
        Playscreen screen = play();
        solve(screen).findViewById(R.id.continue1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.invite).performClick();

        // The chooser wraps the share intent: its stream is a content URI the test can open and
        // read, and its text ends with the store link.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri icon = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.brivovio.game.picmixcombo.provider/external/icon.jpg", icon.toString());
        assertTrue(screen.getContentResolver().openInputStream(icon).read() >= 0);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.brivovio.game.picmixcombo"));
        assertTrue(Playscreen.shareCheck);
    }
}
