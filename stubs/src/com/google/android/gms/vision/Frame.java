// Stand-in for Play services vision's Frame (play-services-vision is not served): the image a detector reads.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public static class Builder {
        private final Frame mFrame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            mFrame.mBitmap = bitmap;
            return this;
        }

        public Frame build() {
            return mFrame;
        }
    }
}
