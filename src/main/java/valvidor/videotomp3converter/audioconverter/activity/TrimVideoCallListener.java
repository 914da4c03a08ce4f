/*
 * Phone-state listener for TrimVideo that pauses its media player when an incoming call rings.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class TrimVideoCallListener extends PhoneStateListener {
    final TrimVideo trimVideo;

    TrimVideoCallListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    // Pause playback when the phone starts ringing
    @Override
    public final void onCallStateChanged(int state, String number) {
        if(state == TelephonyManager.CALL_STATE_RINGING && trimVideo.mediaPlayer.isPlaying())
            trimVideo.mediaPlayer.pause();
        // Only the player is paused here; the playing flag and play/pause icon are left unchanged,
        // and the superclass callback always runs.
        super.onCallStateChanged(state, number);
    }
}
