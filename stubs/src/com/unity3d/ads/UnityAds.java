// Stand-in for Unity Ads (an ad service, not served here): initialize with a game id makes an ad
// ready on the main looper and tells the listener; show puts up a plain dialog.
package com.unity3d.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT }

    private static boolean ready;

    public static boolean isReady() {
        return ready;
    }

    public static void initialize(Activity activity, final String gameId,
                                  final IUnityAdsListener listener) {
        if (gameId == null || gameId.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onUnityAdsReady(gameId);
            }
        });
    }

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Unity ad")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
