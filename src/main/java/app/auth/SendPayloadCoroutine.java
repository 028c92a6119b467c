/*
 * Delivers one map payload to an event sink as a coroutine body. The sink is read from the shared
 * holder when the body runs, not when it is created. So a sink attached or removed in between is
 * seen, and with no sink the payload is dropped.
 */
package app.auth;

import app.events.SinkHolder;
import io.flutter.plugin.common.EventChannel;

import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Sends the payload to the holder's event sink, if one is attached. */
public final class SendPayloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SinkHolder sinkHolder;
    public final Map payload;

    public SendPayloadCoroutine(SinkHolder sinkHolder, Map payload, Continuation continuation) {
        super(2, continuation);
        this.sinkHolder = sinkHolder;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; the copy keeps the same holder and payload and takes the new
        // continuation.
        return new SendPayloadCoroutine(this.sinkHolder, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SendPayloadCoroutine coroutine = (SendPayloadCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs right away on the calling thread, and invoke returns Unit after it.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Read into a local so the null check and the send use the same sink even if the holder's
        // field changes.
        EventChannel.EventSink eventSink = this.sinkHolder.eventSink;
        if (eventSink != null) {
            eventSink.success(this.payload);
        }
        return Unit.INSTANCE;
    }
}
