package valvidor.videotomp3converter.audioconverter.activity;

import android.telephony.PhoneStateListener;

final class ExtractAudioCallListener extends PhoneStateListener {
    final ExtractAudio extractAudio;

    ExtractAudioCallListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    // Pause playback when the phone starts ringing
    @Override
    public final void onCallStateChanged(int i, String s) {
        // State 1 is TelephonyManager.CALL_STATE_RINGING. Nothing here resumes playback after the
        // call.
        if(i == 1 && extractAudio.mediaPlayer.isPlaying())
            extractAudio.mediaPlayer.pause();
        super.onCallStateChanged(i, s);
    }
}
