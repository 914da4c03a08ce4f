/*
 * Self-rescheduling task that every 100 ms copies the TrimVideo player's duration and position
 * into the time labels and progress bar.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import valvidor.videotomp3converter.audioconverter.util.TimerUtils;

final class TrimVideoProgressUpdater implements Runnable {
    final TrimVideo trimVideo;

    TrimVideoProgressUpdater(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void run() {
        long duration = trimVideo.mediaPlayer.getDuration();
        long position = trimVideo.mediaPlayer.getCurrentPosition();
        trimVideo.durationText.setText(TimerUtils.milliSecondsToTimer(duration));
        trimVideo.currentTimeText.setText(TimerUtils.milliSecondsToTimer(position));
        trimVideo.progressBar.setProgress(trimVideo.getProgressPercentage(position, duration));
        // Reposting itself on the handler repeats the update every 100 ms; nothing here ends the
        // loop.
        trimVideo.handler.postDelayed(this, 100L);
    }
}
