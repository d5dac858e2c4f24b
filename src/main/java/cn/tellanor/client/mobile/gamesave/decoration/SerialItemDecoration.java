package cn.tellanor.client.mobile.gamesave.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Keeps the rows of the extension list apart: a gap under each row. */
public class SerialItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
    }
}
