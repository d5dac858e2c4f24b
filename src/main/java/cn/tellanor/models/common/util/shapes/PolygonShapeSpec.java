package cn.tellanor.models.common.util.shapes;

/**
 * Geometry of a regular polygon: center, number of vertices, circumscribed diameter and rotation in degrees.
 */
public class PolygonShapeSpec {
    private final float centerX;
    private final float centerY;
    private final int numVertex;
    private final float diameter;
    private final float rotation;

    public PolygonShapeSpec(float centerX, float centerY, int numVertex, float diameter, float rotation) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.numVertex = numVertex;
        this.diameter = diameter;
        this.rotation = rotation;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getNumVertex() {
        return numVertex;
    }

    public float getDiameter() {
        return diameter;
    }

    public float getRotation() {
        return rotation;
    }
}
