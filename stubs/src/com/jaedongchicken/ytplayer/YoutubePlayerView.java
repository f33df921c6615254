/*
 * Stand-in for YoutubePlayerView (JitPack only, not served): a WebView that hosts the YouTube
 * IFrame player and hands its events to a YouTubeListener through a JavaScript bridge. Only the
 * members the app calls.
 */
package com.jaedongchicken.ytplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jaedongchicken.ytplayer.model.PlaybackQuality;
import com.jaedongchicken.ytplayer.model.YTParams;

public class YoutubePlayerView extends WebView {

    public enum STATE {UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE}

    public interface YouTubeListener {
        void onLoading();

        void onLoaded();

        void onSeekTo(int p);

        void onStateChange(STATE state);

        void onPlaybackQualityChange(PlaybackQuality quality);

        void onPlaybackRateChange(String rate);

        void onError(String error);

        void onApiChange(String api);

        void onCurrentSecond(double second);

        void onDuration(double duration);

        void onViewError(Throwable t);

        void logs(String log);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private YouTubeListener listener;
    private volatile String durationPlayed;
    private volatile String metrics;

    public YoutubePlayerView(Context context) {
        super(context);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlayerHeight(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = width * 9 / 16;
            setLayoutParams(params);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initializeWithUrl(String videoUrl, YTParams params, YouTubeListener listener) {
        this.listener = listener;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        addJavascriptInterface(new Bridge(), "Bridge");
        listener.onLoading();
        String videoId = videoIdOf(videoUrl);
        String html = "<html><body style='margin:0'><div id='player'></div>"
                + "<script src='https://www.youtube.com/iframe_api'></script><script>"
                + "var player;function onYouTubeIframeAPIReady(){player=new YT.Player('player',{width:'100%',height:'100%',"
                + "videoId:'" + videoId + "',playerVars:" + params.toPlayerVars() + ",events:{"
                + "onReady:function(){Bridge.loaded();setInterval(function(){Bridge.second(player.getCurrentTime());},1000);},"
                + "onStateChange:function(e){Bridge.state(e.data);},"
                + "onPlaybackQualityChange:function(e){Bridge.quality(e.data);},"
                + "onPlaybackRateChange:function(e){Bridge.rate(''+e.data);},"
                + "onError:function(e){Bridge.error(''+e.data);},"
                + "onApiChange:function(){Bridge.api('');}}});}"
                + "</script></body></html>";
        loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
    }

    public String getDurationPlayed() {
        return durationPlayed;
    }

    /** Asks the player for its statistics; getMetrics returns them once they arrived. */
    public void returnMetrics() {
        evaluateJavascript("Bridge.metrics(JSON.stringify({quality:player.getPlaybackQuality(),"
                + "fraction:player.getVideoLoadedFraction(),duration:player.getDuration()}));", null);
    }

    public String getMetrics() {
        return metrics;
    }

    public void stopVideo() {
        evaluateJavascript("player.stopVideo();", null);
    }

    public void selectHighestQuality() {
        evaluateJavascript("var q=player.getAvailableQualityLevels();if(q.length>0)player.setPlaybackQuality(q[0]);", null);
    }

    public void enableNerdsStats() {
        evaluateJavascript("player.getIframe().focus();", null);
    }

    private static String videoIdOf(String url) {
        int index = url.indexOf("v=");
        String id = index >= 0 ? url.substring(index + 2) : url.substring(url.lastIndexOf('/') + 1);
        int end = id.indexOf('&');
        return end >= 0 ? id.substring(0, end) : id;
    }

    private class Bridge {
        @JavascriptInterface
        public void loaded() {
            mainHandler.post(() -> listener.onLoaded());
        }

        @JavascriptInterface
        public void state(int code) {
            STATE state;
            switch (code) {
                case -1: state = STATE.UNSTARTED; break;
                case 0: state = STATE.ENDED; break;
                case 1: state = STATE.PLAYING; break;
                case 2: state = STATE.PAUSED; break;
                case 3: state = STATE.BUFFERING; break;
                case 5: state = STATE.CUED; break;
                default: state = STATE.NONE;
            }
            mainHandler.post(() -> listener.onStateChange(state));
        }

        @JavascriptInterface
        public void quality(String name) {
            mainHandler.post(() -> listener.onPlaybackQualityChange(PlaybackQuality.fromName(name)));
        }

        @JavascriptInterface
        public void rate(String rate) {
            mainHandler.post(() -> listener.onPlaybackRateChange(rate));
        }

        @JavascriptInterface
        public void error(String error) {
            mainHandler.post(() -> listener.onError(error));
        }

        @JavascriptInterface
        public void api(String api) {
            mainHandler.post(() -> listener.onApiChange(api));
        }

        @JavascriptInterface
        public void second(double second) {
            durationPlayed = String.valueOf(second);
            mainHandler.post(() -> listener.onCurrentSecond(second));
        }

        @JavascriptInterface
        public void metrics(String json) {
            metrics = json;
        }
    }
}
