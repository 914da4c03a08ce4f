/*
 * Drives the ExtractAudio screen under Robolectric. The tests cover panel visibility as format and
 * mode buttons are clicked, real MP3 and AAC conversions through ConversionService with ffmpeg,
 * and the failure for a missing input. Conversion tests register a bound service, click convert,
 * and then run the queued start intent themselves with TestMedia.runJob.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.videor.converterr.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import valvidor.videotomp3converter.audioconverter.TestMedia;
import valvidor.videotomp3converter.audioconverter.service.ConversionService;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioTest {
    /**
     * ExtractAudio takes its input path from the "videofilename" extra.
     */
    private static ExtractAudio open(String path) {
        return Robolectric.buildActivity(ExtractAudio.class, new Intent().putExtra("videofilename", path)).setup().get();
    }

    /** The visibility of the quality, advanced and CBR panels: 0 shown, 8 gone. */
    private static String panels(ExtractAudio activity) {
        // The numbers are View.VISIBLE (0) and View.GONE (8).
        return activity.bitrateLayout.getVisibility() + " " + activity.advancedLayout.getVisibility() + " " + activity.cbrLayout.getVisibility();
    }

    @Test
    public void panelsFollowFormatModeAndBitrate() {
        // The shadow players accept "/clip.mp4" even though no such file exists.
        TestMedia.players();
        ExtractAudio activity = open("/clip.mp4");
        // By default the quality panel shows and the advanced and CBR panels are hidden.
        assertEquals("0 8 8", panels(activity));
        activity.findViewById(R.id.advanced).performClick();
        assertEquals("0 0 8", panels(activity));
        activity.findViewById(R.id.cbr).performClick();
        // CBR swaps the quality panel for the bitrate panel.
        assertEquals("8 0 0", panels(activity));
        activity.findViewById(R.id.aac).performClick();
        // AAC hides the advanced panel but leaves the CBR panel as it was.
        assertEquals("8 8 0", panels(activity));
        activity.findViewById(R.id.mp3).performClick();
        assertEquals("8 0 0", panels(activity));
        activity.findViewById(R.id.simple).performClick();
        assertEquals("0 8 8", panels(activity));
        // Simple mode resets bitrateMode to vbr, while format keeps the last pick.
        assertEquals("mp3 vbr", activity.format + " " + activity.bitrateMode);
        ((SeekBar) activity.findViewById(R.id.quality)).setProgress(7);
        // The label is the quality string, then ": " and the seek bar's progress.
        assertEquals(activity.getString(R.string.quality) + ": 7", activity.qualityText.getText().toString());
        assertEquals(7, activity.qualityValue);
    }

    @Test
    public void convertsToMp3AndAacAndShowsThePath() throws Exception {
        // A real 4 s clip with a video track and a sound track.
        File video = TestMedia.make("picked", "clip.mp4");
        ServiceController<ConversionService> service = TestMedia.bindableService();
        // One registered service serves both runs.
        for (int format : new int[] {R.id.mp3, R.id.aac}) {
            ExtractAudio activity = open(video.getPath());
            activity.findViewById(format).performClick();
            activity.findViewById(R.id.convert).performClick();
            // The activity finishes once the service reports back, so isFinishing marks the job as
            // done.
            TestMedia.runJob(service, activity::isFinishing);
            Intent result = shadowOf(activity).getNextStartedActivity();
            File audio = new File(result.getStringExtra("file_path"));
            // The output extension matches the format field, "mp3" or "aac".
            assertTrue(audio.getName().endsWith(activity.format));
            assertEquals(4.0, TestMedia.seconds(audio), 0.3);
            // The result intent is fed straight into ShowDialogueAudio to check the path it
            // displays.
            ShowDialogueAudio shown = Robolectric.buildActivity(ShowDialogueAudio.class, result).setup().get();
            assertTrue(((TextView) shown.findViewById(R.id.file_path)).getText().toString().contains(audio.getPath()));
        }
    }

    @Test
    public void missingVideoEndsInTryAgain() throws Exception {
        // The service is registered before the activity opens, so the bind made during setup
        // connects.
        ServiceController<ConversionService> service = TestMedia.bindableService();
        TestMedia.players();
        ExtractAudio activity = open("/missing.mp4");
        activity.findViewById(R.id.convert).performClick();
        // The wait ends on the try_again toast, which appears when outputPath is "try again".
        TestMedia.runJob(service, () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().equals(activity.getString(R.string.try_again)));
        assertEquals(activity.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        // A failed job starts no result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
