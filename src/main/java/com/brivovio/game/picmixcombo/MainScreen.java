/*
 * Home screen. It shows the saved right-answer count and a banner ad, plus a sound toggle that
 * pauses or resumes the shared background player from AppStaticFinals. The play and info buttons
 * open Playscreen or Info and finish this screen. On Android M and later it also asks for storage
 * permission. A Handler runnable pulses the play button every three seconds until onDestroy
 * removes it. Click sounds use a single MediaPlayer that each click replaces and onDestroy
 * releases, and the ad view follows the activity's pause, resume and destroy calls.
 */
package com.brivovio.game.picmixcombo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainScreen extends BaseActivity {

    /**
     * level and rightans start at 0, which becomes the preference default when those keys are
     * missing.
     */
    int level = 0, soundOffId, rightans = 0, soundOnId;
    ImageView sound, info;
    RelativeLayout musiconof;
    TextView rightanstxt;
    private AdView mAdView;
    Button play;
    String sound1, sound2;
    Drawable soundOffDrawable, soundOnDrawable;
    SeekBar seekBar;
    Resources res;


    Typeface tf;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen);

        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner becomes visible only once an ad loads; on failure GONE also removes the space
        // it takes in the layout.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdView.setVisibility(View.GONE);
            }
        });

        tf = Typeface.createFromAsset(getAssets(), "fonts/GROBOLD.ttf");
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();


        rightans = pref.getInt("rightans", rightans);
        level = pref.getInt("level", level);

        musiconof = (RelativeLayout) findViewById(R.id.musiconoff);
        sound = (ImageView) findViewById(R.id.soundon);
        rightanstxt = (TextView) findViewById(R.id.leveltx);
        // The right-answer count is shown as plain digits, for example 12 becomes "12".
        rightanstxt.setText(Integer.toString(rightans));
        play = (Button) findViewById(R.id.play);
        sound1 = "sound_on";
        sound2 = "sound_off";
        res = getResources();

        // getIdentifier finds the drawable by its name at runtime and returns 0 if no such
        // resource exists, in which case getDrawable throws.
        soundOnId = res.getIdentifier(sound1, "drawable", getPackageName());
        soundOnDrawable = res.getDrawable(soundOnId);
        soundOffId = res.getIdentifier(sound2, "drawable", getPackageName());
        soundOffDrawable = res.getDrawable(soundOffId);



        // The icon reflects the shared mute flag, which persists across screens for as long as the
        // process lives.
        if (AppStaticFinals.isSoundMute == false) {
            sound.setBackgroundResource(R.drawable.sound_on);
        } else {
            sound.setBackgroundResource(R.drawable.sound_off);
        }

        musiconof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclicksound("clickingsound");

                // The branch is chosen by whether the player is actually playing, not by the flag.
                // If no player exists, the else branch still shows the on icon but leaves the mute
                // flag unchanged.
                if (AppStaticFinals.bgMediaPlayer != null && AppStaticFinals.bgMediaPlayer.isPlaying()) {
                    sound.setBackgroundResource(R.drawable.sound_off);
                    AppStaticFinals.bgMediaPlayer.pause();
                    AppStaticFinals.isSoundMute = true;
                } else {
                    sound.setBackgroundResource(R.drawable.sound_on);
                    if (AppStaticFinals.bgMediaPlayer != null && !AppStaticFinals.bgMediaPlayer.isPlaying()) {
                        AppStaticFinals.isSoundMute = false;
                        // start on a paused MediaPlayer continues from the point where it was
                        // paused.
                        AppStaticFinals.bgMediaPlayer.start();
                    }
                }
            }
        });

        play.setTypeface(tf, Typeface.BOLD);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");

                // finish removes this screen from the back stack, and the override swaps in the
                // left-slide animations for this transition.
                Intent intent = new Intent(MainScreen.this, Playscreen.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                finish();
            }
        });


        info = (ImageView) findViewById(R.id.info1);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");
                Intent intent = new Intent(MainScreen.this, Info.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                finish();
            }
        });

        // Runtime permission checks apply only from API 23; earlier versions grant permissions at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isStoragePermissionGranted();
            }
        }
        // Starts a pulse on the play button that reschedules itself every 3 seconds until this
        // activity is destroyed.
        runnable.run();
    }

    Handler handler = new Handler();
    /**
     * The Handler is created when the activity is built on the main thread, so each pulse runs on
     * the UI thread. Every run posts itself again 3 s later, and the 700 ms animation ends well
     * before the next pulse.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            YoYo.with(Techniques.Pulse).duration(700).playOn(play);
            handler.postDelayed(runnable, 3 * 1000);
        }
    };

    /**
     * Returns true if the permission is already granted or the device is below M. Otherwise it
     * starts an asynchronous request with request code 1 and returns false; the answer arrives
     * later in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty if the request was interrupted.
        int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. The right-slide animations mirror the left
        // slides used for forward navigation.
        super.onBackPressed();
        onclicksound("clickingsound");
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }


    MediaPlayer mediaPlayer;

    public void onclicksound(String sounds) {
        playSound(sounds, this);
    }

    /**
     * Any earlier player is stopped and released before a new one is made, so quick repeated taps
     * restart the sound rather than stack players. The asset name is the argument plus ".mp3", for
     * example "clickingsound" opens "clickingsound.mp3". Any exception is logged and otherwise
     * ignored.
     */
    public void playSound(String sounds, Context context) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor = context.getAssets().openFd(sounds + ".mp3");
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
            seekBar.setMax(mediaPlayer.getDuration());
        } catch (Exception e) {
            Log.i("IOException playBeep", " " + e);
        }
    }


    @Override
    protected void onDestroy() {
        // Removing the callbacks stops the self-posting pulse from running on the play button
        // after the activity is gone; the click player is released last.
        if (mAdView != null) {
            mAdView.destroy();
        }
        handler.removeCallbacks(runnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The ad is paused while the screen is hidden and resumed in onResume when the user
        // returns.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }
}
