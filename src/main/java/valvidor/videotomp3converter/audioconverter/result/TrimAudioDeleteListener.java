/*
 * Runs the confirmed delete for one file of the trimmed-audio list. The file is removed from disk
 * first. Only if that succeeds are its media store rows removed through
 * ResultTrimAudio.deleteFileFromMediaStore and the fragment's names, paths, adapter and list view
 * rebuilt from trimmedDirectory, so positions in audioPaths match the rows shown again. If
 * delete() returns false, because the file is missing or cannot be removed, only the failure
 * message appears and the fragment's state is left unchanged.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.widget.Toast;

import com.videor.converterr.R;

import java.io.File;

import valvidor.videotomp3converter.audioconverter.adapter.ResultTrimAudioAdapter;
import valvidor.videotomp3converter.audioconverter.util.FileUtils;

final class TrimAudioDeleteListener implements DialogInterface.OnClickListener{
	final ResultTrimAudio audioFragment;
	private final String filePath;

	TrimAudioDeleteListener(ResultTrimAudio resulttrimaudio, String filePath) {
		this.audioFragment = resulttrimaudio;
		this.filePath = filePath;
	}

	public final void onClick(DialogInterface dialog, int which) {
		File file = new File(filePath);

		boolean deleted = file.delete();

		if (deleted) {
			Toast.makeText(audioFragment.getActivity(), audioFragment.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
			// Remove the deleted file from the media store and reload the list.
			ContentResolver contentResolver = audioFragment.getActivity().getApplicationContext().getContentResolver();

			ResultTrimAudio.deleteFileFromMediaStore(audioFragment.getActivity(), contentResolver, file);

			audioFragment.audioNames = FileUtils.getFileList(audioFragment.trimmedDirectory);
			audioFragment.audioPaths = FileUtils.getFilePathList(audioFragment.trimmedDirectory);
			audioFragment.adapter = new ResultTrimAudioAdapter(audioFragment, audioFragment.getActivity().getApplicationContext(),
					audioFragment.audioNames);
			audioFragment.listView.setAdapter(audioFragment.adapter);

		} else {
			Toast.makeText(audioFragment.getActivity(),
					audioFragment.getString(R.string.sorry_unable_to_delete), Toast.LENGTH_SHORT).show();
		}

	}
}
