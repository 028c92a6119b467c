/* Stand-in for RecyclerView's OrientationHelper: decorated child edges and the space available along one orientation. */
package support;

import android.view.View;

public interface OrientationMeasure {
    int decoratedStart(View view);

    int decoratedEnd(View view);

    int totalSpace();
}
