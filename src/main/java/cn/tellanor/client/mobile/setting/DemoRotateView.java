/*
 * Draws one button bitmap centred in the view and reacts to touches only inside the button's
 * non-transparent shape. `init` decodes four normal and pressed bitmaps. The first `onSizeChanged`
 * scales them to half the view width, keeping the aspect ratio, then computes the source and
 * destination rectangles and traces the shape's outline into `touchPath`. `onTouchEvent` hit-tests
 * each touch against that path, sets `touchUp` and invalidates, so `onDraw` picks the normal or
 * pressed image. `onDraw` and `onTouchEvent` rely on that first size pass having filled
 * `bitmapRect`, `drawRectF` and `touchPath`.
 */
package cn.tellanor.client.mobile.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.gamecontrol.utils.BitmapUtil;
import cn.tellanor.models.common.snack.TSnackbar;

import cn.tellanor.models.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DemoRotateView extends View {

    private final String tag = "DemoRotateView";
    private Paint paint ;

    private Bitmap ltrtNormalBitmap;
    private Bitmap ltrtPressBitmap;
    private Bitmap lbrbNormalBitmap;
    private Bitmap lbrbPressBitmap;

    private Path touchPath;
    private Rect bitmapRect;
    private RectF drawRectF;

    /**
     * Lets scaling and outline building run only on the first size change; later size changes keep
     * the first layout.
     */
    private boolean sizePending = true;
    /**
     * True makes `onDraw` use the normal bitmap, false the pressed one.
     */
    private boolean touchUp = true;
    private boolean touchInside = false;

    public DemoRotateView(Context context) {
        super(context);
        init();

    }

    public DemoRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DemoRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LogUtils.d(tag, "初始化");

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAppNewButton));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);

        // The bitmaps are decoded at resource size here and replaced by scaled copies on the first
        // size change.
        ltrtNormalBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.game_pad_tx_ltrt_bk_normal);
        ltrtPressBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.game_pad_tx_ltrt_bk_press);
        lbrbNormalBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.game_pad_tx_lbrb_bk_normal);
        lbrbPressBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.game_pad_tx_lbrb_bk_press);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        LogUtils.d(tag, "onDraw ");
        // Clears the whole view to black each frame before drawing the button.
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.black));

        Bitmap bitmap = touchUp ? ltrtNormalBitmap : ltrtPressBitmap;

        // `bitmapRect` and `drawRectF` have the same size, so the bitmap is copied without further
        // scaling at draw time.
        canvas.drawBitmap(bitmap, bitmapRect, drawRectF, paint);

        // The pixel is read for logging only.
        LogUtils.d(tag, "onDraw " + ltrtNormalBitmap.getPixel(0, 0));
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        if (sizePending) {
            LogUtils.d(tag, "onSizeChanged xNew=" + xNew + " yNew=" + yNew);
            sizePending = false;

            try {
                // `xNew / 2` is integer division before widening, so an odd width of 1081 gives
                // 540.
                float newWidth = xNew / 2;
                // Keeps the source aspect ratio, since the two 0.1f factors cancel. For example, a
                // 200x100 bitmap in a 1080-wide view gives newWidth 540 and newHeight 540*100/200
                // = 270.
                float newHeight = newWidth * ltrtNormalBitmap.getHeight() * 0.1f / (ltrtNormalBitmap.getWidth() * 0.1f);

                //缩放按钮
                ltrtNormalBitmap = scaleBitmap(newWidth / ltrtNormalBitmap.getWidth(), newHeight / ltrtNormalBitmap.getHeight(), ltrtNormalBitmap);
                // Each bitmap is scaled by its own ratios toward the same target size, so all four
                // end up about newWidth by newHeight even if their sources differ.
                ltrtPressBitmap = scaleBitmap(newWidth / ltrtPressBitmap.getWidth(), newHeight / ltrtPressBitmap.getHeight(), ltrtPressBitmap);
                lbrbNormalBitmap = scaleBitmap(newWidth / lbrbNormalBitmap.getWidth(), newHeight / lbrbNormalBitmap.getHeight(), lbrbNormalBitmap);
                lbrbPressBitmap = scaleBitmap(newWidth / lbrbPressBitmap.getWidth(), newHeight / lbrbPressBitmap.getHeight(), lbrbPressBitmap);

                // Centres the button. A 540x270 bitmap in a 1080x1920 view gives left 540-270 =
                // 270 and top 960-135 = 825; right and bottom are only logged.
                int left = xNew / 2 - ltrtNormalBitmap.getWidth() / 2;
                int top = yNew / 2 - ltrtNormalBitmap.getHeight() / 2;
                int right = left + ltrtNormalBitmap.getWidth();
                int bottom = top + ltrtNormalBitmap.getHeight();
                LogUtils.d(tag, "left=" + left + " top=" + top + " right=" + right + " bottom=" + bottom);

                bitmapRect = new Rect(0, 0, ltrtNormalBitmap.getWidth(), ltrtNormalBitmap.getHeight());
                drawRectF = new RectF(left, top, left + ltrtNormalBitmap.getWidth(), top + ltrtNormalBitmap.getHeight());
                // The outline comes from the normal bitmap only, so the pressed image shares the
                // same hit area.
                touchPath = buildOutline(ltrtNormalBitmap, drawRectF);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * For each row, records the first non-zero pixel as the left edge and the first zero pixel
     * after it as the right edge. Left edges are joined top to bottom, then right edges bottom to
     * top, offset by the top-left corner of `bitmapRectF`. Rows with no non-zero pixel add
     * nothing. Pixels after the first run in a row are ignored. A run reaching the last column
     * records no right point, so the two lists can differ in length.
     */
    private Path buildOutline(Bitmap bitmap, RectF bitmapRectF){
        Path path = new Path();
        int rowIdx = 0;
        List<Point> leftOutline = new ArrayList<>();
        List<Point> rightOutline = new ArrayList<>();
        while (rowIdx < bitmap.getHeight()){
            boolean hasLftPos = false;
            boolean hasRgtPos = false;
            int pixel;

            for (int colIdx = 0; colIdx < bitmap.getWidth(); colIdx++){
                pixel = bitmap.getPixel(colIdx, rowIdx);
                // For a row 0,0,X,X,0, the left point is column 2 and the right point is column 4,
                // one past the last non-zero pixel.
                if (pixel != 0 && !hasLftPos) {
                    LogUtils.d(tag, "左坐标 " + colIdx + "," + rowIdx + " " + bitmap.getPixel(colIdx, rowIdx));
                    leftOutline.add(new Point(colIdx, rowIdx));
                    hasLftPos = true;
                }

                if (pixel == 0 && hasLftPos && !hasRgtPos) {
                    LogUtils.d(tag, "右坐标 " + colIdx + "," + rowIdx + " " + bitmap.getPixel(colIdx, rowIdx));
                    rightOutline.add(new Point(colIdx, rowIdx));
                    hasRgtPos = true;

                }
            }

            rowIdx++;
        }

        // The first left point starts the path; later ones extend it downward row by row.
        for (int i = 0; i < leftOutline.size(); i++) {
            if (i == 0) {
                path.moveTo(bitmapRectF.left + leftOutline.get(i).x, bitmapRectF.top + leftOutline.get(i).y);
            } else {
                path.lineTo(bitmapRectF.left + leftOutline.get(i).x, bitmapRectF.top + leftOutline.get(i).y);
            }
        }
        // Walks right points from the bottom row up, then returns to the first left point to close
        // the shape; with no right points, that closing line is not drawn.
        for (int i = rightOutline.size() - 1; i >= 0 ; i--) {
            path.lineTo(bitmapRectF.left + rightOutline.get(i).x, bitmapRectF.top + rightOutline.get(i).y);

            if (i == 0) {
                path.lineTo(bitmapRectF.left + leftOutline.get(0).x, bitmapRectF.top + leftOutline.get(0).y);
            }
        }

        return path;
    }

    /**
     * Fills a `Region` from the path, clipped to the path's bounds, so any point outside those
     * bounds is reported as outside.
     */
    private boolean containsPoint(Path path, Point point) {
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        Region region = new Region();
        region.setPath(path, new Region((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom));
        return region.contains(point.x, point.y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index, so pointer-up for any finger matches
        // `ACTION_POINTER_UP`.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Every other action, including MOVE and CANCEL, counts as pressed.
        touchUp = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;

        Point touchPoint = new Point((int)event.getX(), (int)event.getY());
        // View coordinates are truncated to int; `touchPath` uses the same space because it was
        // offset by `drawRectF`.
        touchInside = containsPoint(touchPath, touchPoint);
        if (!touchUp){
            if (touchInside){
                TSnackbar.make(this.getContext(), "按下有效", TSnackbar.LENGTH_SHORT).show();
            } else {
                TSnackbar.make(this.getContext(), "按下无效", TSnackbar.LENGTH_SHORT).show();
            }
        } else {
            TSnackbar.make(this.getContext(), "抬起", TSnackbar.LENGTH_SHORT).show();
        }

        // A touch outside the outline is forced back to the normal image, so dragging off the
        // button drops the pressed look.
        if (!touchInside) {
            touchUp = true;
        }

        LogUtils.d(tag, "onTouchEvent mIsTouchUp=" + touchUp);
        invalidate();

        // Consuming every event keeps MOVE and UP events of the gesture arriving at this view.
        return true;
    }

    /**
     * Scales through a filtered matrix; the result is the source size times the factors, rounded.
     */
    private Bitmap scaleBitmap(float scaleX, float scaleY, Bitmap bitmap){
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

}
