/*
 * Holds the banner, inters and unityads strings; with no setters or constructor, only reflection,
 * as a JSON binder uses, can fill them.
 */
package com.BelbeNia.carsforkidsTV.models;

public class Adsdata {

    private String banner;
    private String inters;
    private String unityads;

    public String getBanner() {
        return banner;
    }

    public String getInters() {
        return inters;
    }

    public String getUnityads() {
        return unityads;
    }
}
