/*
 * Exercises TrimVideo and the two helpers it relies on. The first test marks 1 s and 3 s on a real
 * clip, runs the queued trim job, and checks the saved-file message and a 2 s output. The second
 * checks refusals made before any job starts. The third pins TimerUtils formatting and
 * TrimSelection's rules.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.videor.converterr.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import valvidor.videotomp3converter.audioconverter.TestMedia;
import valvidor.videotomp3converter.audioconverter.service.ConversionService;
import valvidor.videotomp3converter.audioconverter.util.TimerUtils;
import valvidor.videotomp3converter.audioconverter.util.TrimSelection;

@RunWith(RobolectricTestRunner.class)
public class TrimVideoTest {
    private static TrimVideo open(String path) {
        return Robolectric.buildActivity(TrimVideo.class, new Intent().putExtra("videofilename", path)).setup().get();
    }

    /**
     * Idling lets a posted dialog appear before its message is read.
     */
    private static String message() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void trimsTheMarkedPart() throws Exception {
        File video = TestMedia.make("picked", "clip.mp4");
        // Created but not bound: a trim replies through the messenger in its intent.
        ServiceController<ConversionService> service = Robolectric.buildService(ConversionService.class).create();
        TrimVideo trim = open(video.getPath());
        TestMedia.mark(trim.findViewById(R.id.set_start), trim.mediaPlayer, 1000);
        TestMedia.mark(trim.findViewById(R.id.set_stop), trim.mediaPlayer, 3000);
        trim.findViewById(R.id.trim).performClick();
        // TrimVideo adds the "fragment_msg" fragment once the reply arrives.
        TestMedia.runJob(service, () -> trim.getSupportFragmentManager().findFragmentByTag("fragment_msg") != null);
        assertEquals(trim.getString(R.string.saved_file, trim.outputFileName), message());
        // The output name comes from the input's name and may carry an "_n" suffix.
        assertTrue(trim.outputFileName.contains("/mp3 converter/trimmed video/clip"));
        // The marks 3000 and 1000 ms leave 2 s.
        assertEquals(2.0, TestMedia.seconds(new File(trim.outputFileName)), 0.3);
    }

    @Test
    public void refusesAnInvalidSelectionAndABusyService() {
        TestMedia.players();
        TrimVideo trim = open("/clip.mp4");
        // Start and stop are both 0, so the selection is invalid.
        trim.findViewById(R.id.trim).performClick();
        assertEquals(trim.getString(R.string.invalid_timing), message());
        // Stop at 1000 ms after start 0 makes the selection valid, so the next refusal can come
        // only from the busy flag.
        TestMedia.mark(trim.findViewById(R.id.set_stop), trim.mediaPlayer, 1000);
        trim.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE).edit().putBoolean("v2a_converting", true).commit();
        trim.findViewById(R.id.trim).performClick();
        assertEquals(trim.getString(R.string.wait), message());
        // Neither refusal queues a job.
        assertNull(shadowOf(trim).getNextStartedService());
    }

    @Test
    public void timerAndSelectionRules() {
        assertEquals("0:05", TimerUtils.milliSecondsToTimer(5999));
        assertEquals("1:02:03", TimerUtils.milliSecondsToTimer(3723000));
        TrimSelection selection = new TrimSelection("clip.mp4");
        selection.setStart(2000);
        // Equal marks are rejected because stop must exceed start.
        selection.setStop(2000);
        assertFalse(selection.isValid());
        selection.setStop(3500);
        assertTrue(selection.isValid());
        // 3500 minus 2000 gives 1500 ms.
        assertEquals(1500, selection.getDuration());
        selection.reset();
        assertFalse(selection.isValid());
    }
}
