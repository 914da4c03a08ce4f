package valvidor.videotomp3converter.audioconverter.result;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

/**
 * Points the cursor at the row the menu was opened for, then runs the chosen item on it.
 */
final class TrimVideoPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
	final ResultTrimVideo video;
	private final int position;

	TrimVideoPopupMenuListener(ResultTrimVideo resulttrimvideo, int position) {
		video = resulttrimvideo;
		this.position = position;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		video.cursor.moveToPosition(position);
		return ResultTrimVideo.handleMenuItem(video, item);
	}
}
