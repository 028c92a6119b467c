/*
 * Checks that the default Json decoder fills account fields from JSON and keeps explicit nulls,
 * and that it refuses an email account that lacks its required field.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The API's linked accounts, in their snake_case wire form. */
public class LinkedAccountsWireTest {
    @Test
    public void oauthAccountKeepsNullsAndTimestamps() {
        // An explicit null name must decode to null, and latest_verified_at must land in
        // latestVerifiedAt as an Integer.
        GoogleOAuthAccount account = (GoogleOAuthAccount) Json.Default.decodeFromString(GoogleOAuthAccount.Companion.serializer(),
                "{\"subject\":\"s1\",\"email\":\"a@b.co\",\"name\":null,\"first_verified_at\":1,\"latest_verified_at\":2}");
        assertEquals("a@b.co", account.email);
        assertNull(account.name);
        assertEquals(Integer.valueOf(2), account.latestVerifiedAt);
    }

    @Test(expected = MissingFieldException.class)
    public void emailAccountNeedsItsAddress() {
        // An empty object lacks the required address field, so decoding throws
        // MissingFieldException.
        Json.Default.decodeFromString(EmailAddressAccount.Companion.serializer(), "{}");
    }
}
