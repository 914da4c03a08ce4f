/*
 * Shows the files of the app's audio folder with ResultTrimAudio's list code, changing only the
 * folder, the adapter and the menu listener. onCreateView sets the inherited folder field before
 * the parent builds the view, then swaps in ResultExAudioAdapter over the same names. The popup
 * uses the shared menu layout but routes clicks to ExAudioPopupMenuListener.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.videor.converterr.R;

import valvidor.videotomp3converter.audioconverter.adapter.ResultExAudioAdapter;

/**
 * Lists the extracted audio files; the same rows and menu as ResultTrimAudio, with its own delete.
 */
public class ResultExAudio extends ResultTrimAudio {
	String audioDirectory = Environment.getExternalStorageDirectory().toString() + "/mp3 converter/audio";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The list, and every rescan of it, reads audioDirectory.
		trimmedDirectory = audioDirectory;
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// This runs after super, so listView and audioNames already exist; it replaces whatever
		// adapter the parent set.
		adapter = new ResultExAudioAdapter(this, getActivity().getApplicationContext(), audioNames);
		listView.setAdapter(adapter);
		return rootView;
	}

	@Override
	public void onContextPopupMenu(View anchor, int position) {
		PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
		popupMenu.getMenuInflater().inflate(R.menu.menu_result_trim_audio, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new ExAudioPopupMenuListener(this, position));
		popupMenu.show();
	}
}
