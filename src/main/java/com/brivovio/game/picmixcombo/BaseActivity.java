/*
 * Keeps the shared background player from AppStaticFinals in step with the screen in front. Each
 * activity built on this class pauses the music when it leaves the foreground and restarts it when
 * it returns, so music carries across screens without double starts.
 */
package com.brivovio.game.picmixcombo;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

public class BaseActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only when a player exists, is not already playing and isSoundMute is false;
        // with isSoundMute true the music stays paused.
        if (AppStaticFinals.bgMediaPlayer != null) {
            if (!AppStaticFinals.bgMediaPlayer.isPlaying()) {
                if (!AppStaticFinals.isSoundMute)
                    AppStaticFinals.bgMediaPlayer.start();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppStaticFinals.bgMediaPlayer != null) {
            if (AppStaticFinals.bgMediaPlayer.isPlaying()) {
                AppStaticFinals.bgMediaPlayer.pause();
            }
        }
    }
}
