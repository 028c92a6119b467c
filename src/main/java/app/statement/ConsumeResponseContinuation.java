/*
 * Stores the statement whose consumeResponse is suspended, together with the label and resume
 * value that call reads back.
 */
package app.statement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for statement.consumeResponse; each resume re-enters it with a null first argument
 * and this continuation.
 */
public final class ConsumeResponseContinuation extends ContinuationImpl {
	
	/**
	 * Fixed at construction; the same statement is resumed every time.
	 */
	public final HttpStatement statement;
	public Object result;
	public int label;
	
	public ConsumeResponseContinuation(HttpStatement statement, ContinuationImpl completion) {
		super(completion);
		this.statement = statement;
	}
	
	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		// flags the continuation as resumed for the suspend function's re-entry
		this.label |= 1 << 31;
		// Returns consumeResponse's outcome unboxed, including the suspension marker.
		return this.statement.consumeResponse(null, this);
	}
}
