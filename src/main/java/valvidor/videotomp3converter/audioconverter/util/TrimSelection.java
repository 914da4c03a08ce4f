package valvidor.videotomp3converter.audioconverter.util;

/**
 * The part of a file to cut, marked in milliseconds of the player's position.
 */
public final class TrimSelection {
    private final String filename;
    private int start;
    private int stop;

    public TrimSelection(String filename) {
        this.filename = filename;
    }

    public void reset() {
        start = 0;
        stop = 0;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    /** Only a stop after the start makes a part to cut. */
    public boolean isValid() {
        return stop > start;
    }

    public String getFilename() {
        return filename;
    }

    public int getStart() {
        return start;
    }

    public int getStop() {
        return stop;
    }

    public int getDuration() {
        return stop - start;
    }
}
