/*
 * Computes scrollbar sizes for a list layout from a start child and an end child.
 * computeScrollExtent gives the span those children cover, measured with the orientation helper
 * and capped at the layout's total space. computeScrollRange gives the range in items.
 */
package app.codec;

import android.view.View;

import recycler.ChildLayout;
import recycler.ChildParams;
import recycler.ItemState;
import support.OrientationMeasure;

public abstract class ScrollbarHelper {
    /**
     * Returns 0 when there are no children or no items, or when either edge child is null.
     */
    public static int computeScrollExtent(ItemState itemState, OrientationMeasure layoutHelper, View startChild, View endChild, ChildLayout layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.childCount() == 0 || itemState.itemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }

        if (!smoothScrollbarEnabled) {
            // 该分支直接抛出 NullPointerException
            ((ChildParams) startChild.getLayoutParams()).getClass();
            throw null;
        }

        // Span from the start child's decorated start to the end child's decorated end, capped at
        // total space; e.g. 40 to 340 with space 250 gives 250.
        int span = layoutHelper.decoratedEnd(endChild) - layoutHelper.decoratedStart(startChild);
        // The cap keeps the extent within the layout's total space even when the children's span
        // is wider.
        return Math.min(layoutHelper.totalSpace(), span);
    }

    public static int computeScrollRange(ItemState itemState, OrientationMeasure layoutHelper, View startChild, View endChild, ChildLayout layoutManager, boolean smoothScrollbarEnabled) {
        // This is the same guard as in computeScrollExtent: no children, no items or a missing
        // edge child gives 0.
        if (layoutManager.childCount() == 0 || itemState.itemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }

        if (smoothScrollbarEnabled) {
            // 该分支直接抛出 NullPointerException
            layoutHelper.decoratedEnd(endChild);
            layoutHelper.decoratedStart(startChild);
            ((ChildParams) startChild.getLayoutParams()).getClass();
            throw null;
        }

        // With smooth scrolling off, the range is counted in items rather than pixels, so 120
        // items give 120.
        return itemState.itemCount();
    }
}
