package valvidor.videotomp3converter.audioconverter.activity;

import valvidor.videotomp3converter.audioconverter.util.TimerUtils;

/**
 * Reposts itself every 100 ms on the activity's handler, so it keeps running until its callbacks
 * are removed from that handler.
 */
final class TrimVideoProgressUpdater implements Runnable {
    final TrimVideo trimVideo;

    TrimVideoProgressUpdater(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void run() {
        long l = trimVideo.mediaPlayer.getDuration();
        long l1 = trimVideo.mediaPlayer.getCurrentPosition();
        trimVideo.durationText.setText("" + TimerUtils.milliSecondsToTimer(l));
        trimVideo.currentTimeText.setText("" + TimerUtils.milliSecondsToTimer(l1));
        int i = trimVideo.getProgressPercentage(l1, l);
        trimVideo.progressBar.setProgress(i);
        // This self-repost refreshes the clock labels and progress bar ten times a second.
        trimVideo.handler.postDelayed(this, 100L);
    }
}
