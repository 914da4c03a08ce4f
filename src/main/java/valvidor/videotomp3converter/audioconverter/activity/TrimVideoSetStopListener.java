/*
 * Sets the trim end to the player's current position, then refreshes TrimVideo's UI so the new
 * stop time appears.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;

final class TrimVideoSetStopListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoSetStopListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void onClick(View view) {
        trimVideo.trimSelection.setStop(trimVideo.mediaPlayer.getCurrentPosition());
        trimVideo.refreshUi();
    }
}
