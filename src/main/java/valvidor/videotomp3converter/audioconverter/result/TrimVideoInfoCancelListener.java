/*
 * Dialog button handler that only cancels its dialog and does nothing else; it keeps the
 * ResultTrimVideo it was created with.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.content.DialogInterface;

final class TrimVideoInfoCancelListener implements DialogInterface.OnClickListener {
	final ResultTrimVideo video;

	TrimVideoInfoCancelListener(ResultTrimVideo fragment) {
		video = fragment;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
