// Stand-in for the mobile ads interstitial (an ad service, not rebuilt): loaded once requested,
// showing it only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the library's loadAd throws if this was never set.
     */
    public void setAdUnitId(String unitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Ads", "interstitial shown");
    }
}
