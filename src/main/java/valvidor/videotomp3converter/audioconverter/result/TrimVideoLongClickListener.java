/*
 * A long press on a trimmed-video row opens the fragment's popup menu for that position, anchored
 * to the row's video_more view, and returns true to mark the press handled.
 */
package valvidor.videotomp3converter.audioconverter.result;

import android.view.View;
import android.widget.AdapterView;

import com.videor.converterr.R;

final class TrimVideoLongClickListener implements AdapterView.OnItemLongClickListener {
    final LoadVideoListTask task;

    TrimVideoLongClickListener(LoadVideoListTask task) {
        this.task = task;
    }

    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int pos, long id) {
        task.video.onContextPopupMenu(view.findViewById(R.id.video_more),
                pos);
        return true;
    }
}
