/*
 * Shows the puzzle-solved dialog and moves the game to the next puzzle. showdialog reads the
 * progress counters from the "MyPref" preferences and adds the level's points to the stored total,
 * then counts the shown score up to it. It lays out the solved word and writes the next puzzle's
 * shuffled 14-letter pool and hint masks back to preferences. When the solved count hits one of
 * twenty fixed offsets in a 161-answer cycle, it raises the level and hint counts, cancels the
 * result dialog and opens levelcomplete instead. The continue buttons lead to an interstitial ad,
 * the challenge dialog from challangeScreen, or a fresh Playscreen that replaces the old one
 * through Playscreen.fa. showdialog must run first, because it sets context1, tf, pref, editor and
 * the counters that the other methods read.
 */
package com.brivovio.game.picmixcombo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Result{
  /**
   * Drives the score count-up: runnableScore re-posts itself on this handler until the shown value
   * reaches the stored total.
   */
  Handler handlerScore;
  Runnable runnableScore;
  TextView awesom,solved,qstn;
  LinearLayout lvlimg;
  TextView levelno,tvQuestionTitle,tvScoreTitle,tvScore;
  Button continueButton,share;
    MediaPlayer mediaPlayer;
    InterstitialAd mInterstitialAd;
    boolean music;

    SeekBar seekBar;
      Dialog dgresult;
   LinearLayout li1;
    /**
     * dg holds the level-complete dialog; rnd supplies the filler letters added to the next
     * puzzle's letter pool.
     */
    Dialog dg;Random rnd;
    Typeface tf;
     char[] chr;
    Context context1;
    SharedPreferences pref;
   /**
    * In-memory copies of the counters stored under the same names in "MyPref". They are read once
    * per showdialog call, and the stored values, not these copies, are what later calls see.
    */
   int rightans=0,level=0,reveal=0,delete=0,complete=0,levelComplete=0,rightAnsComplete=0,totalScore=0;
    /**
     * Score shown at the start of the count-up, taken before this puzzle's points are added, then
     * raised one step per tick.
     */
    private int previousScore=0;
    SharedPreferences.Editor editor;
    /**
     * Letter views of the solved word, in the same order as its characters.
     */
    ArrayList<TextView> selectedLetterList1;
    ArrayList<String> ansright;
    /**
     * guesWord1 starts as the picked answer and then grows with filler letters into the next
     * puzzle's letter pool.
     */
    String guesWord1,qstn1;

    char[] qstn12;

    Drawable drawable;
    Resources res;
    Uri uri;
    /**
     * qstn1 is the solved word, shown one letter per view. context must be an Activity, because
     * later steps cast it to Activity for transitions, and this must run on a thread with a
     * Looper, because new Handler() binds to the calling thread.
     */
    protected void showdialog(Context context,final String qstn1){

       // A full-screen dialog over a translucent black background, so the play screen stays
       // faintly visible behind it.
       dgresult=new Dialog(context,android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        dgresult.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dgresult.setContentView(R.layout.result);
        dgresult.getWindow().setBackgroundDrawableResource(R.color.translucent_black);
        dgresult.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
     context1=context;
    pref=context.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
    editor=pref.edit();
        // Each pref.getInt uses the field's current value as the default, so a missing key leaves
        // the field unchanged, which is 0 on a fresh instance.
        level=pref.getInt("level",level);
        music=pref.getBoolean("music",music);

          levelComplete=pref.getInt("levelcomplete",levelComplete);
        rightAnsComplete=pref.getInt("rightAnsComplete",rightAnsComplete);
       rnd = new Random();
        lvlimg=(LinearLayout)dgresult.findViewById(R.id.levelimg);
   li1=(LinearLayout)dgresult.findViewById(R.id.answords1);
   li1.removeAllViews();
   selectedLetterList1 = new ArrayList<>();
   final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  // Loads the bundled font once per call; every label in all three dialogs reuses tf, so
  // levelcomplete and challangeScreen depend on this line having run.
  tf = Typeface.createFromAsset(context.getAssets(), "fonts/GROBOLD.ttf");


    level=pref.getInt("level",level);
    rightans=pref.getInt("rightans",rightans);
    complete=pref.getInt("complete",complete);
    reveal=pref.getInt("reveal",reveal);
    delete=pref.getInt("delete",delete);
    totalScore=pref.getInt("totalScore",totalScore);
      ansright=new ArrayList<String>();
       Data data=new Data();
    solved=(TextView)dgresult.findViewById(R.id.solved);
    awesom=(TextView)dgresult.findViewById(R.id.awesom);

    solved.setTypeface(tf,Typeface.BOLD);
    awesom.setTypeface(tf,Typeface.BOLD);

      ansright=data.returnlist();

       // rightans counts all solved puzzles and complete counts finished passes through the word
       // list, so this gives a zero-based position in the current pass. For example, with 100
       // words, complete 1 and rightans 105, the index is 4. rightans must lie in complete*size+1
       // through (complete+1)*size, or get throws IndexOutOfBoundsException.
       guesWord1=ansright.get(rightans-complete*ansright.size()-1);
      Log.d("Word =",guesWord1);

      Log.d("Word =",ansright+"");

      tvScoreTitle=(TextView)dgresult.findViewById(R.id.tvScoreTitle) ;
      tvScore=(TextView)dgresult.findViewById(R.id.tvScore) ;
      tvQuestionTitle=(TextView)dgresult.findViewById(R.id.tvQuestionTitle) ;
      levelno=(TextView)dgresult.findViewById(R.id.levelno2);
      levelno.setText(""+level);
      levelno.setTypeface(tf, Typeface.BOLD);
      tvQuestionTitle.setTypeface(tf, Typeface.BOLD);
      tvScore.setTypeface(tf);
      tvScoreTitle.setTypeface(tf);
      // Takes the total before the award so the count-up starts from the old score rather than
      // jumping to the new one.
      previousScore=totalScore;

      totalScore=pref.getInt("totalScore",totalScore);

      // The award depends only on the current level, and the sum is what gets stored.
      int totalscoreint=totalScore+Data.getPointAccordingTOLevel(level);

      editor.putInt("totalScore",totalscoreint);
      // commit writes at once, so the first run of runnableScore already sees the new total in
      // pref.
      editor.commit();
      // Count the displayed score up to the stored total
      runnableScore=new Runnable() {
          @Override
          public void run() {

              // The target is read from preferences on every tick, not held in a local. From 120
              // to a stored 130, ten ticks each add one and re-post after 2 ms, and the eleventh
              // tick stops.
              if(previousScore<pref.getInt("totalScore",totalScore))
              {
                  previousScore++;
                  tvScore.setText(previousScore+"");
                  handlerScore.postDelayed(runnableScore, 2);
              }
              else
              {
                  handlerScore.removeCallbacks(runnableScore);
              }


          }
      };
      handlerScore = new Handler();
      // The first tick runs here on the caller's thread, and the later ones run on handlerScore's
      // looper.
      runnableScore.run();


      this.qstn1=qstn1;

      // Each letter view gets the tag "0,i" (row 0, position i), and the views keep the order of
      // qstn1.
      for(int i=0;i<this.qstn1.length();i++) {
          View vi = inflater.inflate(R.layout.textview,null);
          TextView tv = (TextView)vi.findViewById(R.id.tv);

          tv.setTag("0,"+i);

          selectedLetterList1.add(tv);
          selectedLetterList1.get(i).setText("" + this.qstn1.charAt(i));
          selectedLetterList1.get(i).setTypeface(tf, Typeface.BOLD);
          li1.addView(vi);
          Log.d("i  =  ", i + "");
      }


      // Pad the next answer with random letters not contained in it, up to 14 letters
      int add=14-guesWord1.length();

      // i counts only accepted letters, so the loop ends only after add letters have been
      // appended.
      int i=0;

      while(i<add) {
          int count=0;
          // Picks a random capital from 'A' through 'Z'.
          String letter=String.valueOf(Character.toChars(65+rnd.nextInt(26)));
          for(int k=0;k<guesWord1.length();k++) {
              String s=Character.toString(guesWord1.charAt(k));
                if(s.equals(letter))
                  count++;
          }

          // count is never negative, so this accepts only letters that do not occur yet.
          if(count < 1 && count>=0){
              i++;
              // The appended letter joins guesWord1 before the next check, so later fillers also
              // differ from earlier fillers. A 5-letter answer with distinct letters leaves 21
              // unused letters and needs 9 of them, so the loop always ends.
              guesWord1=guesWord1+letter;
          }


      }

      // Copies the pool into a character list so Collections.shuffle can mix the answer letters
      // with the fillers.
      chr=guesWord1.toCharArray();

      ArrayList<Character> letters=new ArrayList<Character>();

      for(int z=0;z<guesWord1.length();z++)
          letters.add(chr[z]);

      Collections.shuffle(letters);

      // Rebuilds the shuffled list into one string, starting from element 0, which assumes the
      // pool is not empty.
      String shuffled=letters.get(0).toString();

      for(int d=1;d<letters.size();d++)
          shuffled=shuffled+letters.get(d).toString();



      // One '1' per answer letter; a 5-letter answer gives "11111". It starts at "1", so it is
      // never shorter than one character.
      String revealWord="1";

      for(int ik=1;ik<ansright.get(rightans-complete*ansright.size()-1).length();ik++)
      {
          revealWord=revealWord+"1";
      }

      editor.putString("guess",shuffled);
    editor.putString("revealword",revealWord);
    // Fourteen '1's, one per slot of the 14-letter pool, together with a zero deletecount and a
    // deletelength of 14, reset the delete-hint state for the new puzzle.
    editor.putString("deleteword","11111111111111");
    editor.putInt("deletecount",0);
      editor.putInt("deletelength",14);
    // The shuffled pool and the three hint values are stored in a single commit.
    editor.commit();

        // The level image stays hidden until 100 ms after show, then fades in over 700 ms, so the
        // fade plays on a dialog that is already visible.
        lvlimg.setVisibility(View.INVISIBLE);
      dgresult.show();
    // Back presses cannot close the dialog, so the continue button is the only way out.
    dgresult.setCancelable(false);

     new Handler().postDelayed(new Runnable() {
         public void run() {

             lvlimg.setVisibility(View.VISIBLE);
             YoYo.with(Techniques.FadeIn)
                     .duration(700)
                     .playOn(lvlimg);

         }
     }, 100);

      continueButton=(Button)dgresult.findViewById(R.id.continue1);
      continueButton.setTypeface(tf,Typeface.BOLD);
      continueButton.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {



              if(music)
                  onclicksound("clickingsound");

              Log.i("resultActivity","if_rightans: "+rightans);
              // Every fifth solved puzzle loads an interstitial and then shows the challenge
              // screen. The screen also appears directly if the ad is not ready or fails to load.
              if(rightans%5==0) {
                  dgresult.dismiss();
                  Log.i("resultActivity","if_interstitial");

                  // A new ad object is built on every click; the listener set below decides what
                  // follows the ad.
                  mInterstitialAd = new InterstitialAd(context);

                  mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_full_screen));
                  AdRequest adRequest = new AdRequest.Builder().build();
                  mInterstitialAd.loadAd(adRequest);




                  mInterstitialAd.setAdListener(new AdListener() {
                      @Override
                      public void onAdLoaded() {
                          // Shows the ad if it reports loaded; otherwise the challenge dialog
                          // opens at once, so the player is never left without a screen.
                          if (mInterstitialAd.isLoaded()) {
                              mInterstitialAd.show();
                          } else {
                              challangeScreen(context);
                          }
                      }

                      @Override
                      public void onAdFailedToLoad(int errorCode) {
                          challangeScreen(context);
                      }


                      @Override
                      public void onAdClosed() {
                          super.onAdClosed();
                          // Closing the ad opens the challenge dialog rather than a new
                          // Playscreen, and that dialog's cancel button starts the next puzzle.
                          challangeScreen(context);

                      }
                  });
              }
              else {
                  Log.i("resultActivity","else_rightans: "+rightans);
                  // Matches odd counts of 3 or more that are not multiples of 5: for example 3, 7,
                  // 9 and 11. A count of 1, or any even count, goes straight to the next puzzle.
                  if((rightans-1)%2 == 0 && rightans-1!=0) {

                      Log.i("resultActivity","else_interstitial");

                      mInterstitialAd = new InterstitialAd(context);

                      mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_full_screen));
                      AdRequest adRequest = new AdRequest.Builder().build();
                      mInterstitialAd.loadAd(adRequest);
                      mInterstitialAd.setAdListener(new AdListener() {
                          @Override
                          public void onAdLoaded() {
                              // Shows the ad only if it is loaded.
                              showInterstitial();
                          }

                          @Override
                          public void onAdFailedToLoad(int errorCode) {
                              // A load failure goes through the same code as a closed ad, so the
                              // next puzzle still opens.
                              onAdClosed();
                          }


                          @Override
                          public void onAdClosed() {
                              super.onAdClosed();
                              // The next puzzle opens after the ad closes, or when it fails to load.
                              // The current play screen is finished after the new one starts.
                              Intent intenttoplay = new Intent(context,Playscreen.class);
                              context.startActivity(intenttoplay);
                              Playscreen.fa.finish();
                              ((Activity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                          }
                      });


                  }
                  else{

                      Log.i("resultActivity","ELSE ELSE ELSE");

                      // No ad this time: start a new Playscreen, finish the current one through
                      // its static fa reference, and slide it in from the left.
                      Intent intenttoplay = new Intent(context,Playscreen.class);
                      context.startActivity(intenttoplay);
                      Playscreen.fa.finish();
                      ((Activity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                  }
              }
          }
      });

      // Every 8 solved puzzles completes a level and grants hint rewards
      if(rightans - rightAnsComplete*161==9)
      {
          level++;
          reveal++;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          // Cancelling the result dialog hands navigation to the level-complete dialog, whose own
          // continue button decides the next screen.
          dgresult.cancel();
          // The argument is the level within the current 20-level block. levelcomplete matches it
          // against 1 through 20 to choose which reward badges to show, so the badge amounts must
          // stay in step with the increments made here.
          levelcomplete(level-levelComplete*20);
      }

      if(rightans - rightAnsComplete*161==17)
      {
          level++;
          delete++;
          editor.putInt("delete",delete);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }

      if(rightans - rightAnsComplete*161==25)
      {
          level++;
          reveal+=2;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==33)
      {
          level++;
          delete++;
          editor.putInt("delete",delete);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==41)
      {
          level++;
          delete+=2;
          editor.putInt("delete",delete);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==49)
      {
          level++;
          delete++;
          editor.putInt("delete",delete);
          reveal++;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==57)
      {
          level++;
          reveal+=2;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==65)
      {
          level++;
          reveal++;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==73)
      {
          level++;
          delete+=2;
          editor.putInt("delete",delete);
          reveal++;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==81)
      {
          level++;
          delete+=2;
          editor.putInt("delete",delete);
          reveal+=2;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==89)
      {
          level++;
          reveal+=3;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==97)
      {
          level++;
          delete+=3;
          editor.putInt("delete",delete);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==105)
      {
          level++;
          reveal+=2;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==113)
      {
          level++;
          delete++;
          editor.putInt("delete",delete);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==121)
      {
          level++;
          reveal++;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==129)
      {
          level++;
          delete++;
          editor.putInt("delete",delete);
          reveal++;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==137)
      {
          level++;
         delete+=2;
          editor.putInt("delete",delete);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==145)
      {
          level++;
          delete+=3;
          editor.putInt("delete",delete);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==153)
      {
          level++;
          reveal+=2;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          editor.commit();
          dgresult.cancel();
          levelcomplete(level-levelComplete*20);
      }
      if(rightans - rightAnsComplete*161==161)
      {
          level++;
          delete++;
          editor.putInt("delete",delete);
          reveal+=2;
          editor.putInt("reveal",reveal);
          editor.putInt("level",level);
          // The last offset of the cycle stores rightAnsComplete+1, so the next call's offsets
          // move up by 161. The field itself keeps its old value for the rest of this call.
          editor.putInt("rightAnsComplete",rightAnsComplete+1);
          editor.commit();
          dgresult.cancel();


          levelcomplete(level-levelComplete*20);
      }
}
 /**
  * Called only from the odd-count ad path.
  */
 private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
   /**
    * Builds and shows the level-complete dialog for the level just reached. It reads the level
    * field after showdialog has raised it, and levelInBlock picks which reward badges appear.
    */
   public void levelcomplete(int levelInBlock){

     // Uses context1 from showdialog, so it must not be called before showdialog.
     dg=new Dialog(context1);
      dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dg.setContentView(R.layout.levelcomplete);
      dg.getWindow().setBackgroundDrawableResource(R.color.translucent_black);
      dg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
       TextView levelcomplete=(TextView)dg.findViewById(R.id.levelcmplttext);
       TextView awesomlevel=(TextView)dg.findViewById(R.id.awesomlevel);
       TextView puzzlesolve=(TextView)dg.findViewById(R.id.puzzlesolve);
       awesomlevel.setTypeface(tf,Typeface.BOLD);
       puzzlesolve.setTypeface(tf,Typeface.BOLD);
       RelativeLayout reveallevel=(RelativeLayout)dg.findViewById(R.id.reveallevel);
       RelativeLayout deletelevel=(RelativeLayout)dg.findViewById(R.id.deletelevel);
       TextView revealnumlevel=(TextView)dg.findViewById(R.id.revealnumlevel);
       TextView deletenumlevel=(TextView)dg.findViewById(R.id.deletenumlevel);
       // level has already been raised by the caller, so the text shows the new level.
       levelcomplete.setText("You are now on level "+level);
   levelcomplete.setTypeface(tf, Typeface.BOLD);


       // The checks below only set badges to visible for the matching step, so a value outside 1
       // through 20 shows no badge and the rest of the dialog still works.
       if(levelInBlock==1)
       {
           deletelevel.setVisibility(View.VISIBLE);
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+2");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
           deletenumlevel.setText("+1");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==2)
       {
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+1");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);

       }

       if(levelInBlock==3)
       {
           deletelevel.setVisibility(View.VISIBLE);
           deletenumlevel.setText("+1");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);

       }
       if(levelInBlock==4)
       {
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+2");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
       }
     if(levelInBlock==5)
     {
         deletelevel.setVisibility(View.VISIBLE);
         deletenumlevel.setText("+1");
         deletenumlevel.setTypeface(tf, Typeface.BOLD);
     }
      if(levelInBlock==6)
      {
          deletelevel.setVisibility(View.VISIBLE);
          deletenumlevel.setText("+2");
          deletenumlevel.setTypeface(tf, Typeface.BOLD);
      }
     if(levelInBlock==7)
     {
         deletelevel.setVisibility(View.VISIBLE);
         reveallevel.setVisibility(View.VISIBLE);
         revealnumlevel.setText("+1");
         revealnumlevel.setTypeface(tf, Typeface.BOLD);
         deletenumlevel.setText("+1");
         deletenumlevel.setTypeface(tf, Typeface.BOLD);
     }
       if(levelInBlock==8)
       {
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+2");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==9)
       {
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+1");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==10)
       {
           deletelevel.setVisibility(View.VISIBLE);
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+1");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
           deletenumlevel.setText("+2");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==11)
       {
           deletelevel.setVisibility(View.VISIBLE);
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+2");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
           deletenumlevel.setText("+2");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==12)
       {
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+3");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==13)
       {
           deletelevel.setVisibility(View.VISIBLE);
           deletenumlevel.setText("+3");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==14)
       {
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+2");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==15)
       {
           deletelevel.setVisibility(View.VISIBLE);
           deletenumlevel.setText("+1");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==16)
       {
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+1");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);

       }
       if(levelInBlock==17)
       {
           deletelevel.setVisibility(View.VISIBLE);
           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+1");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
           deletenumlevel.setText("+1");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==18)
       {
           deletelevel.setVisibility(View.VISIBLE);
           deletenumlevel.setText("+2");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);
       }
       if(levelInBlock==19)
       {
           deletelevel.setVisibility(View.VISIBLE);
           deletenumlevel.setText("+3");
           deletenumlevel.setTypeface(tf, Typeface.BOLD);
       }
       // The 20th level of a block advances levelcomplete, so the next block's levels map back to
       // 1..20. For example, level 21 with levelcomplete 1 gives levelInBlock 1.
       if(levelInBlock==20)
       {
           // Stores the next block number so the following levels map back to 1. The levelComplete
           // field is not changed here; only the stored value is.
           editor.putInt("levelcomplete",levelComplete+1);
           editor.commit();

           reveallevel.setVisibility(View.VISIBLE);
           revealnumlevel.setText("+2");
           revealnumlevel.setTypeface(tf, Typeface.BOLD);
       }
        dg.show();
   dg.setCancelable(false);
       // Reassigns continueButton, so from here on the field points at this dialog's button and
       // not at the result dialog's.
       continueButton=(Button)dg.findViewById(R.id.continue12);
       share=(Button)dg.findViewById(R.id.share12);
       continueButton.setTypeface(tf,Typeface.BOLD);
       share.setTypeface(tf,Typeface.BOLD);
       share.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               if(music)
                   onclicksound("clickingsound");


               // Sharing needs a network connection and the Facebook app; either check failing
               // only shows a toast and leaves the dialog open.
               if (isOnline()) {
                   if (isFacebook()) {

                       //Take screenshot of dialog
                       View c = dg.getWindow().getDecorView().findViewById(android.R.id.content);
                       // Turns on the drawing cache so getDrawingCache returns a bitmap of the
                       // dialog's content view as it looks now.
                       c.setDrawingCacheEnabled(true);
                       Bitmap bitmap= c.getDrawingCache();
                       ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                       bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);




                       // Create a SharePhoto using your new Bitmap
                       SharePhoto photo = new SharePhoto.Builder()
                               .setBitmap(bitmap)
                               .build();
                       SharePhotoContent content = new SharePhotoContent.Builder()
                               .addPhoto(photo)
                               .build();

                       // And finally show the dialog
                       ShareDialog shareDialog = new ShareDialog((Activity)context1);
                       shareDialog.show(content);
                   } else {
                       Toast.makeText(context1, "Facebook app is not installed on your device", Toast.LENGTH_LONG).show();

                   }
               } else {
                   Toast.makeText(context1, "Internet is not available", Toast.LENGTH_LONG).show();

               }


           }
       });

   continueButton.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View view) {

           if(music)
               onclicksound("clickingsound");


           // Uses the same every-fifth rule as the result dialog, but with no ad: a multiple of 5
           // opens the challenge dialog, and any other count opens the next puzzle.
           if(rightans%5==0) {
               dg.dismiss();
               challangeScreen(context1);
           }
           else {


               Intent intenttoplay = new Intent(context1,Playscreen.class);
               context1.startActivity(intenttoplay);
               // Finishes the play screen through its static reference after the new one starts,
               // so the old instance does not stay on the back stack.
               Playscreen.fa.finish();
               ((Activity)context1).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
           }

       }
   });

   }

    /**
     * Counts both connected and still-connecting networks as online; with no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) context1.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
    /**
     * Looks up the package by name: if it is found the app is installed, and NameNotFoundException
     * means it is not.
     */
    public boolean isFacebook() {
        try {
            context1.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onclicksound(String s)
    {
          // Plays the named asset through the shared player with context1, so it works only after
          // showdialog has set that field.
          playSound(s,context1);
    }
    /**
     * name gets ".mp3" added and is opened from assets, so "clickingsound" plays
     * "clickingsound.mp3". Any exception is logged and swallowed, so a missing file never stops
     * the click handler that called this.
     */
    public void playSound(String name, Context context)
    {
        try{
            // Stops and releases the previous player first, so at most one player is held at a
            // time, and quick clicks restart the sound instead of layering it.
            if(mediaPlayer!=null)
            {
                if(mediaPlayer.isPlaying())
                    mediaPlayer.stop();

                mediaPlayer.release();
            }

            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(name+".mp3");

            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            // prepare must finish before start. Because it runs synchronously here, the sound's
            // start waits for decoding.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f,1f);
            mediaPlayer.start();
            seekBar.setMax(mediaPlayer.getDuration());

        }catch(Exception e){Log.i("IOException playBeep"," "+e);}
    }

  /**
   * The context1 parameter shadows the field, so this dialog uses whichever context the caller
   * passes: the one given to showdialog, or the stored field from the level-complete path.
   */
  public void challangeScreen(final Context context1) {

      final Dialog dg1 = new Dialog(context1);
      dg1.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dg1.setContentView(R.layout.challange);
      dg1.getWindow().setBackgroundDrawableResource(R.color.translucent_black);
      dg1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

      TextView awesom=(TextView)dg1.findViewById(R.id.awesom);
      TextView solved=(TextView)dg1.findViewById(R.id.solved);

      awesom.setTypeface(tf,Typeface.BOLD);
      solved.setTypeface(tf,Typeface.BOLD);

      Button invite=(Button)dg1.findViewById(R.id.invite);
      Button cancel=(Button)dg1.findViewById(R.id.cancel);

      invite.setTypeface(tf,Typeface.BOLD);
      cancel.setTypeface(tf,Typeface.BOLD);

      Button.OnClickListener l = new Button.OnClickListener(){
          @Override
          public void onClick(View view) {
              // A single listener serves both buttons and tells them apart by view id: cancel goes
              // to the next puzzle, and invite opens the share chooser while keeping this dialog
              // open.
              switch(view.getId()){

                  case R.id.cancel:
                      // Dismisses before starting Playscreen so the dialog does not outlive the
                      // Activity that is finished next.
                      dg1.dismiss();

                      Intent intenttoplay = new Intent(context1,Playscreen.class);
                      context1.startActivity(intenttoplay);
                      Playscreen.fa.finish();
                      ((Activity)context1).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                      break;

                  case R.id.invite:
                     invite();
                      break;
              }

          }

      };

      cancel.setOnClickListener(l);
      invite.setOnClickListener(l);

      dg1.show();



  }

    /**
     * Builds a send intent that carries the app icon as a JPEG plus a store link in the text, and
     * opens the system chooser. If writing the image fails, the intent still goes out with the
     * text and a stream pointing at the file path.
     */
    public void invite()
    {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");


        res= context1.getResources();
        // Finds a raw resource named "icon" by name; getIdentifier returns 0 when it is missing,
        // and getDrawable then throws Resources.NotFoundException.
        int resID = res.getIdentifier("icon" , "raw", context1.getPackageName());
        drawable = res.getDrawable(resID);
        // The cast assumes the resource decodes to a BitmapDrawable.
        Bitmap bitmap= ((BitmapDrawable)drawable).getBitmap();

        if (bitmap != null)
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Writes to a fixed file at the root of external storage. createNewFile does nothing
            // if the file exists, and FileOutputStream then truncates it, so each invite replaces
            // the old image.
            File f=new File(Environment.getExternalStorageDirectory() +File.separator+"icon.jpg");
            try {
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                // A write failure is only printed; the code goes on and attaches the file location
                // anyway.
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                share.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context1, context1.getPackageName()+".provider", f));
            } else {
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            }

        }
        else
        {
            Log.e("shareImage", "icon is null");
        }


        // The store link is built from the running package name, so it follows the package ID.
        String storeUrl = "https://play.google.com/store/apps/details?id=" + context1.getPackageName();
        String shareSub = context1.getString(R.string.app_name);
         final String shareBody = "Pic Mix Combo" + System.getProperty("line.separator") + storeUrl;

        share.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        // Sets Playscreen's static shareCheck flag before the chooser opens.
        Playscreen.shareCheck=true;
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the system ask which app to use each time, instead of reusing a
        // default target.
        context1.startActivity(Intent.createChooser(share, "Share Via"));
    }

}
