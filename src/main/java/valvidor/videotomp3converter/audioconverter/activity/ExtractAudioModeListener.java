/*
 * Switches ExtractAudio between advanced and simple encoding modes: each choice selects VBR in the
 * bitrate group, sets panel visibility from the current format, and shows a toast naming the mode.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.videor.converterr.R;

final class ExtractAudioModeListener implements RadioGroup.OnCheckedChangeListener {
    final ExtractAudio extractAudio;

    ExtractAudioModeListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.advanced) {
            // When this changes the selection and the bitrate group has a listener set, check
            // fires that listener, updating bitrateMode and panels before the lines below run.
            extractAudio.bitrateGroup.check(R.id.vbr);
            // In advanced mode with AAC selected, the panels are left as they are.
            if(extractAudio.formatGroup.getCheckedRadioButtonId() == R.id.mp3) {
                extractAudio.bitrateLayout.setVisibility(View.VISIBLE);
                extractAudio.advancedLayout.setVisibility(View.VISIBLE);
            }
            Toast.makeText(extractAudio.getApplicationContext(), extractAudio.getString(R.string.advanced_mode), Toast.LENGTH_SHORT).show();
        } else if (checkedId == R.id.simple) {
            // Simple mode encodes VBR, keeps the bitrate panel only for MP3, and always hides
            // the advanced panel.
            extractAudio.bitrateGroup.check(R.id.vbr);
            if(extractAudio.formatGroup.getCheckedRadioButtonId() == R.id.mp3)
                extractAudio.bitrateLayout.setVisibility(View.VISIBLE);
            else
                extractAudio.bitrateLayout.setVisibility(View.GONE);
            extractAudio.advancedLayout.setVisibility(View.GONE);
            Toast.makeText(extractAudio.getApplicationContext(), extractAudio.getString(R.string.simple_mode), Toast.LENGTH_SHORT).show();
        }
    }
}
