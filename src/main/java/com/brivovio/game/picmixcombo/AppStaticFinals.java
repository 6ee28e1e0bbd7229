package com.brivovio.game.picmixcombo;

import android.media.MediaPlayer;

public class AppStaticFinals {

    private static final String TAG = "AppStaticFinals";
    public static boolean isMusicMute = false;
    public static boolean isSoundMute = false;

    /**
     * To get media player object for sound from any screen.
     */
    public static MediaPlayer mediaPlayerForSound;

    /**
     * To get media player object for background music from any screen.
     */
    public static MediaPlayer mediaPlayer, bgMediaPlayer;
}
