/*
 * Wires the home screen's five buttons to one MainActivityClickListener, which calls back into
 * pickVideo or showResult. pickVideo opens a system content picker for videos and tags the request
 * with PICK_EXTRACT or PICK_TRIM. onActivityResult turns the returned Uri into a file path and
 * opens TrimVideo or ExtractAudio with it under "videofilename". The back key shows an exit dialog
 * instead of closing the activity.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.videor.converterr.R;

import valvidor.videotomp3converter.audioconverter.result.ResultExAudio;

/**
 * The start screen: picks a video to extract audio from or to trim, and shows the result lists in
 * its container, the extracted audio first.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Request codes that go out through startActivityForResult and come back to onActivityResult
     * to pick the screen to open.
     */
    static final int PICK_EXTRACT = 1;
    static final int PICK_TRIM = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainActivityClickListener listener = new MainActivityClickListener(this);
        for (int id : new int[] {R.id.extract_audio, R.id.trim_video, R.id.tab_audio, R.id.tab_trimmed_audio, R.id.tab_trimmed_video})
            findViewById(id).setOnClickListener(listener);
        // Runs only on a fresh start; after recreation the fragment manager restores the fragment
        // that was in the container, and adding one here would replace it.
        if (savedInstanceState == null)
            showResult(new ResultExAudio());
    }

    void showResult(Fragment fragment) {
        // replace removes whatever fragment is in the container, so tabs never stack; commit runs
        // later and throws IllegalStateException if called after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    void pickVideo(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Uri, opens nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        String path = getPath(data.getData());
        if (path == null)
            return;
        // Any request code other than PICK_TRIM, PICK_EXTRACT included, opens ExtractAudio.
        Intent intent = new Intent(this, requestCode == PICK_TRIM ? TrimVideo.class : ExtractAudio.class);
        intent.putExtra("videofilename", path);
        startActivity(intent);
    }

    /** A file: Uri's path, or a content: Uri's _data column. */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        // Only the _data column is requested; a null cursor or one with no rows gives null, and
        // onActivityResult then opens nothing.
        Cursor cursor = getContentResolver().query(uri, new String[] {"_data"}, null, null, null);
        if (cursor == null)
            return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The finally closes the cursor on both the found and the empty path.
            cursor.close();
        }
    }

    /**
     * Does not call super, so back never finishes the activity directly; leaving goes through the
     * dialog's exit button, whose listener gets the dialog and the "all_media_converter_rating"
     * preferences with an editor.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences preferences = getSharedPreferences("all_media_converter_rating", MODE_PRIVATE);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.findViewById(R.id.exit).setOnClickListener(new MainActivityDialogClickListener(this, dialog, preferences.edit(), preferences));
        dialog.show();
    }
}
