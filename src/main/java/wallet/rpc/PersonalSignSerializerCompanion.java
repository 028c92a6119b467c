package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class PersonalSignSerializerCompanion {
	public final KSerializer serializer() {
		// Always returns the one shared PersonalSignSerializer instance, never a new one.
		return PersonalSignSerializer.INSTANCE;
	}
}
