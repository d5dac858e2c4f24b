/*
 * Finds where the infinite line through two points crosses a circle, returning zero, one or two
 * points, and defines Point, a plain mutable pair of doubles used for both input and output.
 */
package cn.tellanor.models.common.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GeometryUtil
 * <p>
 * 数学几何工具。
 */
public class GeometryUtil {

    /**
     * 线段所在的直线与圆的交点坐标
     *
     * @param pointA      线段端点A
     * @param pointB      线段端点B
     * @param circlePoint 圆坐标
     * @param radius      圆的半径
     * @return result
     */
    public static List<Point> getCircleLineIntersectionPoint(Point pointA, Point pointB, Point circlePoint, double radius) {

        double baX = pointB.x - pointA.x;
        double baY = pointB.y - pointA.y;

        double caX = circlePoint.x - pointA.x;
        double caY = circlePoint.y - pointA.y;
        double a = baX * baX + baY * baY;
        double bBy2 = baX * caX + baY * caY;
        double c = caX * caX + caY * caY - radius * radius;
        // With P = A + t(B - A), the problem reduces to t² - 2·pBy2·t + q = 0, so A and B must
        // differ or a is zero. Example: A=(0,0), B=(1,0), centre (0,0), r=1 gives pBy2=0, q=-1,
        // disc=1 and points (-1,0) then (1,0).
        double pBy2 = bBy2 / a;
        double q = c / a;
        double disc = pBy2 * pBy2 - q;
        if (disc < 0) {
            return Collections.emptyList();
        }

        double tmpSqrt = Math.sqrt(disc);
        double abScalingFactor1 = -pBy2 + tmpSqrt;
        double abScalingFactor2 = -pBy2 - tmpSqrt;

        Point p1 = new Point(pointA.x - baX * abScalingFactor1, pointA.y - baY * abScalingFactor1);
        // Tangency needs disc to be exactly 0; rounding usually yields two nearly equal points
        // instead.
        if (disc == 0) {
            return Collections.singletonList(p1);
        }

        Point p2 = new Point(pointA.x - baX * abScalingFactor2, pointA.y - baY * abScalingFactor2);
        return Arrays.asList(p1, p2);
    }

    public static class Point {
        public double x;
        public double y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
