/*
 * Pairs a response object with the TypeInfo it is expected to take, as an immutable value.
 * Equality, hashing and text form all use both fields.
 */
package app.statement;

import io.ktor.util.reflect.TypeInfo;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResponseContainer {
	
	public final TypeInfo expectedType;
	public final Object response;
	
	/**
	 * Both arguments are rejected when null, so hashCode can call hashCode on each field without a
	 * null check.
	 */
	public HttpResponseContainer(TypeInfo expectedType, Object response) {
		Intrinsics.checkNotNullParameter(expectedType, "expectedType");
		Intrinsics.checkNotNullParameter(response, "response");
		this.expectedType = expectedType;
		this.response = response;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof HttpResponseContainer)) {
			return false;
		}
		HttpResponseContainer that = (HttpResponseContainer) other;
		if (!Intrinsics.areEqual(this.expectedType, that.expectedType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.response, that.response)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Computes 31 * hash(expectedType) + hash(response), which stays consistent with equals.
		// For example, hashes 2 and 5 give 62 + 5 = 67.
		int hash = this.expectedType.hashCode() * 31;
		return this.response.hashCode() + hash;
	}
	
	@Override
	public final String toString() {
		return "HttpResponseContainer(expectedType=" + this.expectedType + ", response=" + this.response + ")";
	}
}
