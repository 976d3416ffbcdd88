// Stand-in for the Google Mobile Ads SDK interface of this name
// (com.google.android.gms.ads.initialization.OnInitializationCompleteListener). The SDK is not
// served here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
