/*
 * Phone-state listener that pauses the ExtractAudio activity's media player when an incoming call
 * starts ringing.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class ExtractAudioCallListener extends PhoneStateListener {
    final ExtractAudio extractAudio;

    ExtractAudioCallListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    // Pause playback when the phone starts ringing
    @Override
    public final void onCallStateChanged(int state, String number) {
        if(state == TelephonyManager.CALL_STATE_RINGING && extractAudio.mediaPlayer.isPlaying())
            extractAudio.mediaPlayer.pause();
        // Other states, or a player that is not playing, leave playback alone; the superclass
        // callback runs in every case.
        super.onCallStateChanged(state, number);
    }
}
