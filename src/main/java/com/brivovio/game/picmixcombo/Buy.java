/*
 * Sells packs of reveal hints through the billing library and banks them in shared preferences.
 * revealbuy opens a dialog of five buttons. A tap stores the chosen pack in checkreveal and starts
 * a purchase, and onProductPurchased later adds that pack's size to the stored "reveal" count. The
 * store's result comes back through onActivityResult, which must reach bp for the purchase
 * callback to fire.
 */
package com.brivovio.game.picmixcombo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class Buy extends Activity implements BillingProcessor.IBillingHandler {

    Dialog dialogrevealbuy;
    Button close;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Button buyreveal1, buyreveal2, buyreveal3, buyreveal4, buyreveal5;
    Button buydelete1, buydelete2, buydelete3, buydelete4, buydelete5;
    Button deletetxt, revealtxt;
    /**
     * checkreveal holds the chosen pack, 1 to 5, between the tap and the purchase callback; 0
     * means no choice is pending.
     */
    int checkreveal, checkdelete;
    BillingProcessor bp;
    public static final String LICENSE_KEY = null;
    public static final String MERCHANT_ID = "";

    /**
     * reveal mirrors the stored "reveal" count: revealbuy reloads it and each completed purchase
     * writes it back.
     */
    int reveal = 0,delete = 0;

    /**
     * Shows the delete dialog with only its close button wired, and creates a new BillingProcessor
     * that replaces any earlier bp.
     */
    public void deletebuy(Context context){
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, this);
        dialogrevealbuy = new Dialog(context);
        dialogrevealbuy.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogrevealbuy.setContentView(R.layout.buydelete);
        Window window = dialogrevealbuy.getWindow();
        window.setBackgroundDrawableResource(R.color.translucent_black);
        dialogrevealbuy.show();
        close = (Button) dialogrevealbuy.findViewById(R.id.backdelete);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogrevealbuy.dismiss();
            }
        });
    }

    /**
     * Must run before a purchase completes, because it sets pref, editor and reveal, which
     * onProductPurchased needs to save the new total.
     */
    public void revealbuy(Context context){
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, this);
        pref = context.getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        // Falls back to the field's current value, 0 on first use, when no count has been stored
        // yet.
        reveal = pref.getInt("reveal",reveal);
        dialogrevealbuy = new Dialog(context);
        dialogrevealbuy.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogrevealbuy.setContentView(R.layout.buyreveal);
        Window window = dialogrevealbuy.getWindow();
        window.setBackgroundDrawableResource(R.color.translucent_black);
        dialogrevealbuy.show();
        close = (Button) dialogrevealbuy.findViewById(R.id.backreveal);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogrevealbuy.dismiss();
            }
        });
        buyreveal1 = (Button)dialogrevealbuy.findViewById(R.id.buyreveal1);
        buyreveal2 = (Button)dialogrevealbuy.findViewById(R.id.buyreveal2);
        buyreveal3 = (Button)dialogrevealbuy.findViewById(R.id.buyreveal3);
        buyreveal4 = (Button)dialogrevealbuy.findViewById(R.id.buyreveal4);
        buyreveal5 = (Button)dialogrevealbuy.findViewById(R.id.buyreveal5);

        // The five buttons differ only in the pack number they store and all buy the same product
        // ID, so the pack size is decided here by checkreveal, not by the store.
        buyreveal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkreveal = 1;
                // Consumes the product before buying it again, so the same ID can be bought
                // repeatedly.
                bp.consumePurchase("android.test.purchased");

                bp.purchase(Buy.this, "android.test.purchased");
                // The dialog closes at once; the count changes later, in the purchase callback.
                dialogrevealbuy.dismiss();
            }
        });
        buyreveal2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkreveal = 2;
                bp.consumePurchase("android.test.purchased");
                bp.purchase(Buy.this, "android.test.purchased");
                dialogrevealbuy.dismiss();
            }
        });
        buyreveal3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkreveal = 3;
                bp.consumePurchase("android.test.purchased");
                bp.purchase(Buy.this, "android.test.purchased");
                dialogrevealbuy.dismiss();
            }
        });
        buyreveal4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkreveal = 4;
                bp.consumePurchase("android.test.purchased");
                bp.purchase(Buy.this, "android.test.purchased");
                dialogrevealbuy.dismiss();
            }
        });
        buyreveal5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkreveal = 5;
                bp.consumePurchase("android.test.purchased");
                bp.purchase(Buy.this, "android.test.purchased");
                dialogrevealbuy.dismiss();
            }
        });
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Adds the size of the pending pack: 1 gives 6, 2 gives 18, 3 gives 40, 4 gives 100 and 5
        // gives 300. For example, a stored count of 10 with pack 3 becomes 50 and is committed
        // under "reveal" right away.
        if (checkreveal == 1){
            reveal = reveal+6;
            editor.putInt("reveal", reveal);
            editor.commit();
        }
        if (checkreveal == 2){
            reveal = reveal+18;
            editor.putInt("reveal", reveal);
            editor.commit();
        }
        if (checkreveal == 3){
            reveal = reveal+40;
            editor.putInt("reveal", reveal);
            editor.commit();
        }
        if (checkreveal == 4){
            reveal = reveal+100;
            editor.putInt("reveal", reveal);
            editor.commit();
        }
        if (checkreveal == 5){
            reveal = reveal+300;
            editor.putInt("reveal", reveal);
            editor.commit();
        }
        // Clearing the choice means a later callback with no new tap adds nothing.
        checkreveal = 0;

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d("Resulterro", "" + errorCode);
    }

    @Override
    public void onBillingInitialized() {
        Log.d("Result =", "Initial");
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Gives the result to the billing library first, and only results it does not claim go to
        // the default handling. bp must already exist, so revealbuy or deletebuy has to have run.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
}
