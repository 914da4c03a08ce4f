package valvidor.videotomp3converter.audioconverter.result;

import android.view.View;
import android.widget.AdapterView;

import com.videor.converterr.R;

/**
 * Returning true consumes the long press, so no item click fires after the popup menu opens on the
 * row's video_more view.
 */
final class TrimVideoLongClickListener implements AdapterView.OnItemLongClickListener {
    final LoadVideoListTask task;

    TrimVideoLongClickListener(LoadVideoListTask task) {
        this.task = task;
    }

    public final boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                         int pos, long id) {
        task.video.onContextPopupMenu(arg1.findViewById(R.id.video_more),
                pos);
        return true;
    }
}
