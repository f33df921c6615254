/*
 * Shows the YouTube player view in its own screen and hands the activity and view to the running
 * test through YouTubeTestExecutorHolder, where the test polls for them.
 */
package com.jalririx.video_test;

import android.app.Activity;
import android.os.Bundle;

import com.elvevia.datumcommon.R;

import com.jaedongchicken.ytplayer.YoutubePlayerView;

public class YouTubeTestActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_youtube_test);

        YoutubePlayerView youtubePlayerView = findViewById(R.id.youtubePlayerView);

        YouTubeTestExecutorHolder.youTubeActivity = this;
        YouTubeTestExecutorHolder.youtubePlayerView = youtubePlayerView;
    }

    @Override
    public void onDestroy() {
        // Clearing the flag makes the test's wait loop cancel the task on its next one-second
        // check.
        YouTubeTestExecutorHolder.actRunning = false;
        YouTubeTestExecutorHolder.youTubeActivity = null;
        YouTubeTestExecutorHolder.youtubePlayerView = null;
        super.onDestroy();
    }
}
