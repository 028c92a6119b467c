/* Stand-in for AppCompat's ResourceManagerInternal: drawables by resource id and cached tint filters. */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class ResourceManagerInternal {
    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /**
     * A new filter each call; AppCompat's caches them.
     */
    public static PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
