/*
 * Binds file names into row_audio rows through ArrayAdapter and routes each row's more button to
 * the owning fragment.
 */
package valvidor.videotomp3converter.audioconverter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.videor.converterr.R;

import java.util.ArrayList;

import valvidor.videotomp3converter.audioconverter.result.ResultTrimAudio;

/**
 * Rows of file names; each row's "more" view opens the fragment's menu for that row.
 */
public class ResultTrimAudioAdapter extends ArrayAdapter<String> {
    final ResultTrimAudio audio;

    public ResultTrimAudioAdapter(ResultTrimAudio resulttrimaudio, Context context, ArrayList<String> names) {
        super(context, R.layout.row_audio, R.id.audio_name, names);
        audio = resulttrimaudio;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter recycles convertView and sets the name text. A fresh listener is set each
        // time, because a recycled row would otherwise keep the listener, and the position, of the
        // row it last showed.
        View row = super.getView(position, convertView, parent);
        row.findViewById(R.id.audio_more).setOnClickListener(new ResultTrimAudioMoreListener(this, position));
        return row;
    }
}
