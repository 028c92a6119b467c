package app.tracing;

import androidx.tracing.Trace;

public abstract class TraceSections implements AutoCloseable {

    private static final int MAX_NAME_LENGTH_WITHOUT_ELLIPSIS = 124;
    private static final String ELLIPSIS = "...";

    /** Names of 124 or more characters are cut to 124 characters and end with an ellipsis. */
    public static String truncateTraceName(String name) {
        // A 130-character name becomes its first 124 characters plus "...", which is 127
        // characters in all.
        if (name.length() < MAX_NAME_LENGTH_WITHOUT_ELLIPSIS) {
            return name;
        } else {
            return name.substring(0, MAX_NAME_LENGTH_WITHOUT_ELLIPSIS) + ELLIPSIS;
        }
    }

    public static void beginTraceSection(String sectionName) {
        Trace.beginSection(truncateTraceName(sectionName));
    }
}
