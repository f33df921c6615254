// Stand-in for qreader's QREader (qreader is not served): shows the camera preview on a SurfaceView and decodes
// each preview frame with ZXing's QRCodeReader on a worker thread, handing the text of a QR code to the listener.
package github.nisrulz.qreader;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QREader {
    public static final int BACK_CAM = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int FRONT_CAM = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private final QRDataListener mListener;
    private final int mFacing;
    private final boolean mAutofocus;
    private Camera mCamera;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private boolean mDecoding;

    private QREader(Builder builder) {
        mListener = builder.listener;
        mFacing = builder.facing;
        mAutofocus = builder.autofocus;
    }

    /** Opens the camera, previews on the view and decodes frames until releaseAndCleanup. */
    public void initAndStart(final SurfaceView surfaceView) {
        SurfaceHolder holder = surfaceView.getHolder();
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            start(holder);
        } else {
            holder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder h) {
                    h.removeCallback(this);
                    start(h);
                }

                @Override
                public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder h) {
                    releaseAndCleanup();
                }
            });
        }
    }

    public synchronized void releaseAndCleanup() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        if (mDecodeThread != null) {
            mDecodeThread.quit();
            mDecodeThread = null;
        }
    }

    private synchronized void start(SurfaceHolder holder) {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(cameraId());
            mCamera.setPreviewDisplay(holder);
            if (mAutofocus) {
                Camera.Parameters p = mCamera.getParameters();
                if (p.getSupportedFocusModes() != null
                        && p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    mCamera.setParameters(p);
                }
            }
        } catch (Exception e) {
            releaseAndCleanup();
            return;
        }
        mDecodeThread = new HandlerThread("QREader");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        final Camera.Size size = mCamera.getParameters().getPreviewSize();
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // one frame at a time; frames that arrive while one is decoded are dropped
                if (mDecoding || data == null || size == null) {
                    return;
                }
                mDecoding = true;
                mDecodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String text = decode(data, size.width, size.height);
                        mDecoding = false;
                        if (text != null) {
                            mListener.onDetected(text);
                        }
                    }
                });
            }
        });
        mCamera.startPreview();
    }

    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                return i;
            }
        }
        return 0;
    }

    /** Decodes an NV21 preview frame (luminance plane first); null when it holds no QR code. */
    static String decode(byte[] nv21, int width, int height) {
        try {
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    public static class Builder {
        private final QRDataListener listener;
        private int facing = BACK_CAM;
        private boolean autofocus;

        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.listener = listener;
        }

        public Builder facing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder enableAutofocus(boolean autofocus) {
            this.autofocus = autofocus;
            return this;
        }

        /** The preview takes the camera's own size; the view's size is not needed. */
        public Builder height(int height) {
            return this;
        }

        /**
         * Ignored like height, whereas qreader hands both to its camera source as the requested
         * preview size.
         */
        public Builder width(int width) {
            return this;
        }

        public QREader build() {
            return new QREader(this);
        }
    }
}
