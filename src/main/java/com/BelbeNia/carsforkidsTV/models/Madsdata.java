/*
 * Wraps a single Adsdata, likewise filled only by reflection.
 */
package com.BelbeNia.carsforkidsTV.models;

public class Madsdata {

    private Adsdata adsdata;

    public Adsdata getAdsdata() {
        return adsdata;
    }
}
