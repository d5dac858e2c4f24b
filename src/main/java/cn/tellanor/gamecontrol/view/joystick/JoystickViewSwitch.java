/*
 * Stacks two joystick views in one RelativeLayout and shows one at a time, chosen by a TX-mode
 * flag. Every touch, listener, alpha and flag call goes to both children, so the hidden one keeps
 * the same state and a mode switch needs no extra setup. Both children are built from the same
 * AttributeSet in the constructor. The flag starts false, so the JoystickView is the one shown
 * first.
 */
package cn.tellanor.gamecontrol.view.joystick;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.tellanor.gamecontrol.view.JoystickView;
import cn.tellanor.gamecontrol.view.JoystickView.ITouchUpListener;
import cn.tellanor.gamecontrol.view.JoystickView.OnJoystickMoveListener;
import cn.tellanor.gamecontrol.view.JoystickViewTX;

public class JoystickViewSwitch extends RelativeLayout implements IJoystickView {

    JoystickView      mJoystickView ;
    JoystickViewTX    mJoystickViewTX ;

    /**
     * Starts false, so the non-TX child stays visible until setJoystickViewMode(true) is called.
     */
    boolean           mIsTxMode ;
    public JoystickViewSwitch(@NonNull Context context) {
        this(context, null );
    }

    public JoystickViewSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs , -1);

        initViews( attrs );
    }


    /**
     * The hidden child is set to GONE rather than INVISIBLE, so it takes no part in layout or
     * drawing. Both children still receive every forwarded call.
     */
    private void  changeView(){
        if (mIsTxMode){

            if (mJoystickViewTX != null ){
                mJoystickViewTX.setVisibility(VISIBLE);;
            }

            if (mJoystickView != null ){
                mJoystickView.setVisibility( View.GONE );;
            }
        }else{
            if (mJoystickViewTX != null ){
                mJoystickViewTX.setVisibility(View.GONE);;
            }

            if (mJoystickView != null ){
                mJoystickView.setVisibility( VISIBLE );;
            }
        }
    }

    /**
     * Both children get the same attrs, so XML attributes apply to each. They are added in this
     * order, so the TX view sits above the other. changeView then hides whichever one the current
     * mode does not use.
     */
    private void initViews(AttributeSet attrs) {

        mJoystickView  =  new JoystickView( getContext() , attrs ) ;
        mJoystickViewTX =  new JoystickViewTX( getContext() , attrs ) ;

        addView( mJoystickView  );
        addView( mJoystickViewTX  );

        changeView();

    }

    @Override
    public void SetTouch(int x, int y, int action) {
        // The touch goes to the hidden child as well, so its state matches the visible one when
        // the mode flips.
        mJoystickView.SetTouch( x ,  y ,action  );
        mJoystickViewTX.SetTouch( x ,  y ,action  );

    }

    @Override
    public View getSelfView() {

        // Returns the child that changeView last made visible.
        if ( mIsTxMode ){
            return mJoystickViewTX;
        }
        return mJoystickView;
    }

    @Override
    public void setJoystickViewMode(boolean isTxMode) {
        // The field must be stored first because changeView reads it to pick the visible child.
        mIsTxMode = isTxMode;
        changeView();
    }

    @Override
    public void setOnJoystickMoveListener(OnJoystickMoveListener listener, long repeatInterval) {

        // Both children share one listener, so the caller gets move events from whichever child is
        // shown.
        mJoystickView.setOnJoystickMoveListener( listener, repeatInterval );
        mJoystickViewTX.setOnJoystickMoveListener( listener, repeatInterval );
    }

    @Override
    public void setmAlpha(float newAlpha) {

        mJoystickView.setmAlpha( newAlpha );
        mJoystickViewTX.setmAlpha( newAlpha );
    }

    @Override
    public void setmFirestTempFlag(boolean mFirestTempFlag) {

        mJoystickView.setmFirestTempFlag( mFirestTempFlag );
        mJoystickViewTX.setmFirestTempFlag( mFirestTempFlag );
    }

    @Override
    public void setmITouchUpListener(ITouchUpListener mITouchUpListener) {
        mJoystickView.setmITouchUpListener( mITouchUpListener );
        mJoystickViewTX.setmITouchUpListener( mITouchUpListener );
    }
}
