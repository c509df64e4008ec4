/*
 * Holds URL constants: BASE_URL is the Retrofit base, and DEV_URL and ADS_URL are paths RestApi
 * resolves against it.
 */
package com.BelbeNia.carsforkidsTV.models;

import java.io.Serializable;

public class Config implements Serializable {
    private static final long serialVersionUID = 1L;

    public final static String BASE_URL = "https://apphost.example/adminpanel/allinone/app/";
    public final static String DEV_URL = "dev/sampledev15";
    public final static String ADS_URL = "ads/sampledev15";
}
