/*
 * Turns each polygon edge into a star point. Between two neighbouring vertices it adds a point
 * derived from a smaller circle around the center, then either curves the edge through it or draws
 * two straight segments via it.
 */
package cn.tellanor.cloud.pc.common.util.shapes;

import cn.tellanor.models.common.util.GeometryUtil;
import cn.tellanor.models.common.util.shapes.BasePolygonShape;

import java.util.List;

/**
 * @Description: 星型多边形
 */
public class StarPolygonShape extends BasePolygonShape {

    /**
     * 星型缩放比例
     */
    private float  radiusScale;
    /**
     * 是否是凹多边型
     */
    private boolean isConcave;

    public StarPolygonShape(float radiusScale, boolean isConcave) {
        this.radiusScale = radiusScale;
        this.isConcave = isConcave;
    }

    @Override
    protected void addEffect(float lastX, float lastY, float x, float y) {

        float centerX = this.getPolygonShapeSpec().getCenterX();
        float centerY = this.getPolygonShapeSpec().getCenterY();
        // This is the inner radius: half the diameter times radiusScale, so diameter 100 with
        // scale 0.4 gives 20.
        float diameter = this.getPolygonShapeSpec().getDiameter() / 2 * radiusScale;

        // Only the first point of the returned list is used; an empty list would throw at get(0).
        List<GeometryUtil.Point> circleInnerPoint = GeometryUtil.getCircleLineIntersectionPoint(
                new GeometryUtil.Point((lastX + x) / 2, (lastY + y) / 2),
                new GeometryUtil.Point(centerX, centerY),
                new GeometryUtil.Point(centerX, centerY),
                diameter);

        // When concave, the edge is one quadratic curve with the inner point as control point;
        // otherwise it is two straight lines through that point.
        if (isConcave) {
            getPath().quadTo((float) circleInnerPoint.get(0).x,(float) circleInnerPoint.get(0).y, x, y);
        } else {
            getPath().lineTo((float) circleInnerPoint.get(0).x, (float) circleInnerPoint.get(0).y);
            getPath().lineTo(x, y);
        }
    }

    public boolean isConcave() {
        return isConcave;
    }

    public void setIsConcave(boolean isConcave) {
        this.isConcave = isConcave;
    }

    public float getRadiusScale() {
        return radiusScale;
    }

    public void setRadiusScale(float radiusScale) {
        this.radiusScale = radiusScale;
    }
}
