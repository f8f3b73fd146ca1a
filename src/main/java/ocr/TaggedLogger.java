/*
 * Holds a log tag and a message prefix. When no prefix is given, it defaults to the simple name of
 * the first class on the current stack that is not the VM stack helper, Thread or this logger.
 */
package ocr;

import java.util.HashSet;
import java.util.Set;

public final class TaggedLogger {

    private final String tag;
    private final String prefix;

    public TaggedLogger() {
        this("tensorflow", null);
    }

    public TaggedLogger(String tag, String prefix) {
        this.tag = tag;
        if (prefix == null) {
            prefix = callerName();
        }
        // A non-empty prefix gets ': ' appended, so 'Scanner' becomes 'Scanner: ', while an empty
        // prefix stays empty.
        this.prefix = prefix.length() > 0 ? prefix + ": " : prefix;
    }

    private static final Set<String> ignoredClasses = new HashSet<>(3);

    static {
        ignoredClasses.add("dalvik.system.VMStack");
        ignoredClasses.add(Thread.class.getCanonicalName());
        ignoredClasses.add(TaggedLogger.class.getCanonicalName());
    }

    private int stackDepth = 3;

    private static String callerName() {
        // Walks from the top of the stack and returns the last dot-separated segment of the first
        // class not ignored, so 'ocr.CardOcrEngine' gives 'CardOcrEngine'; if every frame is
        // ignored, it falls back to this class's simple name.
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            String className = stackTraceElement.getClassName();
            if (!ignoredClasses.contains(className)) {
                String[] classParts = className.split("\\.");
                return classParts[classParts.length - 1];
            }
        }
        return TaggedLogger.class.getSimpleName();
    }

    public void log(final Throwable throwable, final String format, final Object... args) {
    }

}
