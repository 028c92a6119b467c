package app.codec;

import builtins.CollectionSerializer;
import builtins.DefaultSerializer;
import builtins.KeyValueSerializer;
import builtins.SerializerErrors;
import collections.ListUtils;
import collections.Sizes;
import lookup.NullableSerializers;
import lookup.SerializerLookup;
import modules.SerializerModule;
import reflect.TypeClass;
import runtime.ClassRef;
import runtime.ClassRefs;
import runtime.NullChecks;
import runtime.TypeRef;
import serial.ValueSerializer;
import types.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SerializerResolver {

    /**
     * Picks one serializer for all non-null elements; elements resolving to different descriptor
     * names throw IllegalStateException.
     */
    public static final ValueSerializer commonElementSerializer(Collection<?> values, SerializerModule module) {
        List<Object> list = ListUtils.nonNullElements(values);

        ArrayList<ValueSerializer> serializers = new ArrayList<>(
                Sizes.sizeOrDefault(list, 10)
        );
        for (Object value : list) {
            serializers.add(
                    SerializerResolver.serializerForValue(value, module)
            );
        }

        // 按描述符名称去重
        HashSet<String> distinctKeys = new HashSet<>();
        ArrayList<ValueSerializer> distinctSerializers = new ArrayList<>();
        for (ValueSerializer serializer : serializers) {
            if (distinctKeys.add(serializer.descriptor().name())) {
                distinctSerializers.add(serializer);
            }
        }

        if (distinctSerializers.size() > 1) {
            ArrayList<String> names = new ArrayList<>(
                    Sizes.sizeOrDefault(distinctSerializers, 10)
            );
            for (ValueSerializer serializer : distinctSerializers) {
                names.add(serializer.descriptor().name());
            }
            throw new IllegalStateException(
                    "Serializing collections of different element types is not yet supported. Selected serializers: " + names
            );
        }

        // 取得唯一的序列化器，否则使用默认序列化器
        ValueSerializer baseSerializer = distinctSerializers.size() == 1 ? distinctSerializers.get(0) : null;
        if (baseSerializer == null) {
            baseSerializer = DefaultSerializer.INSTANCE;
        }

        // 描述符不可为空且集合中含 null 元素时，包装为可空序列化器
        if (!baseSerializer.descriptor().nullable() && (values == null || !values.isEmpty())) {
            for (Object value : values) {
                if (value == null) {
                    return NullableSerializers.wrap(baseSerializer);
                }
            }
        }

        return baseSerializer;
    }

    /**
     * Module is required; a null value gets a nullable DefaultSerializer.
     */
    public static final ValueSerializer serializerForValue(Object value, SerializerModule module) {
        NullChecks.requireParameter(module, "module");

        if (value == null) {
            return NullableSerializers.wrap(DefaultSerializer.INSTANCE);
        }

        if (value instanceof List) {
            ValueSerializer baseSerializer = commonElementSerializer((Collection<?>) value, module);
            // Lists and sets resolve elements the same way and differ only in the second
            // CollectionSerializer argument.
            return new CollectionSerializer(baseSerializer, 0);
        }

        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            Object firstElement = array.length == 0 ? null : array[0];
            if (firstElement != null) {
                return serializerForValue(firstElement, module);
            }

            // Empty arrays, or arrays whose first element is null, use a collection of
            // DefaultSerializer.
            ValueSerializer unitStrategy = DefaultSerializer.INSTANCE;
            return new CollectionSerializer(unitStrategy, 0);
        }

        if (value instanceof Set) {
            ValueSerializer baseSerializer = commonElementSerializer((Collection<?>) value, module);
            return new CollectionSerializer(baseSerializer, 2);
        }

        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // Keys and values are resolved separately, and each side must share one element type.
            ValueSerializer keySerializer = commonElementSerializer(
                    map.keySet(),
                    module
            );
            ValueSerializer valueSerializer = commonElementSerializer(
                    map.values(),
                    module
            );
            return new KeyValueSerializer(keySerializer, valueSerializer, 1);
        }

        // A contextual serializer from the module wins over the class lookup.
        ValueSerializer found = SerializerModule.contextual(module, ClassRefs.of(value.getClass()));
        if (found != null) {
            return found;
        }

        ClassRef kClass = ClassRefs.of(value.getClass());
        ValueSerializer defaultSerializer = SerializerLookup.forClass(kClass);
        if (defaultSerializer != null) {
            return defaultSerializer;
        }

        SerializerErrors.notFound(kClass);
        throw null;
    }

    /**
     * Order: parameterized type lookup, then module contextual, then class lookup; none found
     * reports the classifier.
     */
    public static final ValueSerializer serializerForType(SerializerModule module, TypeToken typeInfo) {
        NullChecks.requireParameter(module, "<this>");
        NullChecks.requireParameter(typeInfo, "typeInfo");

        TypeRef projection = typeInfo.typeRef;
        if (projection != null) {
            // Only types with type arguments go through forType; its result is returned without
            // nullable wrapping.
            ValueSerializer serializer = projection.arguments.isEmpty() ? null : SerializerLookup.forType(module, projection);
            if (serializer != null) {
                return serializer;
            }
        }

        TypeClass classifier = typeInfo.classifier;
        ValueSerializer found = SerializerModule.contextual(module, classifier);
        if (found != null) {
            // A nullable projection wraps the contextual or class-lookup result.
            return projection != null && projection.isNullable() ? NullableSerializers.wrap(found) : found;
        }

        ValueSerializer defaultSerializer = SerializerLookup.forClass(classifier);
        if (defaultSerializer != null) {
            return projection != null && projection.isNullable() ? NullableSerializers.wrap(defaultSerializer) : defaultSerializer;
        }

        SerializerErrors.notFound(classifier);
        throw null;
    }

}
