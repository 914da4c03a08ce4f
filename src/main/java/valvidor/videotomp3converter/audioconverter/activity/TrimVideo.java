/*
 * Runs the trim screen. A MediaPlayer on the "videofilename" path draws into a SurfaceView through
 * TrimVideoSurfaceListener, and set start copies the player's position into trimSelection. The
 * listener objects reach into this activity's package-private fields, and refreshUi redraws both
 * marks after a change. handler runs TrimVideoProgressUpdater, posted in onCreate and removed in
 * onDestroy, while completionHandler takes the reply to a trim job.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.videor.converterr.R;

import java.io.IOException;

import valvidor.videotomp3converter.audioconverter.service.ConversionService;
import valvidor.videotomp3converter.audioconverter.util.TimerUtils;
import valvidor.videotomp3converter.audioconverter.util.TrimSelection;

/**
 * Plays the video in "videofilename", marks a start and a stop on it, and has ConversionService cut
 * that part into the trimmed video folder.
 */
public class TrimVideo extends FragmentActivity {
    MediaPlayer mediaPlayer;
    AdView adView;
    ImageButton playPauseButton;
    int savedPosition;
    boolean playing;
    TextView durationText;
    TextView currentTimeText;
    TextView startText;
    TextView stopText;
    ProgressBar progressBar;
    /**
     * Created during construction on the main thread, so the runnables posted to it run there.
     */
    final Handler handler = new Handler();
    final Handler completionHandler = new TrimVideoCompletionHandler(this);
    TrimSelection trimSelection;
    /**
     * Read by TrimVideoCompletionHandler when the reply arrives, so it must name the target before
     * the job is started.
     */
    String outputFileName;
    private TrimVideoProgressUpdater progressUpdater;
    private TrimVideoCallListener callListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trim_video);
        String path = getIntent().getStringExtra("videofilename");
        trimSelection = new TrimSelection(path);
        playPauseButton = (ImageButton) findViewById(R.id.play_pause);
        durationText = (TextView) findViewById(R.id.duration);
        currentTimeText = (TextView) findViewById(R.id.current_time);
        startText = (TextView) findViewById(R.id.start_time);
        stopText = (TextView) findViewById(R.id.stop_time);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        playPauseButton.setOnClickListener(new TrimVideoPlayPauseListener(this));
        findViewById(R.id.set_start).setOnClickListener(new TrimVideoSetStartListener(this));
        findViewById(R.id.set_stop).setOnClickListener(new TrimVideoSetStopListener(this));
        findViewById(R.id.reset).setOnClickListener(new TrimVideoResetListener(this));
        findViewById(R.id.trim).setOnClickListener(new TrimVideoTrimClickListener(this));

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // An IOException from the path is printed and setup continues with the rest of the
            // screen.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnCompletionListener(new TrimVideoCompletionListener(this));
        ((SurfaceView) findViewById(R.id.surface)).getHolder().addCallback(new TrimVideoSurfaceListener(this));
        callListener = new TrimVideoCallListener(this);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        adView = (AdView) findViewById(R.id.ad_view);
        adView.setAdListener(new TrimVideoAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        // Shows the selection's initial start and stop before any button is pressed.
        refreshUi();
        progressUpdater = new TrimVideoProgressUpdater(this);
        handler.post(progressUpdater);
    }

    /** Shows the marked start and stop. */
    void refreshUi() {
        startText.setText(TimerUtils.milliSecondsToTimer(trimSelection.getStart()));
        stopText.setText(TimerUtils.milliSecondsToTimer(trimSelection.getStop()));
    }

    int getProgressPercentage(long current, long total) {
        // Multiplies before dividing, in long arithmetic, so partial progress is not cut to 0 and
        // large millisecond values do not overflow: current 30,000 of total 120,000 gives
        // 3,000,000 / 120,000 = 25. A total of 0 or less gives 0 instead of dividing by zero.
        return total > 0 ? (int) (current * 100 / total) : 0;
    }

    /**
     * Only names ConversionService as the target; no extras are set here.
     */
    static Intent buildTrimIntent(TrimVideo trimVideo) {
        return new Intent(trimVideo, ConversionService.class);
    }

    @Override
    protected void onDestroy() {
        // Removing pending runs of the updater first keeps it from running after the player is
        // released.
        handler.removeCallbacks(progressUpdater);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_NONE);
        mediaPlayer.release();
        super.onDestroy();
    }
}
