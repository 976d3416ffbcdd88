// Stand-in for the Google Mobile Ads SDK class of this name (com.google.android.gms.ads.AdView).
// The SDK is not served here and no ad service exists: this banner view shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner view. As a FrameLayout without children it measures to zero when wrapped, so it
 * takes no room where no fixed slot is reserved for it.
 */
public class AdView extends FrameLayout {
    private AdSize m_adSize;
    private String m_adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        m_adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    /**
     * There is no ad service, so nothing is requested and nothing is shown.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
