package valvidor.videotomp3converter.audioconverter.activity;

import android.telephony.PhoneStateListener;

/**
 * Holds its TrimVideo so that phone call-state changes can reach the activity's media player.
 */
final class TrimVideoCallListener extends PhoneStateListener {
    final TrimVideo trimVideo;

    TrimVideoCallListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    // Pause playback when the phone starts ringing
    @Override
    public final void onCallStateChanged(int i, String s) {
        // State 1 is TelephonyManager.CALL_STATE_RINGING. Playback is not resumed here when the
        // call ends.
        if(i == 1 && trimVideo.mediaPlayer.isPlaying())
            trimVideo.mediaPlayer.pause();
        super.onCallStateChanged(i, s);
    }
}
