/*
 * Turns a resource object into a URL path and query on a URLBuilder. The object is first
 * serialized into name-to-values parameters. The path template is then assembled from the Resource
 * annotation of its type and of each parent resource found among its properties, outermost first.
 * Each template segment is either copied or replaced by parameter values, and every name consumed
 * this way is recorded; the rest are appended as query parameters. Any exception, checked or not,
 * leaves unchanged through sneakyThrow.
 */
package app.codec;

import io.ktor.http.CodecsKt;
import io.ktor.http.URLBuilder;
import io.ktor.resources.Resource;
import io.ktor.resources.ResourceSerializationException;
import io.ktor.resources.serialization.ParametersEncoder;
import io.ktor.resources.serialization.ResourcesFormat;
import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.StringValuesImpl;
import io.ktor.util.StringValuesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class UrlPathBuilder {
    /**
     * Serializes obj into parameters, builds the path from the Resource annotations of the
     * type and its parents, fills placeholders from those parameters and appends the unused ones
     * as query parameters.
     */
    public static final void buildUrlPath(ResourcesFormat resourcesFormat, KSerializer serializer, Object obj, URLBuilder urlBuilder) {
        try {
            Intrinsics.checkNotNullParameter(resourcesFormat, "resourcesFormat");
            Intrinsics.checkNotNullParameter(serializer, "serializer");
            Intrinsics.checkNotNullParameter(urlBuilder, "urlBuilder");

            // ParametersEncoder collects the serialized properties as string values, using the
            // serializers module of the resources format.
            ParametersEncoder encoder = new ParametersEncoder(resourcesFormat.getSerializersModule());
            serializer.serialize(encoder, obj);

            Map map = StringValuesKt.toMap(encoder.getParameters());
            Intrinsics.checkNotNullParameter(map, "values");

            // A CaseInsensitiveMap, so a placeholder finds its parameter regardless of letter
            // case; each value list is copied element by element with a String cast.
            Map parameters = new CaseInsensitiveMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                List list = (List) entry.getValue();

                int size = list.size();
                ArrayList arrayList = new ArrayList(size);
                for (int index = 0; index < size; ++index) {
                    arrayList.add((String) list.get(index));
                }

                parameters.put(key, arrayList);
            }

            StringBuilder resourcePath = new StringBuilder();

            // 沿父资源逐级向上拼接路径
            ArrayList parents;
            // Each step prepends the current type's path, then moves to its single parent that
            // carries a Resource.
            for (SerialDescriptor currentDescriptor = serializer.getDescriptor();
                 currentDescriptor != null;
                 currentDescriptor = (SerialDescriptor) CollectionsKt.firstOrNull(parents)) {
                // CollectionsKt.first below throws NoSuchElementException when the current type
                // has no Resource annotation, so every type in the chain needs one.
                ArrayList matching = new ArrayList();
                for (Object annotation : currentDescriptor.getAnnotations()) {
                    if (annotation instanceof Resource) {
                        matching.add(annotation);
                    }
                }

                // Only the first Resource annotation of a type is used.
                String path = ((Resource) CollectionsKt.first(matching)).path();

                // A slash goes between the new path and what is already built only when the built
                // part is non-empty and doesn't start with '/', and the new path doesn't end with
                // '/'. For example, "users" before "{id}" gives "users/{id}", and "users/" gives
                // the same without an extra slash.
                if (resourcePath.length() > 0 && !StringsKt.startsWith(resourcePath, '/', false) && !StringsKt.endsWith(path, '/', false)) {
                    resourcePath.insert(0, '/');
                }

                resourcePath.insert(0, path);

                // Parents are element descriptors, that is property types, whose own annotations
                // include Resource; the loop continues with the first one and ends when there is
                // none.
                parents = new ArrayList();
                Iterator elements = SerialDescriptorKt.getElementDescriptors(currentDescriptor).iterator();
                while (elements.hasNext()) {
                    Object element = elements.next();
                    List annotations = ((SerialDescriptor) element).getAnnotations();
                    if (annotations != null && annotations.isEmpty()) {
                        continue;
                    }

                    Iterator annotationIterator = annotations.iterator();
                    while (annotationIterator.hasNext()) {
                        if (annotationIterator.next() instanceof Resource) {
                            parents.add(element);
                            break;
                        }
                    }
                }

                // More than one annotated parent is rejected.
                if (parents.size() > 1) {
                    throw new ResourceSerializationException("There are multiple parents for resource " + currentDescriptor.getSerialName());
                }
            }

            // Dropping one leading slash keeps split from producing an empty first segment:
            // "/users/{id}" becomes "users" and "{id}".
            if (StringsKt.startsWith(resourcePath, '/', false)) {
                resourcePath.deleteCharAt(0);
            }

            String pathPattern = resourcePath.toString();
            Intrinsics.checkNotNullExpressionValue(pathPattern, "toString(...)");

            Set usedParameters = new LinkedHashSet();

            // Limit 0 keeps every piece, so a double slash yields an empty literal segment.
            Iterable separatePaths = StringsKt.split(pathPattern, new String[]{"/"}, false, 0);
            ArrayList paths = new ArrayList();

            for (String segment : (Iterable<String>) separatePaths) {
                List results;

                // Only a whole segment wrapped in braces is a placeholder; "x{id}" stays literal.
                if (!StringsKt.startsWith(segment, '{', false) || !StringsKt.endsWith(segment, '}', false)) {
                    results = CollectionsKt.listOf(segment);
                } else {
                    // Strips the surrounding braces, so "{id?}" gives "id?".
                    String placeholder = segment.substring(1, StringsKt.getLastIndex(segment));
                    Intrinsics.checkNotNullExpressionValue(placeholder, "substring(...)");

                    // "{name?}" is optional: zero or one value; no value contributes no segment,
                    // more than one throws.
                    if (StringsKt.endsWith(placeholder, '?', false)) {
                        // The name without its '?' is both the lookup key and the name recorded as
                        // used.
                        results = (List) parameters.get(
                                StringsKt.dropLast(placeholder, 1)
                        );
                        if (results != null) {
                            if (results.size() > 1) {
                                throw new ResourceSerializationException(
                                        "Expect zero or one parameter with name: " + StringsKt.dropLast(placeholder, 1) + ", but found " + results.size()
                                );
                            }

                            usedParameters.add(
                                    StringsKt.dropLast(placeholder, 1)
                            );
                        } else {
                            results = EmptyList.INSTANCE;
                        }
                    } else {
                        // A name ending in "..." takes all of its values, each becoming its own
                        // segment, and having none is allowed; "{path...}" with values a and b
                        // adds the segments a and b.
                        if (!StringsKt.endsWith(placeholder, "...", false)) {
                            results = (List) parameters.get(placeholder);
                            // Plain placeholders need exactly one value; a missing parameter is
                            // reported with a count of 0.
                            if (results == null || results.size() != 1) {
                                throw new ResourceSerializationException(
                                        new StringBuilder("Expect exactly one parameter with name: ").append(placeholder).append(", but found ")
                                                .append(results != null ? results.size() : 0).toString()
                                );
                            }

                            usedParameters.add(placeholder);
                        } else {
                            // The tail name is recorded as used before the lookup, whether or not
                            // it has values.
                            usedParameters.add(
                                    StringsKt.dropLast(placeholder, 3)
                            );
                            results = (List) parameters.get(
                                    StringsKt.dropLast(placeholder, 3)
                            );
                            if (results == null) {
                                results = EmptyList.INSTANCE;
                            }
                        }
                    }
                }

                // A literal segment adds one entry; a placeholder adds zero or more.
                CollectionsKt.addAll(paths, results);
            }

            // Every segment is URL-encoded before being set on the builder.
            ArrayList segments = new ArrayList(CollectionsKt.collectionSizeOrDefault(paths, 10));
            for (String segment : (ArrayList<String>) paths) {
                segments.add(
                        CodecsKt.encodeURLPathPart(segment)
                );
            }

            // The encoded segments are set on the builder as one list.
            urlBuilder.setEncodedPathSegments(segments);

            // 未用于路径的参数追加为查询参数
            Iterable entries = Collections.unmodifiableSet(parameters.entrySet());
            Map remaining = new CaseInsensitiveMap();
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                Iterable value = (Iterable) entry.getValue();
                ArrayList kept = new ArrayList(((List) entry.getValue()).size());
                for (Object item : value) {
                    String key = (String) entry.getKey();
                    if (!usedParameters.contains(key)) {
                        kept.add(item);
                    }
                }
                // Entries left with no values are skipped, so consumed keys never reach the query.
                if (!kept.isEmpty()) {
                    remaining.put(entry.getKey(), kept);
                }
            }

            // Appended rather than set, so query parameters already on the builder stay; the true
            // flag makes the new names case-insensitive.
            urlBuilder.getParameters().appendAll(
                    new StringValuesImpl(true, remaining)
            );
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the caught throwable is rethrown as it is.
        throw (T) thrown;
    }
}
