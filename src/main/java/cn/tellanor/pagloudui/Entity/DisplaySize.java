/*
 * Mutable width-and-height pair in which Utils caches its computed full-screen size; both values
 * are 0 until set.
 */
package cn.tellanor.pagloudui.Entity;

public class DisplaySize {

   /**
    * These fields are package-private rather than private, so code in the same package can reach
    * them without the accessors.
    */
   int Width  =0;
   int Height =0;

    public DisplaySize() {

    }

    public DisplaySize(int width, int height) {
        Width = width;
        Height = height;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    @Override
    public String toString() {
        return "DisplaySize{" +
                "Width=" + Width +
                ", Height=" + Height +
                '}';
    }
}
