// Stand-in for the mobile ads interstitial (an ad service, not rebuilt): loaded once requested,
// showing it only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class g {
    public final State a = new State();

    public g(Context context) {
    }

    public void a(String unitId) {
    }

    public void a(c_2 request) {
        a.loaded = true;
    }

    public void a() {
        Log.i("Ads", "interstitial shown");
    }

    public static class State {
        boolean loaded;

        public boolean a() {
            return loaded;
        }
    }
}
