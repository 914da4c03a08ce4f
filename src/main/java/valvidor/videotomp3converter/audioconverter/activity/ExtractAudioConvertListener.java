/*
 * Turns a Convert tap into a ConversionService start intent built from the activity's current
 * choices.
 */
package valvidor.videotomp3converter.audioconverter.activity;

import android.content.Intent;
import android.view.View;

import valvidor.videotomp3converter.audioconverter.service.ConversionService;
import valvidor.videotomp3converter.audioconverter.util.FileUtils;

final class ExtractAudioConvertListener implements View.OnClickListener {
    final ExtractAudio extractAudio;

    ExtractAudioConvertListener(ExtractAudio extractaudio) {
        extractAudio = extractaudio;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(extractAudio, ConversionService.class);
        intent.putExtra("inputFileName", extractAudio.videoPath);
        intent.putExtra("outputFileName", FileUtils.getTargetFileName(extractAudio.videoPath, extractAudio.format));
        intent.putExtra("format", extractAudio.format);
        intent.putExtra("bitrateMode", extractAudio.bitrateMode);
        intent.putExtra("quality", extractAudio.qualityValue);
        // The spinner's selected item must be integer text or parseInt throws
        // NumberFormatException; the bitrate is sent even in vbr mode, alongside the quality.
        intent.putExtra("bitrate", Integer.parseInt(extractAudio.cbrLayout.getSelectedItem().toString()));
        // The bar is reset to 0 before the job starts, so a new run does not show the last run's
        // progress.
        extractAudio.progressBar.setProgress(0);
        extractAudio.startService(intent);
    }
}
