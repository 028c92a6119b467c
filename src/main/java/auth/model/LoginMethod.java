/*
 * Fixed set of ways a session was started, stored on each AuthSession.
 */
package auth.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Reordering the constants changes their ordinal values and the order that values() returns.
 */
public enum LoginMethod {
    CustomAccessToken,
    Sms,
    Email,
    Siwe,
    Oauth;

    private static final EnumEntries<LoginMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
