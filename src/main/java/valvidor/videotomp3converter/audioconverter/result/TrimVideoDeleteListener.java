package valvidor.videotomp3converter.audioconverter.result;

import android.content.DialogInterface;

import java.io.File;

/**
 * Handles OK on the delete confirmation for a trimmed video: the file, its media store row, then a
 * reload of the list.
 */
final class TrimVideoDeleteListener implements DialogInterface.OnClickListener {
	final ResultTrimVideo video;
	private final String filePath;

	TrimVideoDeleteListener(ResultTrimVideo resulttrimvideo, String filePath) {
		video = resulttrimvideo;
		this.filePath = filePath;
	}

	public final void onClick(DialogInterface dialog, int which) {
		video.removeFile(filePath);
		ResultTrimVideo.deleteFileFromMediaStore(video.getActivity(), video.getActivity().getContentResolver(), new File(filePath));
		video.loadVideoList("trimmed video");
	}
}
