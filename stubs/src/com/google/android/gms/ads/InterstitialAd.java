// Stand-in for AdMob's InterstitialAd (an ad service): loads with a unit id; shows as a dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() { };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = adUnitId != null && !adUnitId.isEmpty();
                if (loaded) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows a dialog and never calls onAdOpened or onAdClosed, unlike AdMob, whose full-screen ad
     * reports both.
     */
    public void show() {
        new AlertDialog.Builder(context).setMessage("Interstitial ad " + adUnitId)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
