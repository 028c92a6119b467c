/*
 * Stand-in for an unidentified library class that the shrinker merged into the code's lambda
 * group (ConstantFactory); only its construction is called.
 */
package state;

public final class StateStore {
}
