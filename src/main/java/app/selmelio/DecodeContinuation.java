package app.selmelio;

import V1.G7;

import java.nio.charset.CharsetDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for G7.a; each resume saves the value and re-enters G7.a with this continuation and
 * null arguments.
 */
public final class DecodeContinuation extends ContinuationImpl {
	
	public CharsetDecoder decoder;
	public Object result;
	public int label;
	
	public DecodeContinuation(Continuation completion) {
		super(completion);
	}
	
	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		// flags the continuation as resumed for the suspend function's re-entry
		this.label |= 1 << 31;
		return G7.a(null, null, this);
	}
}
