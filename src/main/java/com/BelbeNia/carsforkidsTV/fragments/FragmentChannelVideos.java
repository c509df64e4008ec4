/*
 * Requests the channel's video list from the YouTube Data API with Retrofit once the hosting
 * activity exists, lists each returned item's title, and opens the standalone player for a tapped
 * row. The items array from the reply is kept in a field, and a row's position indexes it directly
 * because the titles are added in the array's order.
 */
package com.BelbeNia.carsforkidsTV.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.BelbeNia.carsforkidsTV.models.Mvideos;
import com.BelbeNia.carsforkidsTV.models.RestApi;
import com.BelbeNia.carsforkidsTV.utils.Utils;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The channel's videos, newest first, by title. A tap plays the video in the YouTube player. */
public class FragmentChannelVideos extends ListFragment {
    private Mvideos.Item[] items;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initVideos();
    }

    private void initVideos() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every request and reply made through this
        // client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.googleapis.com/youtube/v3/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build();

        RestApi services = retrofit.create(RestApi.class);
        Call<Mvideos> calls = services.getJSONVideos(Utils.CHANNEL_ID, Utils.DEVELOPER_KEY);
        calls.enqueue(new Callback<Mvideos>() {
            @Override
            public void onResponse(Call<Mvideos> call, Response<Mvideos> response) {
                // isAdded drops a reply that arrives after the fragment has left its activity,
                // when getActivity would be null; a non-2xx status also leaves the list without an
                // adapter.
                if (!isAdded() || !response.isSuccessful()) {
                    return;
                }
                items = response.body().getItems();
                ArrayList<String> titles = new ArrayList<>();
                for (Mvideos.Item item : items) {
                    titles.add(item.getTitle());
                }
                setListAdapter(new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_list_item_1, titles));
            }

            // Failures are ignored, so the list never gets an adapter.
            @Override
            public void onFailure(Call<Mvideos> call, Throwable t) {
            }
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Rows exist only after a successful reply has set items, so the array is filled whenever
        // a tap arrives here.
        startActivity(YouTubeStandalonePlayer.createVideoIntent(getActivity(),
                Utils.DEVELOPER_KEY, items[position].getVideoId()));
    }
}
