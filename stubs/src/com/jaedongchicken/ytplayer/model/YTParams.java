/*
 * Stand-in for YTParams of YoutubePlayerView (JitPack only, not served): the player variables
 * the app sets, given to the IFrame player as playerVars.
 */
package com.jaedongchicken.ytplayer.model;

public class YTParams {

    private int autoplay;
    private int enablejsapi;
    private int mute;

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public void setEnablejsapi(int enablejsapi) {
        this.enablejsapi = enablejsapi;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public String toPlayerVars() {
        return "{autoplay:" + autoplay + ",enablejsapi:" + enablejsapi + ",mute:" + mute + ",playsinline:1}";
    }
}
