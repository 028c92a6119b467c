/*
 * Stand-in for an unidentified library class that the shrinker merged into the code's lambda
 * group (ConstantFactory); only its construction is called.
 */
package tasks;

public final class TaskFactory {
    public final int kind;

    public TaskFactory(int kind) {
        this.kind = kind;
    }
}
