/* Stand-in for Google Mobile Ads, which is not here: there is no ad server to set up. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
