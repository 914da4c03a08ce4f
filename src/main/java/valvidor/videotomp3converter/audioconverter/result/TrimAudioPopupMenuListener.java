/*
 * Keeps the row position from when the menu opened until an item is clicked, then passes both to
 * ResultTrimAudio.performMenuItem and returns its answer as whether the click was handled.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class TrimAudioPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
	final ResultTrimAudio audio;
	private final int position;

	TrimAudioPopupMenuListener(ResultTrimAudio resulttrimaudio, int position) {
		audio = resulttrimaudio;
		this.position = position;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		return ResultTrimAudio.performMenuItem(audio, item, position);
	}
}
