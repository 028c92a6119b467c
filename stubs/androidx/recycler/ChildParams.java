/* Stand-in for RecyclerView's RecyclerView.LayoutParams: only the type. */
package recycler;

import android.view.ViewGroup;

public class ChildParams extends ViewGroup.MarginLayoutParams {
    public ChildParams(int width, int height) {
        super(width, height);
    }
}
