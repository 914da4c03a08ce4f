/*
 * Shows the audio files of the trimmed-audio directory in a list and acts on them through a
 * per-row popup menu: edit, share, info, set as ringtone and delete. The names and paths lists are
 * loaded from the same directory and indexed by list position. They are reloaded together in three
 * cases: when the view is created, when the editor started with request code 1 returns, and after
 * a delete. A MediaPlayer is created with each view and released when the view is destroyed.
 * Dialog and menu callbacks are separate listener classes that reach back into this fragment's
 * package-private fields.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import java.util.ArrayList;

import valvidor.videotomp3converter.audioconverter.adapter.ResultTrimAudioAdapter;
import valvidor.videotomp3converter.audioconverter.audiotrimmer.AudioEditor;
import valvidor.videotomp3converter.audioconverter.util.FileUtils;

public class ResultTrimAudio extends Fragment{
    ListView listView;
    /**
     * Display names for the adapter; each entry matches the entry at the same index in audioPaths.
     */
    ArrayList<String> audioNames = new ArrayList<String>();
    /**
     * Full paths that menu actions look up by list position, so a position is valid only while
     * both lists come from the same directory load.
     */
    ArrayList<String> audioPaths = new ArrayList<String>();

    ResultTrimAudioAdapter adapter;
    MediaPlayer mediaPlayer;
    /**
     * Absolute directory built from external storage once per fragment instance; every reload
     * reads from it.
     */
    String trimmedDirectory = Environment.getExternalStorageDirectory().toString()+"/mp3 converter/trimmed audio";

   
    private boolean handleMenuItem(MenuItem item, int position) {
		// Position comes from the popup listener built in onContextPopupMenu; an index outside
		// audioPaths throws before any action runs.
		String filePath = audioPaths.get(position);
        switch (item.getItemId()) {
            case R.id.menu_cut:
                try {
        			Intent cut = new Intent(getActivity(),AudioEditor.class);
        			Bundle extras = new Bundle();
        			extras.putString("url", filePath);
        			cut.putExtras(extras);
        			// Request code 1 is the one onActivityResult checks to reload the list after
        			// editing.
        			startActivityForResult(cut, 1);
        			
        		} catch (Exception e) {}
                return true;

            case R.id.menu_share:
            	Intent share = new Intent();
        		share.setAction(Intent.ACTION_SEND);
        		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        		share.setType("audio/*");
        		startActivity(Intent.createChooser(share,
        				getResources().getString(R.string.share_file)));
            	return true;
            case R.id.menu_info:
            	File file = new File(filePath);
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
           	    builder.setTitle(getString(R.string.info));
                builder.setMessage(file.getName())
                	   .setCancelable(false)
                       .setNegativeButton(android.R.string.cancel, new TrimAudioInfoCancelListener(this));
               
                AlertDialog alert = builder.create();
                alert.show();
            	return true;
            case R.id.menu_set_as_ring_tone:
	             	File ringtone = new File(filePath);
	    			long filesize = ringtone.length();
	    			String filename = ringtone.getName();
	    			// The file name without its last extension, e.g. "clip.trim.mp3" becomes
	    			// "clip.trim". A name with no dot makes lastIndexOf return -1, and substring
	    			// then throws.
	    			String title = filename.substring(0,filename.lastIndexOf("."));
	    			String mimetype;
	    			// Mime type is chosen by the path's extension, checked in order; any other
	    			// ending, e.g. "clip.ogg", falls back to "audio/mpeg".
	    			if(filePath.endsWith(".m4a")){
	    				mimetype = "audio/mp4a-latm";}		
	    			else if(filePath.endsWith(".wav")){
	    				mimetype = "audio/wav";}
	    			else if(filePath.endsWith(".mp3")){
	    				mimetype = "audio/mp3";}
	    			else if(filePath.endsWith(".aac")){
	    				mimetype = "audio/aac";}
	    			else{mimetype = "audio/mpeg";}
	    			
	    	        String artist = getString(R.string.artist_name);
	    	        ContentValues values = new ContentValues();
	    	        values.put(MediaStore.MediaColumns.DATA, filePath);
	    	        values.put(MediaStore.MediaColumns.TITLE, title);
	    	        values.put(MediaStore.MediaColumns.SIZE,filesize);
	    	        values.put(MediaStore.MediaColumns.MIME_TYPE, mimetype);
	    	        values.put(MediaStore.Audio.AudioColumns.ARTIST, artist);
	    	        values.put(MediaStore.Audio.AudioColumns.DURATION, 230);
	    	        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
	    	        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
	    	        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
	    	        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
	    	        // The file is inserted as a new media store row for its volume, and the Uri
	    	        // returned by insert becomes the default ringtone; the toast shows without
	    	        // checking the insert result.
	    	        Uri uri = MediaStore.Audio.Media.getContentUriForPath(filePath);
	    	        Uri newUri = getActivity().getContentResolver().insert(uri, values);
	    	        RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_RINGTONE,newUri);
	    	        Toast.makeText(getActivity(), getString(R.string.ringtone_changed),Toast.LENGTH_SHORT).show();
			
                return true;

            case R.id.menu_delete:
            	AlertDialog.Builder confirm = new AlertDialog.Builder(getActivity());
           	    confirm.setTitle(getString(R.string.are_you_sure));
                confirm.setMessage(getString(R.string.delete_the_file))
                	   .setCancelable(false)
                       .setPositiveButton(android.R.string.ok,new TrimAudioDeleteListener(this,filePath))
                       .setNegativeButton(android.R.string.cancel, new TrimAudioDeleteCancelListener(this));
               
                AlertDialog confirmDialog = confirm.create();
                confirmDialog.show();
                return true;

            
            default:
                return false;
        }
  }

	// Lets the popup menu listener reach the private menu handler.
	static boolean performMenuItem(ResultTrimAudio audio, MenuItem item, int position) {
		return audio.handleMenuItem(item, position);
	}

	/**
	 * Removes media store rows whose data column equals the file's path; the activity argument is
	 * not read. The canonical path is tried first, falling back to the absolute path when
	 * canonicalising fails. Below Honeycomb nothing is removed.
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
			// If no row matched the canonical path, e.g. because the path ran through a symlink, a
			// second delete tries the absolute path, but only when it differs, to avoid repeating
			// the same query.
			if (result == 0) {
				final String absolutePath = file.getAbsolutePath();
				if (!absolutePath.equals(canonicalPath)) {
					contentResolver.delete(uri,
							MediaStore.Files.FileColumns.DATA + "=?", new String[] { absolutePath });
				}
			}
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){
	    // Any result code reloads the list, so a cancelled edit still refreshes names, paths and a
	    // new adapter from disk.
	    if(requestCode  == 1){
			audioNames = FileUtils.getFileList(trimmedDirectory);
			audioPaths = FileUtils.getFilePathList(trimmedDirectory);
	        adapter = new ResultTrimAudioAdapter(this,getActivity().getApplicationContext(), audioNames);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
	    }
	    super.onActivityResult(requestCode, resultCode, data);
	}
		
	@SuppressLint("NewApi")
	public void onContextPopupMenu(View anchor,int position) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_result_trim_audio, popupMenu.getMenu());
        // The listener keeps the row position so the chosen item is later passed to
        // performMenuItem.
        popupMenu.setOnMenuItemClickListener(new TrimAudioPopupMenuListener(this,position));
        popupMenu.show();
    }
	@Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {
		
		// The layout and list view ids used here are the extracted-audio ones.
		View rootView = inflater.inflate(R.layout.result_ex_audio, container, false);
		listView = (ListView)rootView.findViewById(R.id.ex_audio_listview);
		audioNames = FileUtils.getFileList(trimmedDirectory);
		audioPaths = FileUtils.getFilePathList(trimmedDirectory);
        adapter = new ResultTrimAudioAdapter(this,getActivity().getApplicationContext(), audioNames);
        // Paired with the release in onDestroyView; each time the view is created, a new player is
        // made.
        mediaPlayer = new MediaPlayer();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TrimAudioItemClickListener(this));
			
        return rootView;
	 }

	@Override
	public void onDestroyView() {
		mediaPlayer.release();
		super.onDestroyView();
	}
	
}
