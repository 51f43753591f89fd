/*
 * Stand-in for the Android support library's LinearLayoutManager: the stand-in RecyclerView always
 * lays its rows out in one vertical column, which is what this manager asks for.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
