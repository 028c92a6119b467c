/*
 * Picks kotlinx.serialization serializers either from a runtime value or from a TypeInfo.
 * serializerForValue handles lists, sets and maps by calling commonElementSerializer, which in
 * turn calls serializerForValue on each element, so nested collections recurse to any depth. For
 * other values and for TypeInfo, a contextual serializer from the module is tried before the
 * class's own serializer. serializerNotRegistered ends the search when neither exists.
 */
package app.codec;

import io.ktor.util.reflect.TypeInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.modules.SerializersModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SerializerResolver {

    /**
     * Every non-null element must resolve to the same serial name. For example, two strings and a
     * null give a nullable string serializer, while elements whose serializers have different
     * serial names throw IllegalStateException.
     */
    public static final KSerializer commonElementSerializer(Collection<?> values, SerializersModule module) {
        List<Object> list = CollectionsKt.filterNotNull(values);

        ArrayList<KSerializer> serializers = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(list, 10)
        );
        for (Object value : list) {
            serializers.add(
                    SerializerResolver.serializerForValue(value, module)
            );
        }

        // 按描述符名称去重
        HashSet<String> distinctKeys = new HashSet<>();
        ArrayList<KSerializer> distinctSerializers = new ArrayList<>();
        for (KSerializer serializer : serializers) {
            // HashSet.add returns false for a repeated name, so the first serializer for each name
            // is kept, in element order.
            if (distinctKeys.add(serializer.getDescriptor().getSerialName())) {
                distinctSerializers.add(serializer);
            }
        }

        if (distinctSerializers.size() > 1) {
            ArrayList<String> names = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(distinctSerializers, 10)
            );
            for (KSerializer serializer : distinctSerializers) {
                names.add(serializer.getDescriptor().getSerialName());
            }
            throw new IllegalStateException(
                    "Serializing collections of different element types is not yet supported. Selected serializers: " + names
            );
        }

        // 取得唯一的序列化器，否则使用默认序列化器
        KSerializer baseSerializer = distinctSerializers.size() == 1 ? distinctSerializers.get(0) : null;
        // An empty or all-null collection has no resolved serializer and falls back to
        // StringSerializer.
        if (baseSerializer == null) {
            baseSerializer = StringSerializer.INSTANCE;
        }

        // 描述符不可为空且集合中含 null 元素时，包装为可空序列化器
        if (!baseSerializer.getDescriptor().isNullable() && (values == null || !values.isEmpty())) {
            // Scans the original values because list had its nulls removed; the first null found
            // returns the nullable form.
            for (Object value : values) {
                if (value == null) {
                    return BuiltinSerializersKt.getNullable(baseSerializer);
                }
            }
        }

        return baseSerializer;
    }

    /**
     * Module is required; a null value gets a nullable StringSerializer.
     */
    public static final KSerializer serializerForValue(Object value, SerializersModule module) {
        Intrinsics.checkNotNullParameter(module, "module");

        if (value == null) {
            return BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        }

        if (value instanceof List) {
            KSerializer baseSerializer = commonElementSerializer((Collection<?>) value, module);
            // Lists and sets resolve elements the same way and differ only in the collection
            // serializer built around them.
            return BuiltinSerializersKt.ListSerializer(baseSerializer);
        }

        // Only the first element is resolved, so later elements are not compared as they are for
        // lists and sets; ["a", 1] yields a list serializer of strings. Primitive arrays are not
        // Object[] and go to the class lookup below.
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            Object firstElement = array.length == 0 ? null : array[0];
            if (firstElement != null) {
                return BuiltinSerializersKt.ListSerializer(serializerForValue(firstElement, module));
            }

            // Empty arrays, or arrays whose first element is null, use a collection of
            // StringSerializer.
            return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        }

        if (value instanceof Set) {
            KSerializer baseSerializer = commonElementSerializer((Collection<?>) value, module);
            return BuiltinSerializersKt.SetSerializer(baseSerializer);
        }

        // Keys and values are resolved independently, and each is made nullable when it contains a
        // null.
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            KSerializer keySerializer = commonElementSerializer(
                    map.keySet(),
                    module
            );
            KSerializer valueSerializer = commonElementSerializer(
                    map.values(),
                    module
            );
            return BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer);
        }

        // A contextual serializer registered in the module takes precedence over the class's own
        // serializer; the empty list passes no type-argument serializers.
        KSerializer found = module.getContextual(Reflection.getOrCreateKotlinClass(value.getClass()), CollectionsKt.emptyList());
        if (found != null) {
            return found;
        }

        KClass kClass = Reflection.getOrCreateKotlinClass(value.getClass());
        KSerializer defaultSerializer = SerializersKt.serializerOrNull(kClass);
        if (defaultSerializer != null) {
            return defaultSerializer;
        }

        // serializerNotRegistered does not return normally; throw null only satisfies the Java
        // compiler.
        Platform_commonKt.serializerNotRegistered(kClass);
        throw null;
    }

    /**
     * Tries three lookups in order: types with arguments through serializerOrNull(module, type),
     * then the module's contextual serializer for the class, then the class's own serializer. For
     * example, List<String> takes the first path, while String? has no arguments, so it is
     * resolved by class and wrapped as nullable.
     */
    public static final KSerializer serializerForType(SerializersModule module, TypeInfo typeInfo) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(typeInfo, "typeInfo");

        KType projection = typeInfo.getKotlinType();
        if (projection != null) {
            // Only types with type arguments go through serializerOrNull(module, type); its result is
            // returned without nullable wrapping.
            KSerializer serializer = projection.getArguments().isEmpty() ? null : SerializersKt.serializerOrNull(module, projection);
            if (serializer != null) {
                return serializer;
            }
        }

        // Class lookups see only the classifier, so the nullable mark is reapplied from projection
        // below.
        KClass classifier = typeInfo.getType();
        KSerializer found = module.getContextual(classifier, CollectionsKt.emptyList());
        if (found != null) {
            return projection != null && projection.isMarkedNullable() ? BuiltinSerializersKt.getNullable(found) : found;
        }

        KSerializer defaultSerializer = SerializersKt.serializerOrNull(classifier);
        if (defaultSerializer != null) {
            return projection != null && projection.isMarkedNullable() ? BuiltinSerializersKt.getNullable(defaultSerializer) : defaultSerializer;
        }

        Platform_commonKt.serializerNotRegistered(classifier);
        throw null;
    }

}
