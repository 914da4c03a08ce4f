/*
 * Builds the video list off the main thread, then installs it on the main thread in
 * ResultTrimVideo's list view with a long-click listener.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.SimpleCursorAdapter;

import com.videor.converterr.R;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3converter.audioconverter.util.FileUtils;

/**
 * Reads the videos of "mp3 converter/<dirPath>" into a cursor of _id, _data and title, then shows
 * them in the fragment's list.
 */
final class LoadVideoListTask extends AsyncTask<String, Void, Cursor> {
	final ResultTrimVideo video;

	LoadVideoListTask(ResultTrimVideo resulttrimvideo) {
		video = resulttrimvideo;
	}

	@Override
	protected Cursor doInBackground(String... dirPath) {
		// dirPath[0] names the subfolder: passing "trimmed video" reads "mp3 converter/trimmed
		// video" under external storage.
		String dir = Environment.getExternalStorageDirectory() + "/mp3 converter/" + dirPath[0];
		ArrayList<String> paths = FileUtils.getFilePathList(dir);
		// CursorAdapter requires an _id column; here it is just the row index, 0 for the first
		// path.
		MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "title"});
		for (int i = 0; i < paths.size(); i++)
			cursor.addRow(new Object[] {i, paths.get(i), new File(paths.get(i)).getName()});
		return cursor;
	}

	@Override
	protected void onPostExecute(Cursor cursor) {
		// The fragment's previous cursor is closed before it is replaced, so each reload leaves
		// only one cursor open.
		if (video.cursor != null)
			video.cursor.close();
		video.cursor = cursor;
		// Flags 0 means the adapter neither requeries nor observes the cursor, so a new list needs
		// a new task.
		video.listView.setAdapter(new SimpleCursorAdapter(video.getActivity(), R.layout.row_video, cursor,
				new String[] {"title"}, new int[] {R.id.video_title}, 0));
		video.listView.setOnItemLongClickListener(new TrimVideoLongClickListener(this));
	}
}
