/*
 * Reads the saved game state from the "MyPref" preferences, filling in first-run defaults, and
 * writes every value straight back so that each key exists for later screens. It then starts a
 * background thread that opens MainScreen after about one second and closes this screen. It also
 * starts the looping background music unless the shared mute flag is set. The music player lives
 * in AppStaticFinals, which MainScreen uses to pause and resume the same track.
 */
package com.brivovio.game.picmixcombo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends BaseActivity {
    SharedPreferences pref;
    /**
     * Each field holds one saved preference; the default passed to each getInt or getString call
     * applies only when that key has never been stored.
     */
    int level, reveal, delete;
    String guess, deleteword, revealword;
    int rightans;

    boolean music = true;
    int deletecount;
    SharedPreferences.Editor editor;

    int complete = 0, deletelength, levelComplete = 0, rightAnsComplete = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        level = pref.getInt("level", 1);
        rightans = pref.getInt("rightans", 1);
        reveal = pref.getInt("reveal", 3);
        delete = pref.getInt("delete", 3);
        complete = pref.getInt("complete", 0);
        // The field's initial value of 0 serves as the default here, the same as a literal 0.
        levelComplete = pref.getInt("levelcomplete", levelComplete);
        rightAnsComplete = pref.getInt("rightAnsComplete", rightAnsComplete);

        deletecount = pref.getInt("deletecount", 0);
        guess = pref.getString("guess", "AGAHRBLIBNWQPE");
        revealword = pref.getString("revealword", "1111111");
        deleteword = pref.getString("deleteword", "11111111111111");
        deletelength = pref.getInt("deletelength", 14);

        // Writing back the values just read means a first launch ends with every key present. The
        // music key is always written as true, whatever was stored before.
        editor.putInt("level", level);
        editor.putInt("levelcomplete", levelComplete);
        editor.putInt("rightAnsComplete", rightAnsComplete);
        editor.putInt("complete", complete);
        editor.putInt("rightans", rightans);
        editor.putString("deleteword", deleteword);
        editor.putString("guess", guess);
        editor.putBoolean("music", music);
        editor.putInt("deletecount", deletecount);
        editor.putString("revealword", revealword);
        editor.putInt("reveal", reveal);
        editor.putInt("delete", delete);
        editor.putInt("deletelength", deletelength);
        // commit writes to disk before the thread below starts, so the stored values are in place
        // before MainScreen opens and reads them.
        editor.commit();

        new Thread(new progressThread()).start();

        if(!AppStaticFinals.isSoundMute) {
            playSound();
        }
    }

    /**
     * Starts the looping background track at 10% volume, releasing the one that a relaunch finds.
     * Any failure, such as a missing asset, is swallowed and the game runs silently.
     */
    public void playSound() {
        try {
            if (AppStaticFinals.bgMediaPlayer != null) {
                AppStaticFinals.bgMediaPlayer.release();
            }
            AppStaticFinals.bgMediaPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor = getAssets().openFd("bg.mp3");
            AppStaticFinals.bgMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            AppStaticFinals.bgMediaPlayer.prepare();
            AppStaticFinals.bgMediaPlayer.setLooping(true);
            AppStaticFinals.bgMediaPlayer.setVolume(0.1f, 0.1f);
            AppStaticFinals.bgMediaPlayer.start();
        } catch (Exception e) {
        }
    }

    /**
     * The loop adds 10 per step and sleeps 100 ms between steps, so progress reaches 100 only on
     * the tenth step (i = 9), after about one second. Only then does it start MainScreen and
     * finish this activity. An interrupted sleep is printed and the count carries on, so the
     * hand-off still happens.
     */
    public class progressThread implements Runnable {
        int progress = 0;

        @Override
        public void run() {
            for (int i = 0; i < 10; i++) {
                progress += 10;

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (progress == 100) {
                    // The outer activity serves as the Intent's context, because this runs on the
                    // worker thread rather than inside an activity method.
                    Intent i1 = new Intent(MainActivity.this, MainScreen.class);
                    startActivity(i1);
                    finish();
                }
            }
        }
    }

}
