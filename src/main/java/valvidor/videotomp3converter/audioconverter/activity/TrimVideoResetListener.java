/*
 * Resets TrimVideo's trim selection, then calls refreshUi so the screen reflects the reset
 * selection.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;

final class TrimVideoResetListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoResetListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void onClick(View view) {
        trimVideo.trimSelection.reset();
        trimVideo.refreshUi();
    }
}
