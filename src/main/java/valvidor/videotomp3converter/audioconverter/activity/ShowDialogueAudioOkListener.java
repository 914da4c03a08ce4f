/*
 * Finishes ShowDialogueAudio on tap, returning to the screen below it.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;

final class ShowDialogueAudioOkListener implements View.OnClickListener {
    final ShowDialogueAudio activity;

    ShowDialogueAudioOkListener(ShowDialogueAudio showdialogueaudio) {
        activity = showdialogueaudio;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
