/*
 * Turns each started intent into one JAVE encode call on the IntentService worker thread, so jobs
 * run one after another. onHandleIntent reads the input and output paths and builds the encoding
 * attributes for the job type. It then calls encode, which reports success as a boolean and
 * deletes any partial output. Trim results go back as message.what; extraction results land in
 * outputPath, which the binder from onBind reads.
 */
package valvidor.videotomp3converter.audioconverter.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.File;

import ws.schild.jave.Encoder;
import ws.schild.jave.MultimediaObject;
import ws.schild.jave.encode.AudioAttributes;
import ws.schild.jave.encode.EncodingAttributes;
import ws.schild.jave.encode.VideoAttributes;

/**
 * Runs one job at a time with JAVE's ffmpeg: "trim" cuts a file by stream copy and replies on the
 * messenger; any other type extracts a video's audio and announces it with "test_broadcast".
 */
public class ConversionService extends IntentService {
    /**
     * Written on the worker thread and read through the binder on another thread, hence volatile.
     * It holds either the output path or "try again", and stays null until the first extraction
     * ends.
     */
    volatile String outputPath;

    public ConversionService() {
        super("ConversionService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets a new binder, but each one reads this same service's field.
        return new ConversionBinder(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String input = intent.getStringExtra("inputFileName");
        String output = intent.getStringExtra("outputFileName");
        EncodingAttributes attrs = new EncodingAttributes();
        AudioAttributes audio = new AudioAttributes();
        attrs.setAudioAttributes(audio);
        // Putting the literal first means a missing "type" extra (null) falls through to audio
        // extraction.
        if ("trim".equals(intent.getStringExtra("type"))) {
            audio.setCodec(AudioAttributes.DIRECT_STREAM_COPY);
            attrs.setVideoAttributes(new VideoAttributes().setCodec(VideoAttributes.DIRECT_STREAM_COPY));
            // A missing "start" or "duration" extra becomes 0.
            attrs.setOffset((float) intent.getIntExtra("start", 0));
            attrs.setDuration((float) intent.getIntExtra("duration", 0));
            Message message = Message.obtain();
            // 1 means the encode succeeded and 0 means it failed; the caller's Handler reads this.
            message.what = encode(input, output, attrs) ? 1 : 0;
            try {
                ((Messenger) intent.getParcelableExtra("messenger")).send(message);
            } catch (RemoteException e) {
                // If the send fails, the result is lost and the caller gets no reply.
                e.printStackTrace();
            }
            return;
        }
        // commit writes the flag synchronously before the encode starts. TrimVideoTest shows
        // TrimVideo refusing a trim while this flag is true.
        SharedPreferences preferences = getSharedPreferences("all_media_converter_rating", MODE_PRIVATE);
        preferences.edit().putBoolean("v2a_converting", true).commit();
        // AAC is written as a raw ADTS stream. Any other format value, including none, produces
        // MP3.
        if ("aac".equals(intent.getStringExtra("format"))) {
            audio.setCodec("aac");
            attrs.setOutputFormat("adts");
        } else {
            audio.setCodec("libmp3lame");
            attrs.setOutputFormat("mp3");
            // For CBR the bitrate extra is in kbps, so the default 128 becomes 128000 bps.
            // Otherwise VBR quality is used, with 4 as the default level.
            if ("cbr".equals(intent.getStringExtra("bitrateMode")))
                audio.setBitRate(intent.getIntExtra("bitrate", 128) * 1000);
            else
                audio.setQuality(intent.getIntExtra("quality", 4));
        }
        // "try again" is the failure marker that clients compare against.
        outputPath = encode(input, output, attrs) ? output : "try again";
        // encode catches every Exception, so a failed job still clears the flag.
        preferences.edit().putBoolean("v2a_converting", false).commit();
        // The broadcast carries no extras; receivers fetch the result through getOutputPath.
        sendBroadcast(new Intent("test_broadcast"));
    }

    private static boolean encode(String input, String output, EncodingAttributes attrs) {
        try {
            new Encoder().encode(new MultimediaObject(new File(input)), new File(output), attrs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            new File(output).delete();
            return false;
        }
    }
}
