/*
 * Shows a closing screen with a spinner, then after five seconds reveals a start button, a gift
 * image and gift text. The start button closes this activity and the ones beneath it in the task.
 * At the same time it fetches ad settings through the shared REST client. On success, the banner
 * ID feeds a medium-rectangle AdMob banner and the Unity Ads ID is kept for gift(). The timer and
 * the banner load callbacks both change the visibility of the spinner, label and banner.
 */
package com.BelbeNia.carsforkidsTV.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BelbeNia.carsforkidsTV.R;
import com.BelbeNia.carsforkidsTV.models.ApiClient;
import com.BelbeNia.carsforkidsTV.models.Madsdata;
import com.BelbeNia.carsforkidsTV.models.RestApi;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.unity.IUnityAdsUnityListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClosedActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    ImageView imgbutton;
    TextView textView,textGift;
    private String banner, inters, unityads;
    ProgressBar progressBar;
    ImageButton start;
    /**
     * Listener handed to UnityAds.initialize in gift(); all five callbacks are empty, so
     * readiness, finish and errors get no reaction here.
     */
    private IUnityAdsListener unityAdsListener = new IUnityAdsUnityListener() {
        @Override
        public void onUnityAdsInitiatePurchase(String s) {

        }

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closed);
        imgbutton = findViewById(R.id.gift_img);
        textView = findViewById(R.id.textView);
        textGift = findViewById(R.id.textGift);
        start = findViewById(R.id.start);
        progressBar = findViewById(R.id.progressBar1);
        // The Handler is created on the main thread in onCreate, so the reveal runs on the UI
        // thread 5000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
                textGift.setVisibility(View.VISIBLE);
                imgbutton.setVisibility(View.VISIBLE);
                // method to be executed after 5 sec
            }
        }, 5000);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity, such as MainActivity, which opens this screen.
                ActivityCompat.finishAffinity(ClosedActivity.this);

            }
        });
        initAd();

    }
    /**
     * Requests ad settings asynchronously; a null body or a failed call leaves banner, inters and
     * unityads null and sets up no ad.
     */
    private void initAd() {
        RestApi service = ApiClient.getClient().create(RestApi.class);
        Call<Madsdata> call = service.getJSONAdsdata();
        call.enqueue(new Callback<Madsdata>() {
            @Override
            public void onResponse(Call<Madsdata> call, Response<Madsdata> response) {
                if (response.body() == null) {
                    return;
                }
                // All three fields are assigned before setAdBanner runs, because it reads banner
                // when it builds the AdView.
                banner = response.body().getAdsdata().getBanner();
                inters = response.body().getAdsdata().getInters();
                unityads = response.body().getAdsdata().getUnityads();
                setAdBanner();
                SetUnityads();

            }
            @Override
            public void onFailure(Call<Madsdata> call, Throwable t) {
            }
        });
    }
    private void SetUnityads() {
    }
    /**
     * Builds a medium-rectangle AdView with the fetched unit ID and adds it to adBannerView, which
     * must be a RelativeLayout for the cast to succeed.
     */
    private void setAdBanner() {
        View adContainer = findViewById(R.id.adBannerView);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(banner);
        ((RelativeLayout) adContainer).addView(adView);
        // Initiate a generic request to load it with an ad
        AdRequest adRequestBanner = new AdRequest.Builder().
                build();
        adView.loadAd(adRequestBanner);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // On a failed load the banner, its label and the spinner are all hidden, so no
                // empty ad frame stays on screen.
                adView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // A successful load shows the banner and its label; the spinner is left to the
                // five-second timer.
                adView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows a Unity ad when one is ready; otherwise it only initializes Unity Ads with the fetched
     * ID, so a later call is needed to show one. unityads is set only after initAd's response, so
     * before that the ID passed is null.
     */
    public void gift(View v){
        if (UnityAds.isReady()) {
            UnityAds.show(ClosedActivity.this);
        } else {
            UnityAds.initialize(ClosedActivity.this,
                    unityads, unityAdsListener);
        }
    }
}
