/*
 * Handles one row's popup menu choice in the extracted-audio list, with the row position fixed
 * when the menu was opened.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.videor.converterr.R;

/**
 * Delete asks for confirmation and then runs ExAudioDeleteListener; every other item is
 * ResultTrimAudio's.
 */
final class ExAudioPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
	final ResultExAudio audio;
	private final int position;

	ExAudioPopupMenuListener(ResultExAudio resultexaudio, int position) {
		audio = resultexaudio;
		this.position = position;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		// Any item other than delete goes to ResultTrimAudio's shared handler, and its return
		// value is passed on.
		if (item.getItemId() != R.id.menu_delete)
			return ResultTrimAudio.performMenuItem(audio, item, position);
		// The path is read from audioPaths when delete is chosen and handed to the OK listener;
		// setCancelable(false) means only OK or cancel closes the dialog.
		new AlertDialog.Builder(audio.getActivity()).setTitle(audio.getString(R.string.are_you_sure))
				.setMessage(audio.getString(R.string.delete_the_file)).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new ExAudioDeleteListener(audio, audio.audioPaths.get(position)))
				.setNegativeButton(android.R.string.cancel, new TrimAudioDeleteCancelListener(audio)).create().show();
		// Returning true marks the delete item as handled.
		return true;
	}
}
