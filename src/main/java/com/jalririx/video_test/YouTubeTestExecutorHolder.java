/*
 * Static fields shared by the test thread and YouTubeTestActivity: whether the player screen runs,
 * the activity and its view.
 */
package com.jalririx.video_test;

import android.app.Activity;

import com.jaedongchicken.ytplayer.YoutubePlayerView;

public class YouTubeTestExecutorHolder {
    public static boolean actRunning = false;
    public static Activity youTubeActivity = null;
    public static YoutubePlayerView youtubePlayerView = null;
}
