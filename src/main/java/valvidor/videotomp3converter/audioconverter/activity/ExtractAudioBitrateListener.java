/*
 * Reacts to the bitrate radio group by storing the chosen mode as a string on the shared
 * ExtractAudio activity and showing exactly one of its two bitrate panels.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.videor.converterr.R;

final class ExtractAudioBitrateListener implements RadioGroup.OnCheckedChangeListener {
    final ExtractAudio extractAudio;

    ExtractAudioBitrateListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // VBR shows bitrateLayout and hides cbrLayout, CBR does the reverse, and any other id
        // changes nothing.
        if (checkedId == R.id.vbr) {
            extractAudio.bitrateMode = "vbr";
            extractAudio.bitrateLayout.setVisibility(View.VISIBLE);
            extractAudio.cbrLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.cbr) {
            extractAudio.bitrateMode = "cbr";
            extractAudio.bitrateLayout.setVisibility(View.GONE);
            extractAudio.cbrLayout.setVisibility(View.VISIBLE);
        }
    }
}
