package valvidor.videotomp3converter.audioconverter.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's folders under external storage/mp3 converter, and the files in them.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static String getTargetFileName(String path, String format) {
        return getTargetFileName("audio", path, format);
    }

    public static String getTargetFileNameTrim(String path) {
        return getTargetFileName("trimmed video", path, null);
    }

    /** A new file in the folder named after path, with the extension (null: path's), "_1"... when taken. */
    public static String getTargetFileName(String folder, String path, String extension) {
        File dir = new File(Environment.getExternalStorageDirectory(), "mp3 converter/" + folder);
        dir.mkdirs();
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (extension == null)
            extension = dot > 0 ? name.substring(dot + 1) : "";
        if (dot > 0)
            name = name.substring(0, dot);
        File file = new File(dir, name + "." + extension);
        for (int i = 1; file.exists(); i++)
            file = new File(dir, name + "_" + i + "." + extension);
        return file.getPath();
    }

    /** The names of the folder's files, sorted; empty when the folder is missing. */
    public static ArrayList<String> getFileList(String dir) {
        ArrayList<String> names = new ArrayList<String>();
        for (File file : listFiles(dir))
            names.add(file.getName());
        return names;
    }

    public static ArrayList<String> getFilePathList(String dir) {
        ArrayList<String> paths = new ArrayList<String>();
        for (File file : listFiles(dir))
            paths.add(file.getPath());
        return paths;
    }

    private static File[] listFiles(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null)
            return new File[0];
        Arrays.sort(files);
        return files;
    }
}
