/*
 * Keeps the state of a suspended bodyAsText call: the charset decoder it was using, the value it
 * resumed with, and its label.
 */
package app.statement;

import io.ktor.client.statement.HttpResponseKt;

import java.nio.charset.CharsetDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for bodyAsText; each resume saves the value and re-enters bodyAsText with this
 * continuation and null arguments.
 */
public final class BodyAsTextContinuation extends ContinuationImpl {
	
	public CharsetDecoder decoder;
	public Object result;
	public int label;
	
	public BodyAsTextContinuation(Continuation completion) {
		super(completion);
	}
	
	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		// flags the continuation as resumed for the suspend function's re-entry
		this.label |= 1 << 31;
		// The outcome is returned as bodyAsText gives it, with no Result boxing.
		return HttpResponseKt.bodyAsText(null, null, this);
	}
}
