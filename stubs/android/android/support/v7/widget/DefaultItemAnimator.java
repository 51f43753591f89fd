/*
 * Stand-in for the Android support library's DefaultItemAnimator: the stand-in RecyclerView does
 * not animate its rows.
 */
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
