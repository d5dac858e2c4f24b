/*
 * Contract for the supplier of the floating view: create it for a context, tear it down, show or
 * hide it, update its text, drawable and click listener, and toggle whether it is enabled.
 */
package cn.tellanor.models.common.util.floatView;

import android.content.Context;
import android.view.View;

public interface IFloatView {
    View createFloat(Context activity);

    void destroyFloat();

    void updateViewNameAndPosition(String message, int drawableId);

    void updateViewGameName(String message);

    void hideFloat();

    void showFloat();

    void updateViewClick(View.OnClickListener listener);

    public View getFloatView();

    public void setFloatViewEnable(boolean setFloatViewEnable);
}
