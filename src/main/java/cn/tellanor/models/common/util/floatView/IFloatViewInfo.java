package cn.tellanor.models.common.util.floatView;

/**
 * Float view position carried from one activity to the next.
 */
public interface IFloatViewInfo {
    void setCurrentViewX(float currentViewX);

    void setCurrentViewY(float currentViewY);

    float getCurrentViewX();

    float getCurrentViewY();
}
