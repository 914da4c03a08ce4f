package valvidor.videotomp3converter.audioconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import valvidor.videotomp3converter.audioconverter.service.ConversionService;
import ws.schild.jave.MultimediaObject;
import ws.schild.jave.process.ProcessWrapper;
import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

/** Media made with JAVE's ffmpeg, the bound conversion service, and waiting on its work. */
public final class TestMedia {
    /** A 4 s file ("mp4": video and sound; else sound only) under external storage/mp3 converter/folder. */
    public static File make(String folder, String name) throws Exception {
        players();
        File file = new File(Environment.getExternalStorageDirectory(), "mp3 converter/" + folder + "/" + name);
        file.getParentFile().mkdirs();
        ProcessWrapper ffmpeg = new DefaultFFMPEGLocator().createExecutor();
        String video = name.endsWith(".mp4") ? " -f lavfi -i testsrc=duration=4:size=160x120:rate=10 -c:v mpeg4" : "";
        for (String argument : ("-f lavfi -i sine=frequency=440:duration=4" + video + " -y").split(" "))
            ffmpeg.addArgument(argument);
        ffmpeg.addArgument(file.getPath());
        ffmpeg.execute();
        ffmpeg.getErrorStream().readAllBytes();
        assertEquals(0, ffmpeg.getProcessExitCode());
        return file;
    }

    /** Lets Robolectric's players open any source, as 4 s of media. */
    public static void players() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    public static double seconds(File file) throws Exception {
        return new MultimediaObject(file).getInfo().getDuration() / 1000.0;
    }

    /** The service that bindService hands out, as Android would create it. */
    public static ServiceController<ConversionService> bindableService() {
        ServiceController<ConversionService> service = Robolectric.buildService(ConversionService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ConversionService.class), service.get().onBind(null));
        return service;
    }

    /** Picks the item with this title in the popup menu that is showing. */
    public static void choose(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++)
            if (menu.getItemAtPosition(i).toString().equals(title))
                menu.performItemClick(null, i, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Seeks the player to ms and clicks the button that marks it. */
    public static void mark(View button, MediaPlayer player, int ms) {
        player.seekTo(ms);
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
    }

    /** Presses a button of the alert dialog that is showing. */
    public static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the last job handed to startService on the service, then idles until done holds. */
    public static void runJob(ServiceController<ConversionService> service, BooleanSupplier done) throws Exception {
        Intent job = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            job = next;
        service.withIntent(job).startCommand(0, 1);
        waitFor(done);
    }

    /** Lets background work and the main looper run until done holds, a minute at most. */
    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            Thread.sleep(100);
        }
    }
}
