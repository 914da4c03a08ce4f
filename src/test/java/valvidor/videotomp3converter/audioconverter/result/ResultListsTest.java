/*
 * Drives the three result lists inside MainActivity using empty files. The audio lists delete only
 * after OK, and the trimmed one can set a ringtone. The video list plays, extracts and deletes.
 * PlayVideoActivity keeps its position across a pause and a restart. The tests read the delete and
 * insert statements that Robolectric records on the content resolver.
 */
package valvidor.videotomp3converter.audioconverter.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.videor.converterr.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import valvidor.videotomp3converter.audioconverter.TestMedia;
import valvidor.videotomp3converter.audioconverter.activity.ExtractAudio;
import valvidor.videotomp3converter.audioconverter.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ResultListsTest {
    /**
     * Each test sets this before choose or deleted use it.
     */
    private MainActivity main;

    private static File file(String folder, String name) throws Exception {
        // The media store takes no provider here: Robolectric records what is asked of it.
        ShadowContentResolver.registerProviderInternal("media", null);
        // The same folder layout the app's lists scan.
        File file = new File(Environment.getExternalStorageDirectory(), "mp3 converter/" + folder + "/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** The path of the last media store delete. */
    private String deleted() {
        // The last recorded statement is the most recent delete; its first selection argument is
        // the file path.
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(main.getContentResolver()).getDeleteStatements();
        return deletes.get(deletes.size() - 1).getSelectionArgs()[0];
    }

    /** Opens the first row's menu, as its "more" view or a long press does, and picks the item. */
    private ListView choose(int list, int item) {
        ListView listView = (ListView) main.findViewById(list);
        // Video rows open their menu on a long press, and audio rows through their "more" view.
        if (list == R.id.trim_video_listview)
            listView.getOnItemLongClickListener().onItemLongClick(listView, listView.getChildAt(0), 0, 0);
        else
            listView.getChildAt(0).findViewById(R.id.audio_more).performClick();
        TestMedia.choose(main.getString(item));
        return listView;
    }

    @Test
    public void audioListsDeleteAfterOkAndSetTheRingtone() throws Exception {
        File extracted = file("audio", "song.mp3");
        File trimmed = file("trimmed audio", "part.mp3");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancel is pressed first, so the file must survive.
        choose(R.id.ex_audio_listview, R.string.delete);
        TestMedia.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(extracted.exists());
        ListView list = choose(R.id.ex_audio_listview, R.string.delete);
        // OK deletes the file, reloads the list to 0 rows and issues a media store delete for the
        // path.
        TestMedia.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(extracted.exists());
        assertEquals(0, list.getCount());
        assertEquals(extracted.getPath(), deleted());

        // The trimmed-audio tab reuses the ex_audio_listview id.
        main.findViewById(R.id.tab_trimmed_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(R.id.ex_audio_listview, R.string.set_as_ring_tone);
        // The first insert is the ringtone row, carrying the file path and is_ringtone set to
        // true.
        ContentValues ringtone = shadowOf(main.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(trimmed.getPath() + " true", ringtone.get("_data") + " " + ringtone.get("is_ringtone"));
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
        list = choose(R.id.ex_audio_listview, R.string.delete);
        TestMedia.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(trimmed.exists());
        assertEquals(0, list.getCount());
        assertEquals(trimmed.getPath(), deleted());
    }

    @Test
    public void videoListPlaysExtractsAndDeletes() throws Exception {
        File video = file("trimmed video", "clip.mp4");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_trimmed_video).performClick();
        // Video rows appear only after the list loads and lays out, hence the wait.
        TestMedia.waitFor(() -> ((ListView) main.findViewById(R.id.trim_video_listview)).getChildCount() == 1);
        choose(R.id.trim_video_listview, R.string.play);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("video_path"));
        choose(R.id.trim_video_listview, R.string.extract_audio);
        Intent extract = shadowOf(main).getNextStartedActivity();
        assertEquals(ExtractAudio.class.getName(), extract.getComponent().getClassName());
        assertEquals(video.getPath(), extract.getStringExtra("videofilename"));
        ListView list = choose(R.id.trim_video_listview, R.string.delete);
        TestMedia.press(DialogInterface.BUTTON_POSITIVE);
        // The reload after a video delete is awaited before the checks run.
        TestMedia.waitFor(() -> list.getCount() == 0);
        assertFalse(video.exists());
        assertEquals(video.getPath(), deleted());
    }

    @Test
    public void playerResumesWhereItPausedAndAfterARestart() {
        Intent intent = new Intent().putExtra("video_path", "/clip.mp4");
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity player = controller.get();
        // The shadow video view has no media, so it is given a length of 4 s.
        shadowOf(player.videoView).setDuration(4000);
        player.playPauseButton.performClick();
        player.videoView.seekTo(2000);
        player.playPauseButton.performClick();
        // Play, seek to 2 s, pause, then seek to 0. The next play must return to the paused 2 s
        // and not stay at 0.
        player.videoView.seekTo(0);
        player.playPauseButton.performClick();
        assertEquals(2000, player.videoView.getCurrentPosition());
        assertTrue(player.videoView.isPlaying());
        Bundle state = new Bundle();
        // The saved state has to carry the paused position into a new activity.
        controller.saveInstanceState(state);
        PlayVideoActivity restarted = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup(state).get();
        shadowOf(restarted.videoView).setDuration(4000);
        // After the restart, play resumes at 2000 ms from the saved state.
        restarted.playPauseButton.performClick();
        assertEquals(2000, restarted.videoView.getCurrentPosition());
    }
}
