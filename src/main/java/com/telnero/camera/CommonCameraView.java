/*
 * Wraps the deprecated android.hardware.Camera in a SurfaceView whose surface callbacks drive the
 * camera's life: it is opened and configured in surfaceCreated and released in surfaceDestroyed.
 * The preview size is picked by matching the screen's aspect ratio. The view receives every
 * preview frame itself and passes only some of them to the frame listener. Zoom and torch calls
 * act on the open camera and return early while none is open. Set the size listener before the
 * surface is created, because the size is reported only at that point.
 */
package com.telnero.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * Camera preview in portrait. Reports the preview size once the camera is open (null when it
 * cannot be opened, e.g. no permission) and hands NV21 preview frames to a listener, at most one
 * per frameInterval ms.
 */
@SuppressWarnings("deprecation")
public class CommonCameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface CameraSizeListener {
        void setCameraSize(int[] cameraSizeArray);
    }

    public interface PreviewFrameListener {
        void setPreviewFrame(byte[] data);
    }

    private final int screenWidth;
    private final int screenHeight;
    private final int frameInterval;
    private final int cameraId;
    private Camera camera;
    /**
     * Time in ms of the last frame handed on. Because it starts at 0, the first frame always
     * passes.
     */
    private long lastFrameTime;
    private CameraSizeListener sizeListener;
    private PreviewFrameListener frameListener;

    /**
     * @param frameInterval least time between two frames handed on, in ms
     * @param cameraId      0 for the back camera
     */
    public CommonCameraView(Context context, int screenWidth, int screenHeight, int frameInterval, int cameraId) {
        super(context);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.frameInterval = frameInterval;
        this.cameraId = cameraId;
        // This registration is the only thing that opens the camera and releases it, in step with
        // the surface.
        getHolder().addCallback(this);
    }

    public void setOnCameraSizeListener(CameraSizeListener listener) {
        this.sizeListener = listener;
    }

    public void setOnPreviewFrameListener(PreviewFrameListener listener) {
        this.frameListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters params = camera.getParameters();
            Camera.Size size = bestSize(params.getSupportedPreviewSizes());
            if (size != null) {
                params.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
            // Turns only the on-screen preview upright in portrait. The bytes given to
            // onPreviewFrame keep the sensor's landscape layout.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            // The size is read back from the camera, so the report stays correct even when
            // bestSize returned null and the camera's default size was kept.
            Camera.Size preview = camera.getParameters().getPreviewSize();
            if (sizeListener != null) {
                sizeListener.setCameraSize(new int[]{preview.width, preview.height});
            }
        } catch (Exception e) {
            Log.e("CommonCameraView", "camera open failed", e);
            // Frees a camera that opened but failed later in setup, so a later surfaceCreated can
            // open it again.
            release();
            if (sizeListener != null) {
                sizeListener.setCameraSize(null);
            }
        }
    }

    /** The preview size whose landscape aspect is closest to the screen's. */
    private Camera.Size bestSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // The screen's ratio of long side to short side. Math.max(1, …) guards against dividing by
        // zero before sizes are known. A 1080×2340 screen gives about 2.17, so a 2160×1080 preview
        // (2.0) beats 1920×1080 (1.78).
        float target = (float) Math.max(screenWidth, screenHeight) / Math.max(1, Math.min(screenWidth, screenHeight));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - target);
            // On a tie the wider size wins. Before a tie can occur, an earlier size has already
            // been taken as best.
            if (diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void release() {
        if (camera != null) {
            // The callback is cleared before the preview stops, so no frame reaches onPreviewFrame
            // during teardown. Setting camera to null makes the zoom and flash calls return early
            // and makes a second release do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        long now = System.currentTimeMillis();
        // Frames that come less than frameInterval ms after the last one handed on are dropped.
        // With 500 ms, frames at 0, 300 and 600 ms pass at 0 and at 600.
        if (frameListener != null && now - lastFrameTime >= frameInterval) {
            lastFrameTime = now;
            frameListener.setPreviewFrame(data);
        }
    }

    /** Zoom to 1 + seekNumber / 10 times, as far as the camera allows. */
    public void setSeekNumber(int seekNumber) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (!params.isZoomSupported() || params.getZoomRatios() == null) {
            return;
        }
        // Zoom ratios are in hundredths, so seekNumber 5 asks for 150, that is 1.5 times.
        int wanted = 100 + seekNumber * 10;
        List<Integer> ratios = params.getZoomRatios();
        int zoom = 0;
        // Stops at the first index whose ratio reaches the wanted value, and never goes past
        // getMaxZoom or the last ratio. With ratios 100, 120, 150, 200 and wanted 150, the index
        // is 2.
        while (zoom < params.getMaxZoom() && zoom + 1 < ratios.size() && ratios.get(zoom) < wanted) {
            zoom++;
        }
        params.setZoom(zoom);
        camera.setParameters(params);
    }

    /**
     * Flash mode 3 turns the torch on, any other mode turns it off. False when the camera has no
     * torch.
     */
    public boolean alterFlash(int mode) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters params = camera.getParameters();
        List<String> modes = params.getSupportedFlashModes();
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return false;
        }
        params.setFlashMode(mode == 3 ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
        return true;
    }
}
