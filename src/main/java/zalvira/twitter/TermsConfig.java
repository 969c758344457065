/*
 * Holds the app name copied at startup and reads whether ads show from a boolean resource.
 */
package zalvira.twitter;

import android.content.Context;

import fatafatview.prank.R;

public final class TermsConfig {
    public static String appName = "";

    public static boolean shouldShowAd(Context context) {
        return context.getResources().getBoolean(R.bool.show_ads);
    }
}
