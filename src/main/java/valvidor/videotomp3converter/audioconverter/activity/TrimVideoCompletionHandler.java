/*
 * Takes a trim reply on the main thread, closes the progress dialog tagged "fragment_prog" if
 * present, and shows the outcome in a cancelable message dialog tagged "fragment_msg".
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;

import com.videor.converterr.R;

/**
 * Takes the trim service's reply: what 1 is a saved file, anything else a failure.
 */
final class TrimVideoCompletionHandler extends Handler {
    final TrimVideo trimVideo;

    TrimVideoCompletionHandler(TrimVideo trimvideo) {
        trimVideo = trimvideo;
    }

    @Override
    public final void handleMessage(Message message) {
        DialogFragment progress = (DialogFragment) trimVideo.getSupportFragmentManager().findFragmentByTag("fragment_prog");
        if (progress != null)
            progress.dismissAllowingStateLoss();
        String text = message.what == 1 ? trimVideo.getString(R.string.saved_file, trimVideo.outputFileName) : trimVideo.getString(R.string.try_again);
        new MessageDialogueFragment(text, true).show(trimVideo.getSupportFragmentManager(), "fragment_msg");
    }
}
