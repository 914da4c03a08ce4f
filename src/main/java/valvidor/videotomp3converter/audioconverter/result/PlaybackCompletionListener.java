/*
 * When the video ends, resets PlayVideoActivity to the stopped state (play icon, saved position 0,
 * not playing), so the next play tap starts from the beginning.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.media.MediaPlayer;

import com.videor.converterr.R;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
    {
        final PlayVideoActivity activity;

        PlaybackCompletionListener(PlayVideoActivity playvideoactivity)
        {
            activity = playvideoactivity;
        }

        public final void onCompletion(MediaPlayer mediaplayer)
        {
            activity.playPauseButton.setImageResource(R.drawable.ic_play);
            activity.savedPosition = 0;
            activity.isPlaying = false;
        }
    }
