package app.statement;

import io.ktor.client.call.HttpClientCall;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for executor.execute; the resumed value is kept in input, and re-entry passes only
 * this continuation.
 */
public final class ReceiveContinuation extends ContinuationImpl {
	
	public final HttpStatement executor;
	public HttpClientCall call;
	public Object input;
	public Object result;
	public int label;
	
	public ReceiveContinuation(HttpStatement executor, ContinuationImpl completion) {
		super(completion);
		this.executor = executor;
	}
	
	@Override
	public final Object invokeSuspend(Object value) {
		this.input = value;
		// flags the continuation as resumed for the suspend function's re-entry
		this.label |= 1 << 31;
		return this.executor.execute(this);
	}
}
