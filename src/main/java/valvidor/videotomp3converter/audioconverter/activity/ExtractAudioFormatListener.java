/*
 * Tracks the output format chosen in the format radio group, storing it on ExtractAudio and
 * adjusting which encoding panels are visible.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.videor.converterr.R;

final class ExtractAudioFormatListener implements RadioGroup.OnCheckedChangeListener {
    final ExtractAudio extractAudio;

    ExtractAudioFormatListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.mp3) {
            extractAudio.format = "mp3";
            // Picking MP3 re-shows the advanced panel only outside simple mode and the bitrate
            // panel only when VBR is the stored mode; it never hides anything.
            if (extractAudio.modeGroup.getCheckedRadioButtonId() != R.id.simple)
                extractAudio.advancedLayout.setVisibility(View.VISIBLE);
            if ("vbr".equals(extractAudio.bitrateMode))
                extractAudio.bitrateLayout.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.aac) {
            // AAC hides both panels whatever mode is selected.
            extractAudio.format = "aac";
            extractAudio.bitrateLayout.setVisibility(View.GONE);
            extractAudio.advancedLayout.setVisibility(View.GONE);
        }
    }
}
