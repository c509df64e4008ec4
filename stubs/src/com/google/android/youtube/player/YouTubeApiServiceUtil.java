// Stand-in for the YouTube Android Player API's check (a host service): it asks the device.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class YouTubeApiServiceUtil {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager()
                    .getPackageInfo(YOUTUBE_PACKAGE, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
        if (!info.applicationInfo.enabled) {
            return YouTubeInitializationResult.SERVICE_DISABLED;
        }
        // Any signature passes here; the real check also verifies the YouTube app's signature and
        // version.
        if (info.signatures == null || info.signatures.length == 0) {
            return YouTubeInitializationResult.SERVICE_INVALID;
        }
        return YouTubeInitializationResult.SUCCESS;
    }
}
