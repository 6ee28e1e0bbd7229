/*
 * Runs the info screen. It loads a banner ad and applies a bundled font to the text. It also wires
 * buttons that open social pages, the store listing, a feedback email or the developer page, or
 * that return to MainScreen. Each button first plays a click through playSound, which keeps one
 * MediaPlayer at a time. The ad view and that player follow the activity lifecycle, while
 * BaseActivity handles the background music.
 */
package com.brivovio.game.picmixcombo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Info extends BaseActivity {

    /**
     * Plays click sounds only and is kept apart from the shared players in AppStaticFinals;
     * playSound replaces it on each click and onDestroy releases it.
     */
    MediaPlayer mediaPlayer;
    private AdView mAdView;
    TextView tx1,like,tvDesc;
    Button back,rate,feedback,fb,twt,google,moreapps;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Hides the banner when loading fails and shows it once an ad arrives, so no empty ad slot
        // stays on screen.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        // Opens the same "MyPref" file that the hint purchase code writes.
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        // Draws the title bold and the two other texts in normal weight, all in this asset font.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/GROBOLD.ttf");
        tx1 = (TextView)findViewById(R.id.infotx);
        like = (TextView)findViewById(R.id.like);
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        tx1.setTypeface(font, Typeface.BOLD);
        like.setTypeface(font, Typeface.NORMAL);
        tvDesc.setTypeface(font,Typeface.NORMAL);

       moreapps = (Button)findViewById(R.id.moreapps);

        rate = (Button)findViewById(R.id.rate);
        feedback = (Button)findViewById(R.id.feedback);

        back = (Button)findViewById(R.id.infoback);
        // Returns by starting MainScreen afresh and finishing this screen. The transition call
        // comes right after finish so that it applies to this exit.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");
                Intent intent = new Intent(Info.this,MainScreen.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
            }
        });

        twt = (Button)findViewById(R.id.twitter);
        twt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");
                // Each of the three social buttons opens a fixed page in whatever app handles
                // ACTION_VIEW for web links.
                Uri uri = Uri.parse("https://twitter.example/studio");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        fb = (Button)findViewById(R.id.facebook);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");
                Uri uri = Uri.parse("https://facebook.example/studio/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        google = (Button)findViewById(R.id.google1);
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");
                Uri uri = Uri.parse("https://plus.example/studio");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");
                // Builds the store link from this app's package name, so it follows whichever
                // package is installed.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");
                // The message/rfc822 type and the chooser offer mail apps and let the user pick
                // one. The recipient is put in an array because EXTRA_EMAIL expects one.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});

                intent.putExtra(Intent.EXTRA_SUBJECT, "Comments & Suggestions - Pic Mix Combo");

                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        });
        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicksound("clickingsound");
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then plays the click and opens MainScreen the same
        // way the back button does.
        super.onBackPressed();
        onclicksound("clickingsound");
        Intent intent = new Intent(Info.this,
                MainScreen.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
    }
    /**
     * Every button calls this, so the sound is loaded from this activity's assets.
     */
    public void onclicksound(String sound) {
        playSound(sound, Info.this);
    }

    /**
     * Stops and releases any earlier player before it creates a new one, so taps never leave
     * several players alive. The name gets ".mp3" appended and is opened from the assets; for
     * example, "clickingsound" reads clickingsound.mp3.
     */
    public void playSound(String sound, Context context) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor;

            // The descriptor gives the offset and length of the file inside the packaged assets,
            // which setDataSource needs. It can be closed once the source is set.
            descriptor = context.getAssets().openFd(sound + ".mp3");
            mediaPlayer.setDataSource(
                    descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(),
                    descriptor.getLength());

            descriptor.close();

            // Prepares synchronously, so start below only runs on a ready player.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);


            mediaPlayer.start();
            seekBar.setMax(mediaPlayer.getDuration());

        } catch (Exception e) {
            // Any exception while loading or playing is logged and swallowed, so a sound problem
            // does not interrupt the button's action.
            Log.i("IOException playBeep", " " + e);
        }
    }
    @Override
    protected void onDestroy() {
        // Frees the ad view and the click player before the superclass teardown.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses ad refresh while the screen is hidden; the superclass then pauses the background
        // music.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the ad before BaseActivity restarts the background music.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }
}
