package valvidor.videotomp3converter.audioconverter.result;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.videor.converterr.R;

/**
 * Offers the current video to other apps through a share chooser.
 */
final class ShareVideoClickListener implements View.OnClickListener
    {
        final PlayVideoActivity activity;

        ShareVideoClickListener(PlayVideoActivity playvideoactivity)
        {
            activity = playvideoactivity;
        }

        public final void onClick(View view)
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(!activity.videoPath.startsWith("file") && !activity.videoPath.startsWith("content") && !activity.videoPath.startsWith("FILE") && !activity.videoPath.startsWith("CONTENT") ? "file://" + activity.videoPath : activity.videoPath));
            intent.setType("video/*");
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_file)));
        }
    }
