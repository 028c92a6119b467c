/*
 * Supplies a setup block for kotlinx.serialization's Json builder. invoke turns on
 * ignoreUnknownKeys, so JSON fields with no matching property are skipped instead of failing the
 * decode.
 */
package app.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/** Json builder blocks chosen by {@code kind}; kind 8 configures the API mapper. */
public final class ConfigBlocks implements Function1 {
    public final int kind;

    public ConfigBlocks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builder) {
        ((JsonBuilder) builder).setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
