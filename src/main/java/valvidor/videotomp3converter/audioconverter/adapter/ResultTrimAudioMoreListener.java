/*
 * Forwards a tap on a row's more button to the fragment's popup menu, with the row position
 * captured when the row was bound.
 */
package valvidor.videotomp3converter.audioconverter.adapter;

import android.view.View;

final class ResultTrimAudioMoreListener implements View.OnClickListener {
    final ResultTrimAudioAdapter adapter;
    private final int position;

    ResultTrimAudioMoreListener(ResultTrimAudioAdapter resulttrimaudioadapter, int position) {
        adapter = resulttrimaudioadapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.audio.onContextPopupMenu(view, position);
    }
}
