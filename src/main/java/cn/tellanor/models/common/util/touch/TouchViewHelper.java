/*
 * Makes a view draggable by building the matching dispatcher and a StackViewTouchListener with a
 * click threshold of 18 raw pixels. It stores that listener in the view's tag under
 * float_view_click. bindTouchViewClickListener reads the tag back, so it must run after one of the
 * bind methods for clicks to go through the drag listener. Otherwise it falls back to a normal
 * click listener.
 */
package cn.tellanor.models.common.util.touch;

import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.gloudutils.R;

/**
 * 功能描述:视图触摸助手,辅助绑定点击视图
 */
public class TouchViewHelper {

    /**
     * 绑定普通视图拖动
     */
    public static void bindTouchView(View view, @Nullable StackViewTouchListener.ITouchListener iTouchListener){
        if(view!=null){
            ViewDispatcher viewDispatch = new ViewDispatcher(view);
            // 18 is the movement, in raw pixels on either axis, below which a gesture stays a
            // click.
            StackViewTouchListener viewTouchListener = new StackViewTouchListener(viewDispatch,18);
            viewTouchListener.setTouchListener(iTouchListener);
            view.setOnTouchListener(viewTouchListener);
            view.setTag(R.id.float_view_click,viewTouchListener);
        }
    }

    /**
     * 绑定 app 悬浮球
     */
    public static void bindTouchAppView(View view, @Nullable StackViewTouchListener.ITouchListener iTouchListener){
        if(view!=null){
            // This dispatcher moves the view through its window layout parameters instead of view
            // position properties.
            AppFloatDispatcher viewDispatch = new AppFloatDispatcher(view);
            StackViewTouchListener viewTouchListener = new StackViewTouchListener(viewDispatch,18);
            viewTouchListener.setTouchListener(iTouchListener);
            view.setOnTouchListener(viewTouchListener);
            view.setTag(R.id.float_view_click,viewTouchListener);
        }
    }

    public static void bindTouchViewClickListener(@Nullable View view, View.OnClickListener listener){
        if(view == null)return;
        // Any exception from the tag lookup or listener setting is printed and not rethrown.
        try{
            Object tag = view.getTag(R.id.float_view_click);
            if(tag instanceof StackViewTouchListener){
                ((StackViewTouchListener) tag).setClickListener(listener);
            }else{
                // Views not bound by this helper get a standard click listener.
                view.setOnClickListener(listener);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

}
