/* Stand-in for AppCompat's AppCompatDrawableManager: the default tint mode (the class itself serves as a lock). */
package androidx.appcompat.widget;

import android.graphics.PorterDuff;

public final class AppCompatDrawableManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private AppCompatDrawableManager() {
    }
}
