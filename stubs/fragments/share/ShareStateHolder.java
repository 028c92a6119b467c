/*
 * Stand-in for an unidentified library class that the shrinker merged into the code's lambda
 * group (ConstantFactory); only its construction is called.
 */
package share;

public final class ShareStateHolder {
    public final ShareState state;

    public ShareStateHolder(ShareState state) {
        this.state = state;
    }
}
