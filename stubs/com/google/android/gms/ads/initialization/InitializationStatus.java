// Stand-in for the Google Mobile Ads SDK interface of this name
// (com.google.android.gms.ads.initialization.InitializationStatus). The SDK is not served here;
// the status carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
