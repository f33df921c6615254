/*
 * Maps ExoPlayer playback states onto VideoPlayerImpl callbacks for its owning player.
 */
package OKL;

import com.google.android.exoplayer2.Player;

public final class PlaybackStateListener implements Player.Listener {
    final VideoPlayerImpl owner;

    PlaybackStateListener(VideoPlayerImpl videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // States 1 (idle) and 4 (ended) both reach onIdle; 2 (buffering) calls onStalled, 3
        // (ready) calls onFirstFrame, and any other value does nothing.
        if (i != 1) {
            if (i == 2) {
                VideoPlayerImpl.onStalled(this.owner);
                return;
            } else if (i == 3) {
                VideoPlayerImpl.onFirstFrame(this.owner);
                return;
            } else if (i != 4) {
                return;
            }
        }
        VideoPlayerImpl.onIdle(this.owner);
    }
}
