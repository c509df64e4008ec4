/*
 * Hosts the main screen: a toolbar, a FragmentChannelVideos fragment in fragment_container, and
 * two AdMob ads. Their unit IDs come from the same REST ad-settings call that ClosedActivity uses.
 * On create it checks the YouTube player service and can offer a recovery dialog; the dialog's
 * result recreates the activity. The banner loads into lineBanner, and the interstitial is shown
 * as soon as it loads. The options menu opens MoreAppActivity, and Back opens ClosedActivity
 * instead of leaving.
 */
package com.BelbeNia.carsforkidsTV.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.BelbeNia.carsforkidsTV.R;
import com.BelbeNia.carsforkidsTV.fragments.FragmentChannelVideos;
import com.BelbeNia.carsforkidsTV.models.ApiClient;
import com.BelbeNia.carsforkidsTV.models.Madsdata;
import com.BelbeNia.carsforkidsTV.models.RestApi;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code that ties the YouTube recovery dialog to onActivityResult; both places must use
     * the same value.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private FrameLayout frmLayoutList;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    private String banner, inters;
    private InterstitialAd interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setIcon(R.mipmap.ic_launcher); //mipmap ikon
            getSupportActionBar().setTitle(R.string.app_name); //nama app pakai String taruh strings.xml
        }
        frmLayoutList = findViewById(R.id.fragment_container);

        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // A new fragment replaces the container's content each time onCreate runs, including after
        // recreate().
        mFragmentTransaction.replace(
                R.id.fragment_container,
                new FragmentChannelVideos()).commit();
        checkYouTubeApi();
        initData();
    }

    /**
     * Fetches ad unit IDs asynchronously; both ads are set up only in the success callback, once
     * banner and inters hold values. A null body or a failure leaves both ads unset.
     */
    private void initData() {
        RestApi service = ApiClient.getClient().create(RestApi.class);
        Call<Madsdata> call = service.getJSONAdsdata();
        call.enqueue(new Callback<Madsdata>() {
            @Override
            public void onResponse(Call<Madsdata> call, Response<Madsdata> response) {
                if (response.body() == null) {
                    return;
                }
                banner = response.body().getAdsdata().getBanner();
                inters = response.body().getAdsdata().getInters();
                setAdBanner();
                setInters();
            }

            @Override
            public void onFailure(Call<Madsdata> call, Throwable t) {

            }
        });
    }

    /**
     * Loads an interstitial and shows it from onAdLoaded, so it appears as soon as loading
     * finishes, with no user action needed.
     */
    private void setInters() {
        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(inters);
        AdRequest adRequestInters = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInters);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded is checked again before show so that show is only called on a loaded
                // ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }


            }

        });

    }

    /**
     * Adds a standard-size banner AdView to lineBanner, which must be a RelativeLayout for the
     * cast to succeed.
     */
    private void setAdBanner() {
        final View adContainer = findViewById(R.id.lineBanner);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(banner);
        ((RelativeLayout) adContainer).addView(adView);
        AdRequest adRequestBanner = new AdRequest.Builder().
                build();
        adView.loadAd(adRequestBanner);

    }

    /**
     * The user-recoverable case is tested first, so a recoverable failure gets the dialog and only
     * other non-SUCCESS results get a toast. Example: a result that is neither SUCCESS nor
     * recoverable has its toString inserted into error_player by String.format and is shown for
     * LENGTH_LONG.
     */
    private void checkYouTubeApi() {
        YouTubeInitializationResult errorReason =
                YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else if (errorReason != YouTubeInitializationResult.SUCCESS) {
            String errorMessage =
                    String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for this request triggers recreate, which reruns onCreate and so repeats
        // the YouTube check and the ad fetch.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if user performed a recovery action
            recreate();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.moreapp:
                Intent i = new Intent(MainActivity.this, MoreAppActivity.class);
                startActivity(i);
                break;
        }
        // true is returned for every item, matched or not, so each selection is reported as
        // handled.
        return true;
    }

    @Override
    public void onBackPressed() {
      // super.onBackPressed is not called, so Back does not finish this activity; it stacks
      // ClosedActivity on top, and that screen's start button ends the task.
      Intent i = new Intent(MainActivity.this, ClosedActivity.class);
      startActivity(i);
    }

}
