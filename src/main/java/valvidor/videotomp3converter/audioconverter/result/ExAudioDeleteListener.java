/*
 * Confirms and carries out deleting one file from a ResultExAudio fragment's list; the path is
 * fixed when the dialog button is built. On click the file is removed from disk, and only on
 * success are its media store entry, the name and path lists, the adapter and the list view all
 * replaced, so the list then shows the directory after the delete.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.widget.Toast;

import com.videor.converterr.R;

import java.io.File;

import valvidor.videotomp3converter.audioconverter.adapter.ResultExAudioAdapter;
import valvidor.videotomp3converter.audioconverter.util.FileUtils;

final class ExAudioDeleteListener implements DialogInterface.OnClickListener{
	final ResultExAudio audioFragment;
	private final String filePath;

	ExAudioDeleteListener(ResultExAudio resultexaudio, String filePath) {
		audioFragment = resultexaudio;
		this.filePath = filePath;
	}

	public final void onClick(DialogInterface dialog, int which) {
		File file = new File(filePath);

		// delete() returns false instead of throwing when the file is missing or cannot be
		// removed, which leads to the failure message with the list left unchanged.
		boolean deleted = file.delete();

		if (deleted) {
			Toast.makeText(audioFragment.getActivity(), audioFragment.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
			// Remove the deleted file from the media store and reload the list.
			ContentResolver contentResolver = audioFragment.getActivity().getApplicationContext().getContentResolver();

			ResultExAudio.deleteFileFromMediaStore(audioFragment.getActivity(), contentResolver, file);

			audioFragment.audioNames = FileUtils.getFileList(audioFragment.audioDirectory);
			audioFragment.audioPaths = FileUtils.getFilePathList(audioFragment.audioDirectory);
			audioFragment.adapter = new ResultExAudioAdapter(audioFragment, audioFragment.getActivity().getApplicationContext(),
					audioFragment.audioNames);
			audioFragment.listView.setAdapter(audioFragment.adapter);

		} else {
			Toast.makeText(audioFragment.getActivity(),
					audioFragment.getString(R.string.sorry_unable_to_delete), Toast.LENGTH_SHORT).show();
		}

	}

}
