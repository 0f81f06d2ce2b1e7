/*
 * Adds a fixed 48-pixel gap below every item of a RecyclerView by setting only the bottom offset
 * whenever the list lays out an item.
 */
package com.belrofen.nofapcounter.misc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final int VERTICAL_ITEM_SPACE = 48;
    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration() {
        verticalSpaceHeight = VERTICAL_ITEM_SPACE;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets the gap too.
        outRect.bottom = verticalSpaceHeight;
    }
}
