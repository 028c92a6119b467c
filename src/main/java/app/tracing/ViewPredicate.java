/*
 * Yes-or-no test on an Android view.
 */
package app.tracing;

import android.view.View;

public interface ViewPredicate {
    boolean test(View view);
}
