/*
 * Checks two MainActivity paths. The extract button asks for a video with ACTION_GET_CONTENT, and
 * a returned file URI opens ExtractAudio with that URI's path. Leaving through the exit dialog
 * clears the stored "ad_shown" flag and finishes the activity.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.videor.converterr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void pickedVideoOpensExtractAndExitStoresTheFlag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.extract_audio).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT + " video/*", pick.intent.getAction() + " " + pick.intent.getType());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));
        Intent extract = shadowOf(main).getNextStartedActivity();
        assertEquals(ExtractAudio.class.getName(), extract.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", extract.getStringExtra("videofilename"));

        SharedPreferences preferences = main.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE);
        // The flag is set to true first, so reading false afterwards proves the exit wrote it.
        preferences.edit().putBoolean("ad_shown", true).commit();
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        // The default is true, so a missing key would fail this check too.
        assertFalse(preferences.getBoolean("ad_shown", true));
        assertTrue(main.isFinishing());
    }
}
