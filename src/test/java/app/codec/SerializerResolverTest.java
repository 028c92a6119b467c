/*
 * Checks that serializerForValue, given a plain Java array and an empty module, resolves a
 * serializer whose descriptor kind is LIST.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import org.junit.Test;

/** A value's serializer is guessed from the value itself. */
public class SerializerResolverTest {
    @Test
    public void anArrayIsSerializedAsAList() {
        KSerializer<?> serializer = SerializerResolver.serializerForValue(
                new String[] {"a", "b"}, SerializersModuleBuildersKt.EmptySerializersModule());
        // Only the kind is compared, so any list-shaped serializer passes.
        assertEquals(StructureKind.LIST.INSTANCE, serializer.getDescriptor().getKind());
    }
}
