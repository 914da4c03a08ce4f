/*
 * Routes each home-screen tap by view id to MainActivity's pickVideo or showResult.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.view.View;

import com.videor.converterr.R;

import valvidor.videotomp3converter.audioconverter.result.ResultExAudio;
import valvidor.videotomp3converter.audioconverter.result.ResultTrimAudio;
import valvidor.videotomp3converter.audioconverter.result.ResultTrimVideo;

/**
 * The home screen's buttons: the two video picks and the three result tabs.
 */
final class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Ids are compared in an if chain and an unlisted id does nothing. Each tab tap builds a
        // new fragment, so a list starts fresh even when its tab is the one already shown.
        if (id == R.id.extract_audio)
            activity.pickVideo(MainActivity.PICK_EXTRACT);
        else if (id == R.id.trim_video)
            activity.pickVideo(MainActivity.PICK_TRIM);
        else if (id == R.id.tab_audio)
            activity.showResult(new ResultExAudio());
        else if (id == R.id.tab_trimmed_audio)
            activity.showResult(new ResultTrimAudio());
        else if (id == R.id.tab_trimmed_video)
            activity.showResult(new ResultTrimVideo());
    }
}
