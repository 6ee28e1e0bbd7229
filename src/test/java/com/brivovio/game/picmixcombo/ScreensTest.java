/*
 * Covers the screens around the puzzle: the launch, which stores first-run defaults and starts
 * looping background music; the main screen's play, info and music buttons; the info screen's
 * links and feedback mail; and click sounds. It also checks that a second launch releases the
 * first music player. Once both main screens are paused and destroyed, no work may stay scheduled
 * on the main looper.
 */
package com.brivovio.game.picmixcombo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the main screen, the info screen and the sounds. */
public class ScreensTest extends GameTest {

    @Test
    public void startStoresTheDefaultsPlaysMusicAndOpensMainScreen() throws Exception {
        // A fresh launch stores the first puzzle's defaults: rightans 1, three of each hint and
        // the pool AGAHRBLIBNWQPE.
        MainScreen main = launch();
        assertEquals(1, pref().getInt("rightans", 0));
        assertEquals(3, pref().getInt("reveal", 0));
        assertEquals(3, pref().getInt("delete", 0));
        assertEquals("AGAHRBLIBNWQPE", pref().getString("guess", ""));
        assertTrue(AppStaticFinals.bgMediaPlayer.isPlaying());
        assertTrue(AppStaticFinals.bgMediaPlayer.isLooping());
        assertEquals("1", ((TextView) main.findViewById(R.id.leveltx)).getText().toString());

        // A relaunch while the process lives lets the first track go.
        MediaPlayer first = AppStaticFinals.bgMediaPlayer;
        launch();
        // END is the state of a released player, so the new launch let the old player go and
        // started its own.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(AppStaticFinals.bgMediaPlayer.isPlaying());
    }

    @Test
    public void mainScreenOpensPlayAndInfoAndTogglesTheMusic() throws Exception {
        MainScreen main = launch();
        ImageView sound = (ImageView) main.findViewById(R.id.soundon);
        assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());

        // The toggle pauses the music, sets the mute flag and swaps the icon, and a second tap
        // brings back the music and the icon.
        main.findViewById(R.id.musiconoff).performClick();
        assertFalse(AppStaticFinals.bgMediaPlayer.isPlaying());
        assertTrue(AppStaticFinals.isSoundMute);
        assertEquals(R.drawable.sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        main.findViewById(R.id.musiconoff).performClick();
        assertTrue(AppStaticFinals.bgMediaPlayer.isPlaying());
        assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());

        main.onRequestPermissionsResult(1, new String[0], new int[0]);
        // Info replaces the main screen, so a new main screen is built to try the play button.
        main.findViewById(R.id.info1).performClick();
        next(main, Info.class);
        assertTrue(main.isFinishing());
        MainScreen again = Robolectric.buildActivity(MainScreen.class).setup().get();
        again.findViewById(R.id.play).performClick();
        next(again, Playscreen.class);

        // Once both are gone (and the music paused with them), nothing is left to run.
        for (MainScreen gone : new MainScreen[] {main, again}) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(gone);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(gone);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // ZERO from getNextScheduledTaskTime means the queue is empty after ten seconds.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void infoBackReturnsAndItsLinksOpen() throws Exception {
        Info info = Robolectric.buildActivity(Info.class).setup().get();
        // Each link button opens its address with ACTION_VIEW, in this order.
        int[] links = {R.id.twitter, R.id.facebook, R.id.google1, R.id.rate, R.id.moreapps};
        String[] urls = {"https://twitter.example/studio", "https://facebook.example/studio/",
                "https://plus.example/studio",
                "https://play.google.com/store/apps/details?id=com.brivovio.game.picmixcombo",
                "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"};
        for (int i = 0; i < links.length; i++) {
            info.findViewById(links[i]).performClick();
            Intent view = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }

        // Feedback goes through a chooser around a mail intent with a single recipient.
        info.findViewById(R.id.feedback).performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Both the back button on screen and the system back lead to a new main screen.
        info.findViewById(R.id.infoback).performClick();
        next(info, MainScreen.class);
        assertTrue(info.isFinishing());

        Info other = Robolectric.buildActivity(Info.class).setup().get();
        other.onBackPressed();
        next(other, MainScreen.class);
    }

    @Test
    public void buttonsClickAndAMissingSoundIsOnlyLogged() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // A button tap plays a click through the screen's mediaPlayer.
        main.findViewById(R.id.info1).performClick();
        assertTrue(main.mediaPlayer.isPlaying());

        // A sound with no resource behind it is logged with its name under the tag "IOException
        // playBeep", and the call does not throw.
        main.playSound("nosuchsound", main);
        assertTrue(ShadowLog.getLogsForTag("IOException playBeep").stream()
                .anyMatch(log -> log.msg.contains("nosuchsound")));
    }
}
