/*
 * Lists trimmed videos and acts on one through a popup menu: play, share, info, delete with
 * confirmation and extract audio. The list is filled by a LoadVideoListTask run in the background,
 * and the fragment's cursor supplies the file path for menu actions. Only one load task is kept;
 * starting a new load cancels the previous one if it is still running.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.videor.converterr.R;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import valvidor.videotomp3converter.audioconverter.activity.ExtractAudio;
import valvidor.videotomp3converter.audioconverter.util.ProcessGalleryFile;

public class ResultTrimVideo extends Fragment {

	ListView listView = null;
	private LoadVideoListTask loadTask;
	Cursor cursor = null;
	Set<ProcessGalleryFile> processedFiles = new HashSet<ProcessGalleryFile>();

	// Handles a popup menu choice for the video at the cursor's current row.
	static boolean handleMenuItem(ResultTrimVideo video, MenuItem item) {
		// The path comes from whatever row the shared cursor is positioned on, so the cursor must
		// already be moved to the chosen item before this is called.
		String filePath = video.cursor.getString(video.cursor.getColumnIndexOrThrow("_data"));
		switch (item.getItemId()) {
		case R.id.menu_play:
			Intent play = new Intent(video.getActivity(), PlayVideoActivity.class);
			play.putExtra("video_path", filePath);
			video.startActivity(play);
			return true;
		case R.id.menu_share:
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_STREAM,
					Uri.parse(!filePath.startsWith("file") && !filePath.startsWith("content")
							&& !filePath.startsWith("FILE") && !filePath.startsWith("CONTENT") ? "file://" + filePath : filePath));
			share.setType("video/*");
			video.startActivity(Intent.createChooser(share,
					video.getResources().getString(R.string.share_file)));
			return true;
		case R.id.menu_info:
			File file = new File(filePath);
			AlertDialog.Builder builder = new AlertDialog.Builder(video.getActivity());
			builder.setTitle(video.getString(R.string.info));
			builder.setMessage(file.getName())
					.setCancelable(false)
					.setNegativeButton(android.R.string.cancel, new TrimVideoInfoCancelListener(video));
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		case R.id.menu_delete:
			AlertDialog.Builder confirm = new AlertDialog.Builder(video.getActivity());
			confirm.setTitle(video.getString(R.string.are_you_sure));
			confirm.setMessage(video.getString(R.string.delete_the_file))
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new TrimVideoDeleteListener(video, filePath))
					.setNegativeButton(android.R.string.cancel, new TrimVideoDeleteCancelListener(video));
			AlertDialog confirmDialog = confirm.create();
			confirmDialog.show();
			return true;
		case R.id.menu_extract:
			Intent extract = new Intent(video.getActivity(), ExtractAudio.class);
			extract.putExtra("videofilename", filePath);
			video.startActivity(extract);
			return true;
		default:
			return false;
		}
	}

	/**
	 * Same media store cleanup as in ResultTrimAudio: the row is matched by canonical path first,
	 * then by absolute path if nothing matched and the two differ. Below Honeycomb it does
	 * nothing.
	 */
	public static void deleteFileFromMediaStore(final FragmentActivity activity, final ContentResolver contentResolver, File file) {
		String canonicalPath;
		try {
			canonicalPath = file.getCanonicalPath();
		} catch (IOException e) {
			canonicalPath = file.getAbsolutePath();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			final Uri uri = MediaStore.Files.getContentUri("external");
			final int result = contentResolver.delete(uri,
					MediaStore.Files.FileColumns.DATA + "=?", new String[] { canonicalPath });
			if (result == 0) {
				final String absolutePath = file.getAbsolutePath();
				if (!absolutePath.equals(canonicalPath)) {
					contentResolver.delete(uri,
							MediaStore.Files.FileColumns.DATA + "=?", new String[] { absolutePath });
				}
			}
		}
	}

	public void loadVideoList(String dirPath) {
		// Cancelling an unfinished task first keeps a slower earlier load from being the one that
		// finishes last.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
		loadTask = new LoadVideoListTask(this);
		// From Honeycomb on, the thread pool executor is named explicitly so this load can run in
		// parallel with other AsyncTasks; older versions use plain execute.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					dirPath);
		else
			loadTask.execute(dirPath);
	}

	public void onContextPopupMenu(View anchor, int position) {
		PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
		popupMenu.getMenuInflater().inflate(R.menu.menu_result_trim_video,
				popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new TrimVideoPopupMenuListener(
				this, position));
		popupMenu.show();
	}

	/**
	 * Deletes only the file on disk and reports the outcome; it does not touch the media store,
	 * the cursor or the list.
	 */
	public void removeFile(String path) {
		File file = new File(path);
		boolean deleted = file.delete();
		if (deleted) {
			Toast.makeText(getActivity(), getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(),getString(R.string.sorry_unable_to_delete),Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.result_trim_video, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.trim_video_listview);
		String dirPath = "trimmed video";
		loadVideoList(dirPath);

		return rootView;
	}
}
