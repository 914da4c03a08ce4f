/*
 * Toggles the shared MediaPlayer between playing and paused on each tap.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;

import com.videor.converterr.R;

final class ExtractAudioPlayPauseListener implements View.OnClickListener {
    final ExtractAudio extractAudio;

    ExtractAudioPlayPauseListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onClick(View view) {
        // The icon shows the action the next tap will take: play while paused, pause while
        // playing.
        if (extractAudio.mediaPlayer.isPlaying()) {
            extractAudio.mediaPlayer.pause();
            extractAudio.playPauseButton.setImageResource(R.drawable.ic_play);
        } else {
            extractAudio.mediaPlayer.start();
            extractAudio.playPauseButton.setImageResource(R.drawable.ic_pause);
        }
    }
}
