/*
 * Retrofit endpoints: each returns an unexecuted Call whose body Gson maps to the named model.
 */
package com.BelbeNia.carsforkidsTV.models;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RestApi {

    @GET(Config.DEV_URL)
    Call<Mdevurl> getJSONDevurl();

    @GET("index.php")
    Call<JSONReq> getJSONDevdata(@Query("id") String id);

    @GET(Config.ADS_URL)
    Call<Madsdata> getJSONAdsdata();

    /**
     * Fixed query parameters here are sent together with the channelId and key values.
     */
    @GET("search?part=snippet&order=date&type=video&maxResults=50")
    Call<Mvideos> getJSONVideos(@Query("channelId") String channelId, @Query("key") String key);


}
