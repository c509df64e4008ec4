package com.BelbeNia.carsforkidsTV.utils;

public class Utils {

    // Set these to the app's own YouTube channel and YouTube Data API key.
    public static final String CHANNEL_ID = "UCsampleChannel15";
    public static final String DEVELOPER_KEY = "sample-developer-key";
}
