package com.raldera.bwsc.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between grid cells: space (dp) on the left and bottom of every cell, half of it on top.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int topSpace;

    public SpacesItemDecoration(int space, int topSpace) {
        this.space = space;
        this.topSpace = topSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.left = (int) (space * density);
        outRect.bottom = (int) (space * density);
        outRect.top = (int) (topSpace * density);
    }
}
