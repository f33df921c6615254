/*
 * Stand-in for PlaybackQuality of YoutubePlayerView (JitPack only, not served): the IFrame API's
 * quality names and the resolution each stands for.
 */
package com.jaedongchicken.ytplayer.model;

public enum PlaybackQuality {
    SMALL("small", "240p"),
    MEDIUM("medium", "360p"),
    LARGE("large", "480p"),
    HD720("hd720", "720p"),
    HD1080("hd1080", "1080p"),
    HIGHRES("highres", "highres"),
    DEFAULT("default", "auto"),
    UNKNOWN("unknown", "unknown");

    private final String name;
    private final String resolution;

    PlaybackQuality(String name, String resolution) {
        this.name = name;
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }

    public static PlaybackQuality fromName(String name) {
        for (PlaybackQuality quality : values()) {
            if (quality.name.equals(name)) {
                return quality;
            }
        }
        return UNKNOWN;
    }
}
