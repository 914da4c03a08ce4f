/*
 * Fills one text view from the "file_path" extra and closes on OK.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.videor.converterr.R;

/**
 * Tells where the extracted audio in "file_path" was saved.
 */
public class ShowDialogueAudio extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_dialogue_audio);
        ((TextView) findViewById(R.id.file_path)).setText(getString(R.string.saved_file, getIntent().getStringExtra("file_path")));
        findViewById(R.id.ok).setOnClickListener(new ShowDialogueAudioOkListener(this));
    }
}
