/*
 * Response body of getJSONDevurl; Gson fills devurl from the matching JSON key.
 */
package com.BelbeNia.carsforkidsTV.models;

public class Mdevurl {

    private String devurl;

    public String getDevurl() {
        return devurl;
    }

    public void setDevurl(String devurl) {
        this.devurl = devurl;
    }
}
