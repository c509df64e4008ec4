/*
 * Mirrors a video list reply as nested Item, Id and Snippet objects; getVideoId and getTitle read
 * through them and throw NullPointerException when id or snippet is absent.
 */
package com.BelbeNia.carsforkidsTV.models;

public class Mvideos {

    private Item[] items;

    public Item[] getItems() {
        return items;
    }

    public static class Item {
        private Id id;
        private Snippet snippet;

        public String getVideoId() {
            return id.videoId;
        }

        public String getTitle() {
            return snippet.title;
        }
    }

    static class Id {
        private String videoId;
    }

    static class Snippet {
        private String title;
    }
}
