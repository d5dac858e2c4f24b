package cn.tellanor.models.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.tellanor.cloud.pc.common.util.shapes.RegularPolygonShape;
import cn.tellanor.models.common.util.shapes.PolygonShapeSpec;

/**
 * ImageView clipped to a regular hexagon inscribed in the view.
 */
public class PolygonImageView extends ImageView {
    private static final int VERTICES = 6;
    private final RegularPolygonShape mShape = new RegularPolygonShape();

    public PolygonImageView(Context context) {
        this(context, null);
    }

    public PolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float diameter = Math.min(getWidth(), getHeight());
        if (diameter > 0) {
            canvas.clipPath(mShape.getPolygonPath(new PolygonShapeSpec(getWidth() / 2f, getHeight() / 2f, VERTICES, diameter, 0)));
        }
        super.onDraw(canvas);
    }
}
