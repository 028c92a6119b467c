/*
 * Any account attached to a user, convertible to its API-layer AuthAccount.
 */
package auth.model;

import app.auth.wallet.AuthAccount;

public interface LinkedAccount {

    AuthAccount toApiModel();
}
