/*
 * Draws every edge as a straight line, so the base class's vertex loop yields a plain polygon
 * outline.
 */
package cn.tellanor.cloud.pc.common.util.shapes;

import cn.tellanor.models.common.util.shapes.BasePolygonShape;

/**
 * @Description: 普通多边行
 */
public class RegularPolygonShape extends BasePolygonShape {
    @Override
    protected void addEffect(float lastX, float lastY, float x, float y) {
        this.getPath().lineTo(x, y);
    }

}
