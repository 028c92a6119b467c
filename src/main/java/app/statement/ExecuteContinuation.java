/*
 * Tracks a suspended HttpStatement.execute call: the statement, the HttpClientCall obtained so
 * far, the label and the resumed value.
 */
package app.statement;

import io.ktor.client.call.HttpClientCall;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for statement.execute; the resumed value is kept in input, and re-entry passes only
 * this continuation.
 */
public final class ExecuteContinuation extends ContinuationImpl {
	
	public final HttpStatement statement;
	public HttpClientCall call;
	public Object input;
	/**
	 * invokeSuspend writes input, not this field.
	 */
	public Object result;
	public int label;
	
	public ExecuteContinuation(HttpStatement statement, ContinuationImpl completion) {
		super(completion);
		this.statement = statement;
	}
	
	@Override
	public final Object invokeSuspend(Object value) {
		this.input = value;
		// flags the continuation as resumed for the suspend function's re-entry
		this.label |= 1 << 31;
		// Returns execute's outcome unboxed.
		return this.statement.execute(this);
	}
}
