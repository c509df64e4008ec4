/*
 * One entry with a name and a link, filled only by reflection.
 */
package com.BelbeNia.carsforkidsTV.models;

public class Devdata {

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
