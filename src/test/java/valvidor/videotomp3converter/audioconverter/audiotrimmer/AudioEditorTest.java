/*
 * Follows a cut that starts from the trimmed-audio tab. The row menu's "cut" item starts
 * AudioEditor, which marks 1 s to 3 s of a real 4 s mp3 and saves through ConversionService. When
 * the editor's result comes back to MainActivity, the list gains the new file.
 */
package valvidor.videotomp3converter.audioconverter.audiotrimmer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.videor.converterr.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import valvidor.videotomp3converter.audioconverter.TestMedia;
import valvidor.videotomp3converter.audioconverter.activity.MainActivity;
import valvidor.videotomp3converter.audioconverter.service.ConversionService;

@RunWith(RobolectricTestRunner.class)
public class AudioEditorTest {
    @Test
    public void cutPartJoinsTheTrimmedAudioListOnReturn() throws Exception {
        // The list starts with this one row.
        TestMedia.make("trimmed audio", "song.mp3");
        // Created rather than bound, because a trim replies through its messenger.
        ServiceController<ConversionService> service = Robolectric.buildService(ConversionService.class).create();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_trimmed_audio).performClick();
        // Lets the list lay out its rows after the tab switch.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) main.findViewById(R.id.ex_audio_listview);
        list.getChildAt(0).findViewById(R.id.audio_more).performClick();
        TestMedia.choose(main.getString(R.string.cut));
        Intent cut = shadowOf(main).getNextStartedActivity();
        AudioEditor editor = Robolectric.buildActivity(AudioEditor.class, cut).setup().get();
        TestMedia.mark(editor.findViewById(R.id.set_start), editor.mediaPlayer, 1000);
        TestMedia.mark(editor.findViewById(R.id.set_stop), editor.mediaPlayer, 3000);
        editor.findViewById(R.id.save).performClick();
        String saved = editor.getString(R.string.saved_file, editor.outputFileName);
        // The saved toast signals that the job has finished.
        TestMedia.runJob(service, () -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        assertEquals(2.0, TestMedia.seconds(new File(editor.outputFileName)), 0.3);
        // Even a cancelled result makes the list rescan the folder.
        shadowOf(main).receiveResult(cut, Activity.RESULT_CANCELED, null);
        // The original file plus the cut part gives 2 rows.
        assertEquals(2, list.getCount());
    }
}
