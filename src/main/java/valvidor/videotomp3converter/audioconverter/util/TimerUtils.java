/*
 * Formats player positions for on-screen timers.
 */
package valvidor.videotomp3converter.audioconverter.util;

public final class TimerUtils {
    private TimerUtils() {
    }

    /** "m:ss", or "h:mm:ss" from an hour on. */
    public static String milliSecondsToTimer(long milliseconds) {
        // The value is truncated to whole seconds: 5999 ms gives 5 s, shown as "0:05". 3723000 ms
        // gives 1 h, 2 min and 3 s, shown as "1:02:03".
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        if (hours > 0)
            return String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
