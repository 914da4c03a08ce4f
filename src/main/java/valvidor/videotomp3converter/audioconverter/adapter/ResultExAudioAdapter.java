/*
 * Reuses the trimmed-audio row adapter for the extracted-audio list; the super call compiles only
 * because ResultExAudio is a ResultTrimAudio.
 */
package valvidor.videotomp3converter.audioconverter.adapter;

import android.content.Context;

import java.util.ArrayList;

import valvidor.videotomp3converter.audioconverter.result.ResultExAudio;

public class ResultExAudioAdapter extends ResultTrimAudioAdapter {
    public ResultExAudioAdapter(ResultExAudio resultexaudio, Context context, ArrayList<String> names) {
        super(resultexaudio, context, names);
    }
}
