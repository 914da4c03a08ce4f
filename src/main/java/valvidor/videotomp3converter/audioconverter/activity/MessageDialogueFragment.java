/*
 * Shows a message string in an AlertDialog with a single OK button.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class MessageDialogueFragment extends DialogFragment {
    /**
     * The framework recreates fragments through a public no-argument constructor; the message then
     * comes back from the saved arguments.
     */
    public MessageDialogueFragment() {
    }

    public MessageDialogueFragment(String message, boolean cancelable) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
        setCancelable(cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener on the positive button still dismisses the dialog when tapped.
        return new AlertDialog.Builder(getActivity()).setMessage(getArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
