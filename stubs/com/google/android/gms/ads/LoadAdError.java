// Stand-in for the Google Mobile Ads SDK class of this name (com.google.android.gms.ads.LoadAdError).
// The SDK is not served here; the stand-in loaders report this error because there is no ad service.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int m_code;
    private final String m_message;

    public LoadAdError(int code, String message) {
        m_code = code;
        m_message = message;
    }

    public int getCode() {
        return m_code;
    }

    public String getMessage() {
        return m_message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + m_code + ", " + m_message + ")";
    }
}
