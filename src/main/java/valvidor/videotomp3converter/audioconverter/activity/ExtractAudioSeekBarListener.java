/*
 * Mirrors the quality seek bar into ExtractAudio, storing each progress value and showing it after
 * the localized quality label.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.widget.SeekBar;

import com.videor.converterr.R;

final class ExtractAudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ExtractAudio extractAudio;

    ExtractAudioSeekBarListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so user drags and programmatic changes both update the value; e.g.
        // progress 5 shows the label followed by ": 5".
        extractAudio.qualityValue = progress;
        extractAudio.qualityText.setText(extractAudio.getString(R.string.quality) + ": " + extractAudio.qualityValue);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
