/*
 * Shows a trim job's outcome as a long toast: the saved_file text with editor.outputFileName when
 * what is 1, try_again for any other value.
 */
package valvidor.videotomp3converter.audioconverter.audiotrimmer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.videor.converterr.R;

final class AudioEditorReplyHandler extends Handler {
    final AudioEditor editor;

    AudioEditorReplyHandler(AudioEditor audioeditor) {
        editor = audioeditor;
    }

    @Override
    public final void handleMessage(Message message) {
        String text = message.what == 1 ? editor.getString(R.string.saved_file, editor.outputFileName) : editor.getString(R.string.try_again);
        Toast.makeText(editor, text, Toast.LENGTH_LONG).show();
    }
}
