/*
 * Immutable user identity made of a required id and the list of linked accounts, compared and
 * hashed by both fields.
 */
package auth.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AuthUser {

    public final String id;
    public final List<LinkedAccount> linkedAccounts;

    /**
     * Only id is null-checked. The list reference is stored as passed, so later changes to the
     * caller's list show up in equals and hashCode.
     */
    public AuthUser(String id, List<LinkedAccount> linkedAccounts) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.linkedAccounts = linkedAccounts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof AuthUser) {
            AuthUser other = (AuthUser) o;
            // List equality is element-wise and ordered. The same accounts in a different
            // order make two users unequal.
            if (Intrinsics.areEqual(this.id, other.id) && this.linkedAccounts.equals(other.linkedAccounts)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The list hash depends on element order and on each account's own hashCode, matching the
        // ordered equality above.
        int result = this.id.hashCode() * 31;
        return result + this.linkedAccounts.hashCode();
    }

    @Override
    public final String toString() {
        return "InternalLanviraUser(id=" + id + ", linkedAccounts=" + linkedAccounts + ")";
    }
}
