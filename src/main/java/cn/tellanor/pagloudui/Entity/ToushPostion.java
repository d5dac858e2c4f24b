package cn.tellanor.pagloudui.Entity;

import java.io.Serializable;

public class ToushPostion implements Serializable {
    private int start_x;
    private int start_y;
    private int weight;
    private int height;
    private int response_x;
    private int response_y;

    public int getStart_x() {
        return start_x;
    }

    public void setStart_x(int start_x) {
        this.start_x = start_x;
    }

    public int getStart_y() {
        return start_y;
    }

    public void setStart_y(int start_y) {
        this.start_y = start_y;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getResponse_x() {
        return response_x;
    }

    public void setResponse_x(int response_x) {
        this.response_x = response_x;
    }

    public int getResponse_y() {
        return response_y;
    }

    public void setResponse_y(int response_y) {
        this.response_y = response_y;
    }

    @Override
    public String toString() {
        return "ToushPostion{" +
                "start_x=" + start_x +
                ", start_y=" + start_y +
                ", weight=" + weight +
                ", height=" + height +
                ", response_x=" + response_x +
                ", response_y=" + response_y +
                '}';
    }
}
