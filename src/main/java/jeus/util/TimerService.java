/*
 * Hands out one shared daemon Timer, created lazily; once cancelTimer has stopped an existing
 * timer, every later getTimer call throws instead of creating another.
 */
package jeus.util;

import java.util.Timer;

public class TimerService {

    private static Timer timer;
    private static boolean isCanceled;

    public synchronized static Timer getTimer() {
        if (isCanceled) {
            throw new RuntimeException("Already canceled");
        }

        if (timer == null) {
            timer = new Timer(true);
        }

        return timer;

    }

    public synchronized static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            isCanceled = true;
        }
    }
}
