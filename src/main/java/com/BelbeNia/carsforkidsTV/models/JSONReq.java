/*
 * Gson-filled response of getJSONDevdata, exposing the devdata array read-only.
 */
package com.BelbeNia.carsforkidsTV.models;

public class JSONReq {

    public Devdata[] getDevdata() {
        return devdata;
    }

    private Devdata[] devdata;
}
