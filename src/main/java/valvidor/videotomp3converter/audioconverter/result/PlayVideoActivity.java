/*
 * Plays one video file in a VideoView, with listener objects for completion, play/pause and share,
 * and keeps the playback position across recreation.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.videor.converterr.R;

/**
 * Plays the video in "video_path" with a play/pause and a share button; a restart resumes where
 * the video was.
 */
public class PlayVideoActivity extends Activity {
	VideoView videoView;
	ImageButton playPauseButton;
	/**
	 * Decides which position is saved: the live one while playing, savedPosition otherwise.
	 */
	boolean isPlaying;
	int savedPosition;
	/**
	 * Restored from saved state; hasSeekPosition tells a restored 0 apart from having no saved
	 * position.
	 */
	int seekPosition;
	boolean hasSeekPosition;
	String videoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_video);
		videoPath = getIntent().getStringExtra("video_path");
		videoView = (VideoView) findViewById(R.id.video_view);
		playPauseButton = (ImageButton) findViewById(R.id.play_pause);
		videoView.setVideoPath(videoPath);
		videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.share).setOnClickListener(new ShareVideoClickListener(this));
		if (savedInstanceState != null) {
			seekPosition = savedInstanceState.getInt("position");
			hasSeekPosition = true;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// While not playing, savedPosition is stored instead of the view's live position.
		outState.putInt("position", isPlaying ? videoView.getCurrentPosition() : savedPosition);
	}
}
