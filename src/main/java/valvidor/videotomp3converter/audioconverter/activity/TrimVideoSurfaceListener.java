/*
 * Attaches and detaches the SurfaceView's holder as the player's display as the surface comes and
 * goes.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.SurfaceHolder;

/**
 * Shows the player's picture on the SurfaceView once its surface exists.
 */
final class TrimVideoSurfaceListener implements SurfaceHolder.Callback {
    final TrimVideo trimVideo;

    TrimVideoSurfaceListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        trimVideo.mediaPlayer.setDisplay(holder);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching keeps the player from drawing to a surface that no longer exists; size changes
        // need no action.
        trimVideo.mediaPlayer.setDisplay(null);
    }
}
