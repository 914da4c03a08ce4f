/*
 * Toggles TrimVideo playback, keeping the playing flag, button icon, saved position and ad
 * visibility in step with the player.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;

import com.videor.converterr.R;

final class TrimVideoPlayPauseListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoPlayPauseListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void onClick(View view) {
        if (trimVideo.playing) {
            trimVideo.playing = false;
            trimVideo.playPauseButton.setImageResource(R.drawable.ic_play);
            // Pausing saves the current position so a later resume can seek back to it.
            trimVideo.savedPosition = trimVideo.mediaPlayer.getCurrentPosition();
            trimVideo.mediaPlayer.pause();
            trimVideo.adView.setVisibility(View.VISIBLE);
        } else {
            trimVideo.playing = true;
            trimVideo.playPauseButton.setImageResource(R.drawable.ic_pause);
            // A saved position at or past the duration, e.g. 60000 in a 60000 ms clip, restarts
            // from 0 instead.
            if (trimVideo.savedPosition < trimVideo.mediaPlayer.getDuration()) {
                trimVideo.mediaPlayer.seekTo(trimVideo.savedPosition);
                trimVideo.mediaPlayer.start();
            } else {
                trimVideo.mediaPlayer.seekTo(0);
                trimVideo.mediaPlayer.start();
            }
            // The ad is hidden while playing and shown again on pause.
            trimVideo.adView.setVisibility(View.INVISIBLE);
        }
    }
}
