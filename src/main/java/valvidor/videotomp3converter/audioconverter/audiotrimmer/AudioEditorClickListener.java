/*
 * Dispatches the editor's four buttons by view id.
 */
package valvidor.videotomp3converter.audioconverter.audiotrimmer;

import android.view.View;

import com.videor.converterr.R;

/**
 * The editor's buttons: play/pause, the start and stop marks at the player's position, and save.
 */
final class AudioEditorClickListener implements View.OnClickListener {
    final AudioEditor editor;

    AudioEditorClickListener(AudioEditor audioeditor) {
        editor = audioeditor;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            editor.save();
        } else if (id == R.id.play_pause) {
            // isPlaying is read before toggling, so the icon set below is for the next tap: a
            // player that was playing is now paused and shows play.
            boolean playing = editor.mediaPlayer.isPlaying();
            if (playing)
                editor.mediaPlayer.pause();
            else
                editor.mediaPlayer.start();
            editor.playPauseButton.setImageResource(playing ? R.drawable.ic_play : R.drawable.ic_pause);
        } else {
            // Of the four ids AudioEditor registers, only set_start and set_stop reach this
            // branch, so anything that is not set_start sets the stop mark.
            if (id == R.id.set_start)
                editor.trimSelection.setStart(editor.mediaPlayer.getCurrentPosition());
            else
                editor.trimSelection.setStop(editor.mediaPlayer.getCurrentPosition());
            editor.refreshUi();
        }
    }
}
