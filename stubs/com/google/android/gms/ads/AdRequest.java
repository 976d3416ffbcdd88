// Stand-in for the Google Mobile Ads SDK class of this name (com.google.android.gms.ads.AdRequest).
// The SDK is not served here; a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
