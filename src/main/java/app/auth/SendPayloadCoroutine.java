package app.auth;

import W1.E_2;
import W5.x_2;
import app.events.SinkHolder;
import w5.w_2;

import java.util.Map;

/** Sends the payload to the holder's event sink, if one is attached. */
public final class SendPayloadCoroutine extends C5.i implements K5.p_2 {
    public final SinkHolder sinkHolder;
    public final Map payload;

    public SendPayloadCoroutine(SinkHolder sinkHolder, Map payload, A5.d_2 continuation) {
        super(2, continuation);
        this.sinkHolder = sinkHolder;
        this.payload = payload;
    }

    @Override
    public final A5.d_2 n(A5.d_2 continuation, Object value) {
        // Each call builds a new instance that shares the same holder and payload; the value
        // argument is ignored.
        return new SendPayloadCoroutine(this.sinkHolder, this.payload, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        x_2 coroutineScope = (x_2) scope;
        SendPayloadCoroutine coroutine = (SendPayloadCoroutine) n((A5.d_2) continuation, coroutineScope);
        w_2 unit = w_2.a;
        // The body runs once, directly, on the new instance, and unit is always returned.
        coroutine.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        B5.a_2 coroutineSingletons = B5.a_2.COROUTINE_SUSPENDED;
        E_2.b(obj);
        S3.g_2 eventSink = (S3.g_2) this.sinkHolder.eventSink;
        // With no sink attached, the payload is dropped and nothing is queued for later.
        if (eventSink != null) {
            eventSink.a(this.payload);
        }
        return w_2.a;
    }
}
