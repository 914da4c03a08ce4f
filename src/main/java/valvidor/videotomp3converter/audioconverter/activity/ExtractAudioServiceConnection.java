/*
 * Keeps ExtractAudio.conversionService in step with the ConversionService binding.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import valvidor.videotomp3converter.audioconverter.service.IConversionService;

final class ExtractAudioServiceConnection implements ServiceConnection {
    final ExtractAudio extractAudio;

    ExtractAudioServiceConnection(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast succeeds only if the service's binder implements IConversionService; otherwise
        // a ClassCastException is thrown here.
        extractAudio.conversionService = (IConversionService) service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Called when the service's process goes away, not on unbindService, so code using
        // conversionService must still check for null.
        extractAudio.conversionService = null;
    }
}
