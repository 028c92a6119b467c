package app.statement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for pipeline.consumeResponse; each resume re-enters it with a null first argument
 * and this continuation.
 */
public final class PipelineContinuation extends ContinuationImpl {
	
	public final HttpStatement pipeline;
	public Object result;
	public int label;
	
	public PipelineContinuation(HttpStatement pipeline, ContinuationImpl completion) {
		super(completion);
		this.pipeline = pipeline;
	}
	
	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		// flags the continuation as resumed for the suspend function's re-entry
		this.label |= 1 << 31;
		return this.pipeline.consumeResponse(null, this);
	}
}
