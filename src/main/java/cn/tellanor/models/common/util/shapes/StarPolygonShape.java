/*
 * Turns each polygon edge into a star point whose tip, or curve control point, lies on a circle of
 * radius (diameter / 2) × radiusScale around the centre.
 */
package cn.tellanor.models.common.util.shapes;

import cn.tellanor.models.common.util.GeometryUtil;

import java.util.List;

/**
 * 星星形状
 */

public class StarPolygonShape extends BasePolygonShape {
    /**
     * Scales the star's inner circle. It is relative to half the diameter, so 0.5 on a 200-pixel
     * diameter gives r = 50.
     */
    private float radiusScale;

    public boolean isConcave() {
        return isConcave;
    }

    public void setIsConcave(boolean concave) {
        isConcave = concave;
    }

    public float getRadiusScale() {
        return radiusScale;
    }

    public void setRadiusScale(float radiusScale) {
        this.radiusScale = radiusScale;
    }

    private boolean isConcave;

    public StarPolygonShape(float radiusScale, boolean isConcave) {
        this.radiusScale = radiusScale;
        this.isConcave = isConcave;
    }

    @Override
    protected void addEffect(float startX, float startY, float endX, float endY) {
        float centerX = getPolygonShapeSpec().getCenterX();
        float centerY = getPolygonShapeSpec().getCenterY();
        float r = getPolygonShapeSpec().getDiameter() / 2 * radiusScale;
        // Passes the line through the edge midpoint and the centre, together with the circle of
        // radius r about the centre, and uses the first point returned.
        List<GeometryUtil.Point> intersectionPoint = GeometryUtil.getCircleLineIntersectionPoint(new GeometryUtil.Point((startX + endX) / 2, (startY + endY) / 2), new GeometryUtil.Point(centerX, centerY), new GeometryUtil.Point(centerX, centerY), r);
        // A concave star bends each edge as a quadratic curve, with that point as the control
        // point. Otherwise each edge becomes two straight segments that meet at the point.
        if (isConcave) {
            getPath().quadTo((float) intersectionPoint.get(0).x, (float)intersectionPoint.get(0).y, endX, endY);
        } else {
            getPath().lineTo((float)intersectionPoint.get(0).x, (float)intersectionPoint.get(0).y);
            getPath().lineTo(endX, endY);
        }
    }
}
