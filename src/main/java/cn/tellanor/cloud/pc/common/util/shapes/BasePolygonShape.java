/*
 * Builds a Path for a polygon from a PolygonShapeSpec. Vertices sit evenly on a circle of half the
 * diameter about the center, rotated by the spec's rotation in degrees, and subclasses draw each
 * edge in addEffect. The same Path object is reset and returned on every call.
 */
package cn.tellanor.cloud.pc.common.util.shapes;

import android.graphics.Path;

import cn.tellanor.models.common.util.shapes.PolygonShapeSpec;

public  abstract class BasePolygonShape implements PolygonShape {

    /**
     * 当前画圈
     */
    private  Path mPath = new Path();
    /**
     * 当前多边形属性
     */
    private PolygonShapeSpec polygonShapeSpec;

    @Override
    public Path  getPolygonPath(PolygonShapeSpec polygonShapeSpec) {

        double rotationRadian = Math.toRadians(polygonShapeSpec.getRotation());
        // Stored before drawing because addEffect implementations read the center and diameter
        // through getPolygonShapeSpec.
        this.polygonShapeSpec = polygonShapeSpec;
        mPath.reset();
        float x = 0;
        float y = 0;
        float originalX,originalY;
        float lastX = 0;
        float lastY = 0;
        int i = 0;
        while (true){
            // Vertex i sits at angle 2πi/n; with center (0,0), diameter 100 and 4 vertices, i=1
            // gives (0,50).
            originalX = polygonShapeSpec.getCenterX() + (polygonShapeSpec.getDiameter() / 2) * (float) Math.cos(2 * Math.PI * i / polygonShapeSpec.getNumVertex());
            originalY = polygonShapeSpec.getCenterY() + (polygonShapeSpec.getDiameter() / 2) * (float) Math.sin(2 * Math.PI * i / polygonShapeSpec.getNumVertex());
             x = (float) (Math.cos(rotationRadian) * (originalX - polygonShapeSpec.getCenterX()) - Math.sin(rotationRadian) * (originalY - polygonShapeSpec.getCenterY()) + polygonShapeSpec.getCenterX());

             y = (float) (Math.sin(rotationRadian) * (originalX - polygonShapeSpec.getCenterX()) + Math.cos(rotationRadian) * (originalY - polygonShapeSpec.getCenterY()) + polygonShapeSpec.getCenterY());
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                addEffect(lastX, lastY, x, y);
            }
            i++;
            // i runs from 0 to n inclusive, and vertex n repeats vertex 0's angle, so addEffect is
            // called n times and the last edge returns to the start.
            if(i > polygonShapeSpec.getNumVertex()){
                break;
            }

            lastX =  x;
            lastY =  y;
        }

        mPath.close();

        return mPath;
    }

    protected abstract void addEffect(float lastX, float lastY, float x, float y);

    public Path getPath() {
        return mPath;
    }

    public PolygonShapeSpec getPolygonShapeSpec() {
        return polygonShapeSpec;
    }
}
