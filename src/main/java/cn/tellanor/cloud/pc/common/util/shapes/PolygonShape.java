/*
 * Contract for turning a PolygonShapeSpec into an Android Path to draw.
 */
package cn.tellanor.cloud.pc.common.util.shapes;

import android.graphics.Path;

import cn.tellanor.models.common.util.shapes.PolygonShapeSpec;

/**
 * 多边形
 */
public interface PolygonShape {

    Path getPolygonPath(PolygonShapeSpec polygonShapeSpec);
}
