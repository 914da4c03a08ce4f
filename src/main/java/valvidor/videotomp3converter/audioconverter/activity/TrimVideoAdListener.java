/*
 * Shows TrimVideo's banner ad once it loads, but only while the video player is not playing, so
 * the ad stays hidden during playback.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class TrimVideoAdListener extends AdListener {
    final TrimVideo trimVideo;

    TrimVideoAdListener(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void onAdLoaded() {
        if (trimVideo.adView != null && !trimVideo.mediaPlayer.isPlaying())
            trimVideo.adView.setVisibility(View.VISIBLE);
    }
}
