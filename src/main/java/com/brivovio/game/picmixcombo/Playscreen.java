/*
 * Runs one picture-word puzzle: a row of answer slots as long as the current word, and a pool of
 * letter tiles. onCreate rebuilds both from the progress saved in the shared preferences. Tapping
 * a tile moves it into the first empty slot, tapping an unfixed slot sends its tile back, and a
 * full row is checked against the word. The reveal and delete buttons spend hint counts that come
 * from Buy and store each change at once, so a reopened screen restores the same fixed and removed
 * letters. slotLetter ties each slot to a tile index, and place, giveBack and fix keep it in step
 * with tile visibility.
 */
package com.brivovio.game.picmixcombo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class Playscreen extends Buy {

    // The running play screen, finished by Result when the next one opens.
    public static Activity fa;
    // Set by Result.invite before the share chooser opens.
    public static boolean shareCheck;

    /**
     * rightans starts at 1 and grows by one per solve, while complete counts finished passes, and
     * together they pick the word. deletelength is the pool size, so guess must hold at least that
     * many letters.
     */
    int level, rightans, complete, deletecount, deletelength;
    /**
     * revealword has one char per slot and deleteword one per pool tile: '0' marks a revealed slot
     * or a deleted tile, and '1' marks the rest.
     */
    String word, guess, revealword, deleteword;
    ArrayList<String> ansarray;
    ArrayList<TextView> slotList = new ArrayList<>();
    ArrayList<TextView> letterList = new ArrayList<>();
    // For each slot, the index of the pool letter that fills it, or -1 while it is empty.
    int[] slotLetter;
    LinearLayout answer, letters1, letters2;
    ImageView pic;
    TextView levelplay;
    Button back;
    Typeface tf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playscreen);
        fa = this;

        tf = Typeface.createFromAsset(getAssets(), "fonts/GROBOLD.ttf");
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        level = pref.getInt("level", 1);
        rightans = pref.getInt("rightans", 1);
        complete = pref.getInt("complete", 0);
        guess = pref.getString("guess", "AGAHRBLIBNWQPE");
        revealword = pref.getString("revealword", "1111111");
        deleteword = pref.getString("deleteword", "11111111111111");
        deletecount = pref.getInt("deletecount", 0);
        deletelength = pref.getInt("deletelength", 14);

        // The same rule as Result: complete counts the finished passes through the list.
        ansarray = new Data().returnlist();
        // On a fresh install, rightans 1 and complete 0 give index 0: the first word and the
        // drawable pic1, whose name is 1-based.
        int index = rightans - complete * ansarray.size() - 1;
        word = ansarray.get(index);

        pic = (ImageView) findViewById(R.id.pic);
        pic.setImageResource(getResources().getIdentifier("pic" + (index + 1), "drawable", getPackageName()));
        levelplay = (TextView) findViewById(R.id.levelplay);
        levelplay.setText("Level " + level);
        levelplay.setTypeface(tf, Typeface.BOLD);

        answer = (LinearLayout) findViewById(R.id.answer);
        letters1 = (LinearLayout) findViewById(R.id.letters1);
        letters2 = (LinearLayout) findViewById(R.id.letters2);
        LayoutInflater inflater = getLayoutInflater();

        // Every slot starts empty, and revealed slots are filled only after the pool exists, since
        // fix takes its letter from a tile.
        slotLetter = new int[word.length()];
        for (int i = 0; i < word.length(); i++) {
            final int slot = i;
            TextView tv = (TextView) inflater.inflate(R.layout.textview, answer, false);
            tv.setTypeface(tf, Typeface.BOLD);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fixed slot ignores taps, so a revealed letter cannot be sent back.
                    if (revealword.charAt(slot) == '1') {
                        giveBack(slot);
                    }
                }
            });
            slotLetter[i] = -1;
            slotList.add(tv);
            answer.addView(tv);
        }

        for (int i = 0; i < deletelength; i++) {
            final int letter = i;
            // With 14 tiles, the first 7 go to the upper row and the other 7 to the lower one.
            LinearLayout row = i < deletelength / 2 ? letters1 : letters2;
            TextView tv = (TextView) inflater.inflate(R.layout.textview, row, false);
            tv.setText("" + guess.charAt(i));
            tv.setTypeface(tf, Typeface.BOLD);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tile goes to the leftmost empty slot. With the row full the tap does
                    // nothing, so the player must free a slot first.
                    int slot = firstEmptySlot();
                    if (slot >= 0) {
                        place(letter, slot);
                        checkAnswer();
                    }
                }
            });
            // Deleted tiles are hidden before slots are fixed, and fix picks only visible tiles.
            if (deleteword.charAt(i) == '0') {
                tv.setVisibility(View.INVISIBLE);
            }
            letterList.add(tv);
            row.addView(tv);
        }

        // Letters revealed before stand fixed again.
        for (int i = 0; i < word.length(); i++) {
            if (revealword.charAt(i) == '0') {
                fix(i);
            }
        }

        revealtxt = (Button) findViewById(R.id.revealtxt);
        revealtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals go left to right: for "0111111" the first '1' is slot 1.
                int slot = revealword.indexOf('1');
                // With hints left but every slot revealed, the tap does nothing and no hint is
                // spent.
                if (reveal > 0) {
                    if (slot >= 0) {
                        fix(slot);
                        revealword = revealword.substring(0, slot) + "0" + revealword.substring(slot + 1);
                        reveal--;
                        // Committed before showCounts, which reads the counts back from the
                        // preferences rather than from the fields.
                        editor.putString("revealword", revealword);
                        editor.putInt("reveal", reveal);
                        editor.commit();
                        showCounts();
                        checkAnswer();
                    }
                } else {
                    revealbuy(Playscreen.this);
                }
            }
        });

        deletetxt = (Button) findViewById(R.id.deletetxt);
        deletetxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delete > 0) {
                    // The first letter still in the pool that the answer doesn't need.
                    for (int i = 0; i < deletelength; i++) {
                        // Placed and deleted tiles are both invisible, so only tiles still in the
                        // pool qualify. If none is left, nothing is hidden and the count is kept.
                        if (letterList.get(i).getVisibility() == View.VISIBLE
                                && word.indexOf(guess.charAt(i)) < 0) {
                            letterList.get(i).setVisibility(View.INVISIBLE);
                            deleteword = deleteword.substring(0, i) + "0" + deleteword.substring(i + 1);
                            deletecount++;
                            delete--;
                            editor.putString("deleteword", deleteword);
                            editor.putInt("deletecount", deletecount);
                            editor.putInt("delete", delete);
                            editor.commit();
                            showCounts();
                            break;
                        }
                    }
                } else {
                    deletebuy(Playscreen.this);
                }
            }
        });

        back = (Button) findViewById(R.id.playback);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts may have changed while the screen was away, as after a purchase.
        showCounts();
    }

    void showCounts() {
        // The fields are reloaded too, so the click handlers see counts that changed elsewhere;
        // each count is 3 until one is stored.
        reveal = pref.getInt("reveal", 3);
        delete = pref.getInt("delete", 3);
        revealtxt.setText("Reveal " + reveal);
        deletetxt.setText("Delete " + delete);
    }

    /**
     * Returns the leftmost slot with no tile, or -1 once every slot holds one; checkAnswer reads
     * -1 as a full row.
     */
    int firstEmptySlot() {
        for (int i = 0; i < slotLetter.length; i++) {
            if (slotLetter[i] < 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Callers pass a real tile and an empty slot. The tile is hidden rather than removed, so
     * letterList positions keep matching guess and deleteword.
     */
    void place(int letter, int slot) {
        slotLetter[slot] = letter;
        slotList.get(slot).setText(letterList.get(letter).getText());
        letterList.get(letter).setVisibility(View.INVISIBLE);
    }

    void giveBack(int slot) {
        if (slotLetter[slot] >= 0) {
            letterList.get(slotLetter[slot]).setVisibility(View.VISIBLE);
            slotLetter[slot] = -1;
            slotList.get(slot).setText("");
        }
    }

    /**
     * Puts the answer's own letter in the slot for good. It comes from the pool, or, when every copy
     * stands in a slot that the player filled, from that slot.
     */
    void fix(int slot) {
        // Emptying the slot first returns any letter the player put there, and that letter may
        // itself be the one found below.
        giveBack(slot);
        char right = word.charAt(slot);
        int letter = -1;
        for (int i = 0; i < deletelength && letter < 0; i++) {
            if (guess.charAt(i) == right && letterList.get(i).getVisibility() == View.VISIBLE) {
                letter = i;
            }
        }
        // Only unfixed slots are searched, so a letter is never taken from another revealed slot;
        // the other slot is emptied and its tile moved here.
        for (int other = 0; other < slotLetter.length && letter < 0; other++) {
            if (revealword.charAt(other) == '1' && slotLetter[other] >= 0
                    && guess.charAt(slotLetter[other]) == right) {
                letter = slotLetter[other];
                giveBack(other);
            }
        }
        place(letter, slot);
        // Onscreen, the dark blue text marks fixed slots, and it comes back after reopening
        // because onCreate fixes them again.
        slotList.get(slot).setTextColor(Color.rgb(0, 0, 160));
    }

    /**
     * Only a full row is compared; for example, the slot texts "BEANBAH" against "BEANBAG" do not
     * match.
     */
    void checkAnswer() {
        if (firstEmptySlot() >= 0) {
            return;
        }
        String filled = "";
        for (TextView tv : slotList) {
            filled = filled + tv.getText();
        }
        if (filled.equals(word)) {
            // With a list of 133 words, solving at rightans 133 and complete 0 gives rightans 134.
            // Then 134 - 0 - 1 = 133 reaches the size, complete becomes 1, and the next index is
            // 134 - 133 - 1 = 0.
            rightans++;
            // Past the list's last word the next pass starts from its first.
            if (rightans - complete * ansarray.size() - 1 >= ansarray.size()) {
                complete++;
            }
            editor.putInt("rightans", rightans);
            editor.putInt("complete", complete);
            editor.commit();
            // Progress is committed before the result dialog opens, so it is kept whatever the
            // player does there.
            new Result().showdialog(this, word);
        } else {
            // A wrong full row stays in place after the shake; the player frees slots to retry.
            YoYo.with(Techniques.Shake).duration(700).playOn(answer);
        }
    }

    @Override
    public void onBackPressed() {
        // Progress and hints are already stored, so leaving saves nothing more.
        Intent intent = new Intent(Playscreen.this, MainScreen.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
