/*
 * Broadcast receiver that completes a conversion on ExtractAudio: on a "test_broadcast" action it
 * fills the progress bar, asks the bound conversion service for the output path, and either opens
 * ShowDialogueAudio with that file or shows a retry toast.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.widget.Toast;

import com.videor.converterr.R;

import java.io.File;

final class ExtractAudioReceiver extends BroadcastReceiver {
    final ExtractAudio extractAudio;

    ExtractAudioReceiver(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction().equals("test_broadcast")) {
            // The bar is set to 100 and the success toast shown before the path is checked, so
            // both appear even when the service answers "try again".
            extractAudio.progressBar.setProgress(100);
            Toast.makeText(extractAudio, extractAudio.getString(R.string.convetred_to_audio), Toast.LENGTH_SHORT).show();
            String path = null;
            try {
                // On RemoteException, path stays null, and nothing follows beyond the toast already
                // shown.
                path = extractAudio.conversionService.getOutputPath();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (path != null)
                if (!"try again".equals(path)) {
                    // The file goes to scanMedia, then the result screen receives the path and
                    // this process id, and this activity finishes.
                    ExtractAudio.scanMedia(extractAudio, new File(path));
                    int pid = android.os.Process.myPid();
                    Intent show = new Intent(extractAudio, ShowDialogueAudio.class);
                    show.putExtra("file_path", path);
                    show.putExtra("pid", pid);
                    extractAudio.startActivity(show);
                    extractAudio.finish();
                } else {
                    Toast.makeText(extractAudio, extractAudio.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
        }
    }
}
