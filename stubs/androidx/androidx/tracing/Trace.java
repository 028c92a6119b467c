/* Stand-in for AndroidX Tracing's Trace: begins a platform trace section, its label cut to the platform's 127-character limit. */
package androidx.tracing;

public final class Trace {
    private static final int MAX_TRACE_LABEL_LENGTH = 127;

    private Trace() {
    }

    public static void beginSection(String label) {
        android.os.Trace.beginSection(
                label.length() <= MAX_TRACE_LABEL_LENGTH ? label : label.substring(0, MAX_TRACE_LABEL_LENGTH));
    }
}
