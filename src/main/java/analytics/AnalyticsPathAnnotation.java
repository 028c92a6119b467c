/*
 * Provides, as a plain object, the Ktor Resource annotation value with the fixed path
 * analytics_events/client_id. annotationType and toString make it answer like a real annotation
 * instance.
 */
package analytics;

import io.ktor.resources.Resource;
import java.lang.annotation.Annotation;

/** Runtime instance of AnalyticsResource's resource annotation. */
public final class AnalyticsPathAnnotation implements Resource {
    public final int variant;

    public AnalyticsPathAnnotation(int variant) {
        this.variant = variant;
    }

    public Class<? extends Annotation> annotationType() {
        return Resource.class;
    }

    public final String path() {
        return "analytics_events/client_id";
    }

    public String toString() {
        return "@io.ktor.resources.Resource(path=" + path() + ")";
    }
}
