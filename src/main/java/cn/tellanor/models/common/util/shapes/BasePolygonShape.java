/*
 * Builds a closed Path for a regular polygon with a given vertex count, diameter and rotation
 * about its centre. getPolygonPath places each vertex on the circle, rotates it, moves the path to
 * the first vertex, and hands every edge to the subclass's addEffect, which extends the same
 * shared Path. The spec is stored before the loop so that addEffect can read it through
 * getPolygonShapeSpec.
 */
package cn.tellanor.models.common.util.shapes;

import cn.tellanor.cloud.pc.common.util.shapes.PolygonShape;
import android.graphics.Path;

/**
 * 2D图标绘制基类
 */

public abstract class BasePolygonShape implements PolygonShape {
    /**
     * One Path is reused and reset on every call, so a path returned earlier changes when
     * getPolygonPath is called again.
     */
    private Path mPath = new Path();
    private PolygonShapeSpec polygonShapeSpec;

    @Override
    public Path getPolygonPath(PolygonShapeSpec polygonShapeSpec) {
        double thera = Math.toRadians(polygonShapeSpec.getRotation());
        this.polygonShapeSpec = polygonShapeSpec;
        mPath.reset();
        int i = 0;
        float preStartX = 0;
        float preStartY = 0;
        for (;;) {
            // Vertex i sits at angle 2πi/n on the circle. For n = 4, i runs from 0 to 4 and gives
            // angles 0°, 90°, 180°, 270° and 360°. The last angle lands on the first vertex, so
            // the fourth edge closes the shape.
            float x = polygonShapeSpec.getCenterX() + polygonShapeSpec.getDiameter() / 2 * (float) Math.cos(2 * Math.PI * i / polygonShapeSpec.getNumVertex());
            float y = polygonShapeSpec.getCenterY() + polygonShapeSpec.getDiameter() / 2 * (float) Math.sin(2 * Math.PI * i / polygonShapeSpec.getNumVertex());
            // Rotates the point by thera about the centre, using the standard 2D rotation matrix.
            float newEndX = (float)(Math.cos(thera) * (x - polygonShapeSpec.getCenterX()) - Math.sin(thera) * (y - polygonShapeSpec.getCenterY()) + polygonShapeSpec.getCenterX());
            float newEndY = (float)(Math.sin(thera) * (x - polygonShapeSpec.getCenterX()) + Math.cos(thera) * (y - polygonShapeSpec.getCenterY()) + polygonShapeSpec.getCenterY());

            if (i == 0) {
                mPath.moveTo(newEndX, newEndY);
            } else {
                addEffect(preStartX, preStartY, newEndX, newEndY);

            }
            i++;

            // The loop stops only after vertex n has been drawn, so there are exactly n edges.
            if (i > polygonShapeSpec.getNumVertex()) {
                mPath.close();
                break;
            }
            preStartX = newEndX;
            preStartY = newEndY;
        }
        return mPath;
    }

    public Path getPath(){
        return mPath;
    }


    public PolygonShapeSpec getPolygonShapeSpec() {
        return polygonShapeSpec;
    }

    /**
     * Called for each edge with its start and end points. The path's current point is already at
     * the start, so implementations must finish at the end point.
     */
    protected abstract void addEffect(float startX, float startY, float endX, float endY);
}
