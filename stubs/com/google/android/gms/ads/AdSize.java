// Stand-in for the Google Mobile Ads SDK class of this name (com.google.android.gms.ads.AdSize).
// The SDK is not served here; only the banner size the app uses is declared.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int m_width;
    private final int m_height;

    public AdSize(int width, int height) {
        m_width = width;
        m_height = height;
    }
}
