/*
 * Ad listener tied to an ExtractAudio activity; closing an ad triggers no action, since onAdClosed
 * has an empty body.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import com.google.android.gms.ads.AdListener;

final class ExtractAudioAdListener extends AdListener {
    final ExtractAudio extractAudio;

    ExtractAudioAdListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onAdClosed() {
    }
}
