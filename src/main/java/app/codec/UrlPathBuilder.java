package app.codec;

import collections.CollectionUtils;
import collections.ListUtils;
import collections.NoElements;
import collections.Sizes;
import common.CodedException;
import common.StringUtils;
import descriptor.TypeDescriptor;
import resources.ResourceFormat;
import resources.ResourcePath;
import runtime.ElementIterator;
import runtime.NullChecks;
import serial.ValueSerializer;
import support.ParameterMap;
import support.ParameterValues;
import text.StringMatching;
import text.Strings;
import url.ParametersBuilder;
import url.SegmentCodec;
import url.UrlBuilder;
import urlencoding.ParameterEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class UrlPathBuilder {
    /**
     * Serializes obj into parameters, builds the path from the ResourcePath annotations of the
     * type and its parents, fills placeholders from those parameters and appends the unused ones
     * as query parameters.
     */
    public static final void buildUrlPath(ResourceFormat resourcesFormat, ValueSerializer serializer, Object obj, UrlBuilder urlBuilder) {
        try {
            NullChecks.requireParameter(resourcesFormat, "resourcesFormat");
            NullChecks.requireParameter(serializer, "serializer");
            NullChecks.requireParameter(urlBuilder, "urlBuilder");

            ParameterEncoder encoder = new ParameterEncoder(resourcesFormat.module);
            serializer.serialize(encoder, obj);

            Map map = (Map) ((ParametersBuilder) encoder.builder).values;
            NullChecks.requireParameter(map, "values");

            // Each value list is copied as strings; a value that is not a String fails the cast
            // here.
            Map parameters = new ParameterMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                List list = (List) entry.getValue();

                int size = list.size();
                ArrayList arrayList = new ArrayList(size);
                for (int index2 = 0; index2 < size; ++index2) {
                    arrayList.add((String) list.get(index2));
                }

                parameters.put(key, arrayList);
            }

            StringBuilder resourcePath = new StringBuilder();

            // 沿父资源逐级向上拼接路径
            ArrayList filter;
            // Each step prepends the current type's path, then moves to its single parent that
            // carries a ResourcePath.
            for (TypeDescriptor currentDescriptor = serializer.descriptor();
                 currentDescriptor != null;
                 currentDescriptor = (TypeDescriptor) ListUtils.firstOrNull(filter)) {
                Iterable descriptorAnnotations = currentDescriptor.annotations();
                ArrayList matching = new ArrayList();
                for (Object annotation : descriptorAnnotations) {
                    if (annotation instanceof ResourcePath) {
                        matching.add(annotation);
                    }
                }

                // Only the first ResourcePath annotation of a type is used.
                String path = ((ResourcePath) ListUtils.first(matching)).path();

                // A slash is added only between a non-empty child path and a parent path not
                // ending in one, e.g. "users/{id}" under "api" becomes "api/users/{id}".
                if (resourcePath.length() > 0 && !Strings.startsWithChar(resourcePath, '/') && !Strings.endsWithChar(path, '/')) {
                    resourcePath.insert(0, '/');
                }

                resourcePath.insert(0, path);

                filter = new ArrayList();
                ElementIterator elements = new ElementIterator(currentDescriptor);
                while (elements.hasNext()) {
                    Object element = elements.next();
                    List annotations = ((TypeDescriptor) element).annotations();
                    if (annotations != null && annotations.isEmpty()) {
                        continue;
                    }

                    Iterator annotationIterator = annotations.iterator();
                    while (annotationIterator.hasNext()) {
                        if (annotationIterator.next() instanceof ResourcePath) {
                            filter.add(element);
                            break;
                        }
                    }
                }

                // More than one annotated parent is rejected with code 10.
                if (filter.size() > 1) {
                    throw new CodedException("There are multiple parents for resource " + currentDescriptor.name(), 10);
                }
            }

            // A leading slash from the outermost path is dropped before splitting on '/'.
            if (Strings.startsWithChar(resourcePath, '/')) {
                resourcePath.deleteCharAt(0);
            }

            String resourcePathAfterConvert2 = resourcePath.toString();
            NullChecks.requireValue(resourcePathAfterConvert2, "toString(...)");

            Set usedParameters = new LinkedHashSet();

            Iterable separatePaths = Strings.split(resourcePathAfterConvert2, new String[]{"/"});
            ArrayList paths = new ArrayList();

            for (String path2 : (Iterable<String>) separatePaths) {
                List results;

                // Segments not wrapped in braces are used literally.
                if (!Strings.startsWithChar(path2, '{') || !Strings.endsWithChar(path2, '}')) {
                    results = Lists.of(path2);
                } else {
                    String placeholder = path2.substring(1, Strings.lastIndex(path2));
                    NullChecks.requireValue(placeholder, "substring(...)");

                    // "{name?}" is optional: zero or one value; no value contributes no segment,
                    // more than one throws with code 10.
                    if (Strings.endsWithChar(placeholder, '?')) {
                        results = (List) parameters.get(
                                Strings.dropLast(1, placeholder)
                        );
                        if (results != null) {
                            if (results.size() > 1) {
                                throw new CodedException(
                                        "Expect zero or one parameter with name: " + Strings.dropLast(1, placeholder) + ", but found " + results.size(),
                                        10
                                );
                            }

                            usedParameters.add(
                                    Strings.dropLast(1, placeholder)
                            );
                        } else {
                            results = NoElements.INSTANCE;
                        }
                    } else {
                        // "{name}" needs exactly one value; otherwise the message reports the
                        // count found, 0 when the name is absent.
                        if (!StringMatching.endsWith(placeholder, "...", false)) {
                            results = (List) parameters.get(placeholder);
                            if (results == null || results.size() != 1) {
                                throw new CodedException(
                                        StringUtils.builderOf("Expect exactly one parameter with name: ", placeholder, ", but found ")
                                                .append(results != null ? results.size() : 0).toString(),
                                        10
                                );
                            }

                            usedParameters.add(placeholder);
                        } else {
                            // "{name...}" takes all values as successive segments, none when
                            // absent; e.g. path=[a, b] gives segments a and b.
                            usedParameters.add(
                                    Strings.dropLast(3, placeholder)
                            );
                            results = (List) parameters.get(
                                    Strings.dropLast(3, placeholder)
                            );
                            if (results == null) {
                                results = NoElements.INSTANCE;
                            }
                        }
                    }
                }

                CollectionUtils.addAll(paths, results);
            }

            // Every segment passes through SegmentCodec before being set on the builder.
            ArrayList segments = new ArrayList(Sizes.sizeOrDefault(paths, 10));
            for (String path2 : (ArrayList<String>) paths) {
                segments.add(
                        SegmentCodec.encode(path2)
                );
            }

            urlBuilder.pathSegments = segments;

            // 未用于路径的参数追加为查询参数
            Iterable entries = Collections.unmodifiableSet(parameters.entrySet());
            Map remaining = new ParameterMap();
            // Keys consumed by a placeholder are left out, and keys left with no values are not
            // added.
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                Iterable value = (Iterable) entry.getValue();
                ArrayList kept = new ArrayList(((List) entry.getValue()).size());
                for (Object item : value) {
                    String key = (String) entry.getKey();
                    if (!usedParameters.contains(key)) {
                        kept.add(item);
                    }
                }
                if (!kept.isEmpty()) {
                    remaining.put(entry.getKey(), kept);
                }
            }

            // Only the parameters not used in the path become query parameters.
            ParameterValues parameterValues = new ParameterValues(remaining, true);
            ConnectedState.appendAll(
                    (ParametersBuilder) urlBuilder.parameters.delegate,
                    parameterValues
            );
        } catch (Throwable undeclared) {
            // Checked exceptions are rethrown unchanged, not wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The generic cast lets a checked exception leave without being declared; the return type only
     * lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
