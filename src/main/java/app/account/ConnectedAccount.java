package app.account;

/**
 * A linked account as the API sends it: the common type of the wire models in this package.
 */
public interface ConnectedAccount {
}
