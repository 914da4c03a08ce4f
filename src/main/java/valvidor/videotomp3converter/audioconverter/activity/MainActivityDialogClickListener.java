/*
 * Click handler for a dialog on MainActivity: it dismisses the dialog, resets the "ad_shown"
 * preference to false and finishes the activity.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class MainActivityDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;

    MainActivityDialogClickListener(MainActivity mainactivity, Dialog dialog, SharedPreferences.Editor editor, SharedPreferences preferences) {
        activity = mainactivity;
        this.dialog = dialog;
        this.editor = editor;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        editor.putBoolean("ad_shown", false);
        // commit writes synchronously, so the false flag is stored before finish closes the
        // activity.
        editor.commit();
        activity.finish();
    }
}
