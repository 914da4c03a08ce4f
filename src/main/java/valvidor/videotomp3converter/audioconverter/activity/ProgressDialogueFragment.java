/*
 * Builds an indeterminate ProgressDialog with the working text, which the user cannot cancel.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.videor.converterr.R;

/**
 * Shown while a job runs; the job's reply dismisses it.
 */
public class ProgressDialogueFragment extends DialogFragment {
    public ProgressDialogueFragment() {
        // Not cancelable, so back and outside taps leave it up; only code that dismisses it takes
        // it away.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.working));
        dialog.setIndeterminate(true);
        return dialog;
    }
}
