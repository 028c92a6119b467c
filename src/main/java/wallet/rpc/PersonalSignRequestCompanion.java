/*
 * Static accessor that gives callers the serializer for PersonalSignRequest, whose only element is
 * params.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class PersonalSignRequestCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared PersonalSignRequestSerializer instance, never a new one.
		return PersonalSignRequestSerializer.INSTANCE;
	}
}
