/*
 * Toggles playback of PlayVideoActivity's video view and keeps the activity's play flag, button
 * icon and resume position in step with it.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.view.View;

import com.videor.converterr.R;

final class PlayPauseClickListener implements View.OnClickListener
    {
        final PlayVideoActivity activity;

        PlayPauseClickListener(PlayVideoActivity playvideoactivity)
        {
            activity = playvideoactivity;
        }

        public final void onClick(View view)
        {
            if(activity.isPlaying)
            {
                activity.isPlaying = false;
                activity.playPauseButton.setImageResource(R.drawable.ic_play);
                // The position is stored before pausing so the next tap can resume from it.
                activity.savedPosition = activity.videoView.getCurrentPosition();
                activity.videoView.pause();
            } else
            {
                activity.isPlaying = true;
                activity.playPauseButton.setImageResource(R.drawable.ic_pause);
                // A saved position at or past the end restarts from 0. For example, 60000 of a
                // 60000 ms video seeks to 0. After completion the saved position is 0, so playback
                // also starts over. A pending seek position wins once and is then cleared.
                if(activity.savedPosition < activity.videoView.getDuration())
                {
                    if(activity.hasSeekPosition)
                    {
                        activity.videoView.seekTo(activity.seekPosition);
                        activity.hasSeekPosition = false;
                    } else
                    {
                        activity.videoView.seekTo(activity.savedPosition);
                    }
                    activity.videoView.start();
                } else
                {
                    activity.videoView.seekTo(0);
                    activity.videoView.start();
                }
            }
        }
    }
