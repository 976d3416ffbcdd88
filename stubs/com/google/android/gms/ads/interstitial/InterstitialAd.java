// Stand-in for the Google Mobile Ads SDK class of this name
// (com.google.android.gms.ads.interstitial.InterstitialAd). The SDK is not served here and there is
// no ad service, so no interstitial ever loads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** The SDK's "no fill" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Always fails: the callback's onAdFailedToLoad runs right away, on the calling thread, so a
     * caller that showed a progress indicator before loading hides it again.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        if (loadCallback != null) {
            loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad service"));
        }
    }

    public abstract void show(Activity activity);
}
