/*
 * Stand-in for an unidentified class that the shrinker left in the SDK client's start: it is
 * constructed with its lambda-group id and discarded.
 */
package startup;

public final class StartupTask {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }
}
