/*
 * When TrimVideo's player reaches the end, resets the button to the play icon, clears the saved
 * position and playing flag, and shows the ad.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.videor.converterr.R;

final class TrimVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final TrimVideo trimVideo;

    TrimVideoCompletionListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer) {
        trimVideo.playPauseButton.setImageResource(R.drawable.ic_play);
        // Zeroing savedPosition makes the next play start from the beginning.
        trimVideo.savedPosition = 0;
        trimVideo.playing = false;
        trimVideo.adView.setVisibility(View.VISIBLE);
    }
}
