/*
 * Dialog button handler that only cancels its dialog and changes nothing else; it keeps the
 * ResultTrimAudio fragment it was created with.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.content.DialogInterface;

final class TrimAudioInfoCancelListener implements DialogInterface.OnClickListener {
	final ResultTrimAudio audioFragment;

	TrimAudioInfoCancelListener(ResultTrimAudio fragment) {
		audioFragment = fragment;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
