/*
 * Holds shared logging singletons and a tag helper: getInstance lazily creates one Logger2 under
 * LOCK, separate from the eagerly built defaultInstance, and makeTag builds prefixed tags of
 * capped length.
 */
package app.work2;

public final class Logger2 {
    public static final Object LOCK = new Object();
    public static volatile Logger2 instance;
    public static final Logger2 defaultInstance = new Logger2();
    public static final ProgressState SUCCESS = new ProgressState(1);
    public static final ProgressState IN_PROGRESS = new ProgressState(0);

    public static Logger2 getInstance() {
        Logger2 logger2;
        synchronized (LOCK) {
            if (instance == null) {
                instance = new Logger2();
            }
            logger2 = instance;
        }
        return logger2;
    }

    public static String makeTag(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Keeps at most 20 characters after "WM-", which fits the 23-character builder; for
        // example "abc" gives "WM-abc", and a null str throws NullPointerException.
        if (length >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }
}
