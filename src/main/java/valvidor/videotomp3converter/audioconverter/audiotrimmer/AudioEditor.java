/*
 * Plays the audio file from the "url" extra. AudioEditorClickListener sets trimSelection's start
 * and stop from the player's position, and refreshUi redraws both marks. save checks the
 * selection, keeps the target name in outputFileName and starts ConversionService with a "trim"
 * job and a Messenger around replyHandler. Replies sent to that Messenger reach
 * AudioEditorReplyHandler, which reads outputFileName to say where the file went.
 */
package valvidor.videotomp3converter.audioconverter.audiotrimmer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.videor.converterr.R;

import java.io.IOException;

import valvidor.videotomp3converter.audioconverter.service.ConversionService;
import valvidor.videotomp3converter.audioconverter.util.FileUtils;
import valvidor.videotomp3converter.audioconverter.util.TimerUtils;
import valvidor.videotomp3converter.audioconverter.util.TrimSelection;

/**
 * Cuts the audio file in "url": plays it, marks a start and a stop at the player's position, and
 * saves that part into the trimmed audio folder through ConversionService.
 */
public class AudioEditor extends Activity {
    MediaPlayer mediaPlayer;
    TrimSelection trimSelection;
    ImageButton playPauseButton;
    TextView startText;
    TextView stopText;
    String outputFileName;
    /**
     * Created with the activity on the main thread, so Messages delivered through the Messenger
     * are handled there and may touch views.
     */
    final Handler replyHandler = new AudioEditorReplyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_editor);
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with a "url" extra or onCreate throws.
        String path = getIntent().getExtras().getString("url");
        trimSelection = new TrimSelection(path);
        playPauseButton = (ImageButton) findViewById(R.id.play_pause);
        startText = (TextView) findViewById(R.id.start_time);
        stopText = (TextView) findViewById(R.id.stop_time);
        AudioEditorClickListener listener = new AudioEditorClickListener(this);
        for (int id : new int[] {R.id.play_pause, R.id.set_start, R.id.set_stop, R.id.save})
            findViewById(id).setOnClickListener(listener);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // An IOException from the path is printed and the screen is still shown.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        refreshUi();
    }

    void refreshUi() {
        startText.setText(TimerUtils.milliSecondsToTimer(trimSelection.getStart()));
        stopText.setText(TimerUtils.milliSecondsToTimer(trimSelection.getStop()));
    }

    /** Sends the marked part to the service, in whole seconds; an invalid selection is refused. */
    void save() {
        if (!trimSelection.isValid()) {
            Toast.makeText(this, getString(R.string.invalid_timing), Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in a field because the reply arrives later and AudioEditorReplyHandler reads it
        // then.
        outputFileName = FileUtils.getTargetFileName("trimmed audio", trimSelection.getFilename(), null);
        Intent intent = new Intent(this, ConversionService.class);
        intent.putExtra("type", "trim");
        intent.putExtra("inputFileName", trimSelection.getFilename());
        intent.putExtra("outputFileName", outputFileName);
        // The marks come from getCurrentPosition in milliseconds, hence the division by 1000 for
        // both start and duration.
        intent.putExtra("start", trimSelection.getStart() / 1000);
        intent.putExtra("duration", trimSelection.getDuration() / 1000);
        // The Messenger travels inside the intent, so the service can send a Message back to
        // replyHandler.
        intent.putExtra("messenger", new Messenger(replyHandler));
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
