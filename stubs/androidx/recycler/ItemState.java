/* Stand-in for RecyclerView's RecyclerView.State: the number of items in the adapter. */
package recycler;

public interface ItemState {
    int itemCount();
}
