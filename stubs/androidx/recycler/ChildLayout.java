/* Stand-in for RecyclerView's RecyclerView.LayoutManager: the number of attached children. */
package recycler;

public interface ChildLayout {
    int childCount();
}
