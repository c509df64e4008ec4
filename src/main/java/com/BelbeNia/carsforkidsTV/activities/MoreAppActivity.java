/*
 * Lists other apps in a three-column grid using a two-step fetch. The shared REST client first
 * returns a developer ID, which is stored in devid. Only then does initRv build a second Retrofit
 * client on a dev/ base path and request that developer's entries. Those entries go to
 * MoreAppAdapter. A circular progress bar shows from onCreate until the second response arrives.
 */
package com.BelbeNia.carsforkidsTV.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.BelbeNia.carsforkidsTV.R;
import com.BelbeNia.carsforkidsTV.adapters.MoreAppAdapter;
import com.BelbeNia.carsforkidsTV.models.ApiClient;
import com.BelbeNia.carsforkidsTV.models.Devdata;
import com.BelbeNia.carsforkidsTV.models.JSONReq;
import com.BelbeNia.carsforkidsTV.models.Mdevurl;
import com.BelbeNia.carsforkidsTV.models.RestApi;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MoreAppActivity extends AppCompatActivity {
    /**
     * Set by initCek's response and read by initRv, so initRv must run after that response.
     */
    private String devid;
    private RecyclerView rvMore;
    private CircleProgressBar mPrgLoading;
    private MoreAppAdapter moreAppAdapter;
    private ArrayList<Devdata> data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        rvMore = findViewById(R.id.rvMore);
        mPrgLoading = findViewById(R.id.prgLoading);
        rvMore.setHasFixedSize(true);
        // Three columns per row; items fill left to right before wrapping.
        RecyclerView.LayoutManager rlm = new GridLayoutManager(getApplicationContext(), 3);
        rvMore.setLayoutManager(rlm);
        mPrgLoading.setColorSchemeResources(R.color.orange, R.color.green,
                R.color.blue, R.color.red);
        mPrgLoading.setVisibility(View.VISIBLE);
        initCek();
    }

    /**
     * A null body or a failed call stops here, so initRv does not run and the progress bar stays
     * visible.
     */
    private void initCek() {

        RestApi service = ApiClient.getClient().create(RestApi.class);
        Call<Mdevurl> call = service.getJSONDevurl();

        call.enqueue(new Callback<Mdevurl>() {
            @Override
            public void onResponse(Call<Mdevurl> call, Response<Mdevurl> response) {
                if (response.body() == null) {
                    return;
                }
                devid = response.body().getDevurl();
                initRv();

            }

            @Override
            public void onFailure(Call<Mdevurl> call, Throwable t) {

            }
        });

    }

    private void initRv() {
        // BODY level makes this client log full request and response bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);


        // String.replace swaps every occurrence of "app/"; in this URL only the final path segment
        // matches, so the base path ends in dev/ instead of app/.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://apps.example/adminpanel/allinone/app/".replace("app/","dev/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build();

        RestApi services = retrofit.create(RestApi.class);
        Call<JSONReq> calls = services.getJSONDevdata(devid);
        calls.enqueue(new Callback<JSONReq>() {
            @Override
            public void onResponse(Call<JSONReq> call, Response<JSONReq> response) {

                // Hidden as soon as any response arrives and before the body is checked, so a null
                // body leaves an empty grid with no spinner.
                mPrgLoading.setVisibility(View.GONE);
                JSONReq jsonReq = response.body();
                if (jsonReq == null || jsonReq.getDevdata() == null) {
                    return;
                }
                // The array from getDevdata is copied into a new ArrayList for the adapter, which
                // is built with the application context.
                data = new ArrayList<>(Arrays.asList(jsonReq.getDevdata()));
                moreAppAdapter = new MoreAppAdapter(data, getApplicationContext());
                rvMore.setAdapter(moreAppAdapter);

            }

            @Override
            public void onFailure(Call<JSONReq> call, Throwable t) {

            }


        });

    }
}
