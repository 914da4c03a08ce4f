/*
 * Plays the tapped row through the fragment's shared MediaPlayer, using the path at the same
 * position in audioPaths.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;

final class TrimAudioItemClickListener implements AdapterView.OnItemClickListener {
	final ResultTrimAudio audio;

	TrimAudioItemClickListener(ResultTrimAudio resulttrimaudio) {
		audio = resulttrimaudio;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// MediaPlayer accepts setDataSource only in its idle state, so reset comes first; it
			// also stops any file still playing. prepare runs synchronously, and an IOException
			// only prints a trace.
			audio.mediaPlayer.reset();
			audio.mediaPlayer.setDataSource(audio.audioPaths.get(position));
			audio.mediaPlayer.prepare();
			audio.mediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
