/*
 * Marks the trim start at the player's current position, in milliseconds, and redraws both marks
 * through refreshUi.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;

final class TrimVideoSetStartListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoSetStartListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void onClick(View view) {
        trimVideo.trimSelection.setStart(trimVideo.mediaPlayer.getCurrentPosition());
        trimVideo.refreshUi();
    }
}
