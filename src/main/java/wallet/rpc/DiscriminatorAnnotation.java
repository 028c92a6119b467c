/*
 * Implements the JsonClassDiscriminator annotation as an ordinary object whose values depend on
 * kind. Kinds 0 and 1 report the discriminator "method", and any other kind reports "event". Every
 * member switches on the same kind, so equality, hashing and the text form agree with
 * discriminator().
 */
package wallet.rpc;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class DiscriminatorAnnotation implements JsonClassDiscriminator {
	
	/**
	 * Selects the discriminator value. No range is checked, so any value other than 0 or 1,
	 * negative ones included, takes the "event" branch.
	 */
	public final int kind;
	
	public DiscriminatorAnnotation(int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Class annotationType() {
		switch (this.kind) {
			case 0:
				return JsonClassDiscriminator.class;
			case 1:
				return JsonClassDiscriminator.class;
			default:
				return JsonClassDiscriminator.class;
		}
	}
	
	@Override
	public final String discriminator() {
		switch (this.kind) {
			case 0:
				return "method";
			case 1:
				return "method";
			default:
				return "event";
		}
	}
	
	@Override
	public final boolean equals(Object other) {
		// Follows the annotation contract by comparing only the discriminator string of any
		// JsonClassDiscriminator. Kind 0 and kind 1 instances are therefore equal to each other,
		// and to a real annotation with the same value.
		switch (this.kind) {
			case 0:
				return
					other instanceof JsonClassDiscriminator &&
					"method".equals(((JsonClassDiscriminator) other).discriminator());
			case 1:
				return
					other instanceof JsonClassDiscriminator &&
					"method".equals(((JsonClassDiscriminator) other).discriminator());
			default:
				return
					other instanceof JsonClassDiscriminator &&
					"event".equals(((JsonClassDiscriminator) other).discriminator());
		}
	}
	
	@Override
	public final int hashCode() {
		// Kinds 0 and 1 share one constant because they compare equal. Equal objects must hash
		// alike.
		switch (this.kind) {
			case 0:
				return -1779050619;
			case 1:
				return -1779050619;
			default:
				return 804681214;
		}
	}
	
	@Override
	public final String toString() {
		switch (this.kind) {
			case 0:
				return
					"@kotlinx.serialization.json.JsonClassDiscriminator(" +
					"discriminator=" +
					"method" +
					")";
			case 1:
				return
					"@kotlinx.serialization.json.JsonClassDiscriminator(" +
					"discriminator=" +
					"method" +
					")";
			default:
				return
					"@kotlinx.serialization.json.JsonClassDiscriminator(" +
					"discriminator=" +
					"event" +
					")";
		}
	}
}
