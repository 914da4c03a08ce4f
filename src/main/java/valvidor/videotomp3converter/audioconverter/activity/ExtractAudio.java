/*
 * Sets up the extract-audio screen for the video path in the "videofilename" extra. It wires the
 * option groups, the quality bar, play/pause and Convert to listener objects that read and write
 * this activity's package-private fields. Convert reads format, bitrateMode, qualityValue and the
 * spinner when it is tapped, so those fields are the state the listeners share. onCreate also
 * prepares a MediaPlayer on the same path, registers a call-state listener and a receiver for
 * "test_broadcast", and binds ConversionService. onDestroy undoes each of these registrations.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.videor.converterr.R;

import java.io.File;
import java.io.IOException;

import valvidor.videotomp3converter.audioconverter.service.ConversionService;
import valvidor.videotomp3converter.audioconverter.service.IConversionService;

/**
 * Extracts the audio of the video in "videofilename": the options, the video's sound, and Convert,
 * which hands the job to ConversionService.
 */
public class ExtractAudio extends FragmentActivity {
    /**
     * Path from the "videofilename" extra, used as the player's source and as the input path and
     * base of the output name on Convert.
     */
    String videoPath;
    /**
     * Defaults that stand until the format and mode listeners change them; Convert sends whatever
     * these hold at tap time.
     */
    String format = "mp3";
    String bitrateMode = "vbr";
    int qualityValue;
    RadioGroup formatGroup;
    RadioGroup modeGroup;
    RadioGroup bitrateGroup;
    View bitrateLayout;
    View advancedLayout;
    Spinner cbrLayout;
    TextView qualityText;
    ImageButton playPauseButton;
    ProgressBar progressBar;
    MediaPlayer mediaPlayer;
    /**
     * Set by ExtractAudioServiceConnection once the bind completes and reset to null on
     * disconnect, so it is null until the connection arrives after onCreate returns.
     */
    IConversionService conversionService;
    private ExtractAudioReceiver receiver;
    private ExtractAudioServiceConnection connection;
    private ExtractAudioCallListener callListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extract_audio);
        videoPath = getIntent().getStringExtra("videofilename");
        formatGroup = (RadioGroup) findViewById(R.id.format_group);
        modeGroup = (RadioGroup) findViewById(R.id.mode_group);
        bitrateGroup = (RadioGroup) findViewById(R.id.bitrate_group);
        bitrateLayout = findViewById(R.id.bitrate_layout);
        advancedLayout = findViewById(R.id.advanced_layout);
        cbrLayout = (Spinner) findViewById(R.id.cbr_layout);
        qualityText = (TextView) findViewById(R.id.quality_text);
        playPauseButton = (ImageButton) findViewById(R.id.play_pause);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        formatGroup.setOnCheckedChangeListener(new ExtractAudioFormatListener(this));
        modeGroup.setOnCheckedChangeListener(new ExtractAudioModeListener(this));
        bitrateGroup.setOnCheckedChangeListener(new ExtractAudioBitrateListener(this));
        SeekBar qualityBar = (SeekBar) findViewById(R.id.quality);
        ExtractAudioSeekBarListener seekBarListener = new ExtractAudioSeekBarListener(this);
        qualityBar.setOnSeekBarChangeListener(seekBarListener);
        // Calls the listener once by hand with the bar's current progress, so it sees the starting
        // value without the user moving the bar; fromUser is false because no user made this
        // change.
        seekBarListener.onProgressChanged(qualityBar, qualityBar.getProgress(), false);
        playPauseButton.setOnClickListener(new ExtractAudioPlayPauseListener(this));
        findViewById(R.id.convert).setOnClickListener(new ExtractAudioConvertListener(this));

        mediaPlayer = new MediaPlayer();
        // An IOException from the path is printed and onCreate carries on with the rest of the
        // screen.
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        callListener = new ExtractAudioCallListener(this);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        receiver = new ExtractAudioReceiver(this);
        registerReceiver(receiver, new IntentFilter("test_broadcast"));
        connection = new ExtractAudioServiceConnection(this);
        // BIND_AUTO_CREATE creates ConversionService if it is not running; the result comes back
        // later through the connection object, not from this call.
        bindService(new Intent(this, ConversionService.class), connection, Context.BIND_AUTO_CREATE);
        AdView adView = (AdView) findViewById(R.id.ad_view);
        adView.setAdListener(new ExtractAudioAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Asks the media scanner to add the file to the media store. */
    public static void scanMedia(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Releases what onCreate acquired: the call listener is switched off with LISTEN_NONE on the
     * same object, then the receiver, the binding and the player go before the superclass
     * teardown. unregisterReceiver and unbindService throw IllegalArgumentException for a
     * registration that is not there, so these calls must stay paired with onCreate's.
     */
    @Override
    protected void onDestroy() {
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_NONE);
        unregisterReceiver(receiver);
        unbindService(connection);
        mediaPlayer.release();
        super.onDestroy();
    }
}
