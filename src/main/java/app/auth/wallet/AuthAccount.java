package app.auth.wallet;

/**
 * A linked account in its public form, as made by auth.model.LinkedAccount.toApiModel().
 */
public interface AuthAccount {
}
