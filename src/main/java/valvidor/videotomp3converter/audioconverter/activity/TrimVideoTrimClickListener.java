/*
 * Starts a trim job from TrimVideo: it pauses playback, refuses to start while a conversion is
 * flagged or the selection is invalid, and otherwise sends input name, output name, start and
 * duration to a service before showing a progress dialog. The service reports back through a
 * Messenger wrapping completionHandler.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Messenger;
import android.view.View;

import com.videor.converterr.R;

import valvidor.videotomp3converter.audioconverter.util.FileUtils;

final class TrimVideoTrimClickListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoTrimClickListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void onClick(View view) {
        // Pausing and saving the position come first, so every outcome below leaves the player
        // stopped and resumable.
        trimVideo.playing = false;
        trimVideo.playPauseButton.setImageResource(R.drawable.ic_play);
        trimVideo.savedPosition = trimVideo.mediaPlayer.getCurrentPosition();
        trimVideo.mediaPlayer.pause();
        // A true "v2a_converting" flag in the rating preferences shows a wait message instead of
        // starting a job; a missing flag counts as false.
        if (trimVideo.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE).getBoolean("v2a_converting", false)) {
            new MessageDialogueFragment(trimVideo.getString(R.string.wait), true).show(trimVideo.getSupportFragmentManager(), "fragment_msg");
        } else if (!trimVideo.trimSelection.isValid()) {
            new MessageDialogueFragment(trimVideo.getString(R.string.invalid_timing), true).show(trimVideo.getSupportFragmentManager(), "fragment_msg");
        } else {
            Intent intent = TrimVideo.buildTrimIntent(trimVideo);
            String path = trimVideo.trimSelection.getFilename();
            intent.putExtra("inputFileName", path);
            // The output name is stored on the activity as well as placed in the intent.
            trimVideo.outputFileName = FileUtils.getTargetFileNameTrim(path);
            intent.putExtra("outputFileName", trimVideo.outputFileName);
            // Start and duration are divided by 1000, turning the player's millisecond positions
            // into seconds.
            intent.putExtra("start", trimVideo.trimSelection.getStart() / 1000);
            intent.putExtra("duration", trimVideo.trimSelection.getDuration() / 1000);
            intent.putExtra("type", "trim");
            // The Messenger wraps completionHandler so the service can report back to this
            // activity.
            intent.putExtra("messenger", new Messenger(trimVideo.completionHandler));
            trimVideo.startService(intent);
            // The progress dialog appears right after startService, which returns without waiting
            // for the job.
            new ProgressDialogueFragment().show(trimVideo.getSupportFragmentManager(), "fragment_prog");
        }
    }
}
