package com.brivovio.game.picmixcombo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the host's part, and the player's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    @Before
    public void decodeSounds() {
        // A phone decodes the sounds; Robolectric's player is told how long they play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
    }

    /** Opens the screen that the activity started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Launches the game and waits for its splash to hand over to MainScreen. */
    static MainScreen launch() throws InterruptedException {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        return next(splash, MainScreen.class);
    }

    /** From a fresh install, or from what the test stored after launching, to the play screen. */
    static Playscreen play() throws InterruptedException {
        MainScreen main = launch();
        main.findViewById(R.id.play).performClick();
        return next(main, Playscreen.class);
    }

    /** Stores a puzzle as Result would, its pool the word and letters that the word lacks. */
    static void storePuzzle(int rightans, String word) {
        String guess = word;
        for (char c = 'Z'; guess.length() < 14; c--) {
            if (word.indexOf(c) < 0) {
                guess = guess + c;
            }
        }
        pref().edit().putInt("rightans", rightans).putString("guess", guess)
                .putString("revealword", word.replaceAll(".", "1")).commit();
    }

    /** Taps, for each letter, the first pool tile that shows it. */
    static void tap(Playscreen screen, String letters) {
        for (char c : letters.toCharArray()) {
            for (int i = 0; i < screen.letterList.size(); i++) {
                View tile = screen.letterList.get(i);
                if (tile.getVisibility() == View.VISIBLE && screen.guess.charAt(i) == c) {
                    tile.performClick();
                    break;
                }
            }
        }
    }
}
