/*
 * Builds an in-game settings panel of eight tappable text views in three groups: keyboard show or
 * hide, vibration on or off, and one of four operate modes. Every view sends its clicks to
 * onClick. onClick first marks the tapped choice as selected through the matching set...State
 * method, then calls that group's listener if one has been set. The set...State methods can also
 * be called on their own to show a state without firing any listener. Each listener setter
 * replaces the listener set before it.
 */
package cn.tellanor.client.mobile.game.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public class GameInnerOperateSetting extends FrameLayout implements View.OnClickListener {


    private TextView keyboardShowView;
    private TextView keyboardHideView;
    private TextView vibrateOpenView;
    private TextView vibrateCloseView;

    private TextView operateDefaultView;
    private TextView operateKeyboardView;
    private TextView operateRepairView;
    private TextView operateLoginView;

    /**
     * Told which keyboard choice was tapped, after the pair's selection has already been updated.
     */
    public interface KeyboardStateCall
    {
        public void onShow();
        public void onHide();
    }

    public interface VibrateCall
    {
        public void onOpen();
        public void onClose();
    }

    /**
     * Told which of the four operate modes was tapped, after setOperateState has selected that
     * mode alone.
     */
    public interface OperateCall
    {
        public void onDefault();
        public void onKeyboard();
        public void onRepair();
        public void onLogin();
    }


    /**
     * Any of the three listeners may stay null; clicks then still change the selection and simply
     * notify nobody.
     */
    @Nullable
    KeyboardStateCall keyboardStateCall;
    @Nullable
    VibrateCall vibrateCall;
    @Nullable
    OperateCall operateCall;

    public GameInnerOperateSetting(@NonNull Context context) {
        this(context,null);
    }

    public GameInnerOperateSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public GameInnerOperateSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout straight into this FrameLayout, so the lookups below search its own
        // children. The layout must hold all eight ids, or the setOnClickListener calls below fail
        // on a null view.
        inflate(context, R.layout.layout_game_inner_virtual_setting,this);

        keyboardShowView = findViewById(R.id.tv_keyboard_show);
        keyboardHideView = findViewById(R.id.tv_keyboard_hide);
        vibrateOpenView = findViewById(R.id.tv_vibrate_open);
        vibrateCloseView = findViewById(R.id.tv_vibrate_close);
        operateDefaultView = findViewById(R.id.tv_operate_default);
        operateKeyboardView = findViewById(R.id.tv_operate_keyboard);
        operateRepairView = findViewById(R.id.tv_operate_repair);
        operateLoginView = findViewById(R.id.tv_operate_login);

        keyboardShowView.setOnClickListener(this);
        keyboardHideView.setOnClickListener(this);
        vibrateOpenView.setOnClickListener(this);
        vibrateCloseView.setOnClickListener(this);
        operateDefaultView.setOnClickListener(this);
        operateKeyboardView.setOnClickListener(this);
        operateRepairView.setOnClickListener(this);
        operateLoginView.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Matches the tapped view by identity against the eight fields; a click from any other
        // view falls through every branch and does nothing.
        if(view == keyboardShowView)
        {
            setKeyboardState(true);
            if(keyboardStateCall != null)
            {
                keyboardStateCall.onShow();
            }
        }else if(view == keyboardHideView)
        {
            setKeyboardState(false);
            if(keyboardStateCall != null)
            {
                keyboardStateCall.onHide();
            }
        }else if(view == vibrateOpenView)
        {
            setVibrateState(true);
            if(vibrateCall != null)
            {
                vibrateCall.onOpen();
            }
        }else if(view == vibrateCloseView)
        {
            setVibrateState(false);
            if(vibrateCall != null)
            {
                vibrateCall.onClose();
            }
        }else if(view == operateDefaultView)
        {
            // Each operate branch passes exactly one true, so only the tapped mode ends up
            // selected; tapping repair, for example, gives (false, false, true, false).
            setOperateState(true,false,false,false);
            if(operateCall != null)
            {
                operateCall.onDefault();
            }
        }else if(view == operateKeyboardView)
        {
            setOperateState(false,true,false,false);
            if(operateCall != null)
            {
                operateCall.onKeyboard();
            }
        }else if(view == operateRepairView)
        {
            setOperateState(false,false,true,false);
            if(operateCall != null)
            {
                operateCall.onRepair();
            }
        }else if(view == operateLoginView)
        {
            setOperateState(false,false,false,true);
            if(operateCall != null)
            {
                operateCall.onLogin();
            }
        }
    }

    /**
     * Keeps the two keyboard views opposite: true selects show and clears hide, false does the
     * reverse, so exactly one is selected afterward.
     */
    public void setKeyboardState(boolean isOpen)
    {
        keyboardHideView.setSelected(!isOpen);
        keyboardShowView.setSelected(isOpen);
    }

    public void setKeyboardStateCall(KeyboardStateCall keyboardStateCall) {
        this.keyboardStateCall = keyboardStateCall;
    }

    public void setOperateCall(OperateCall operateCall) {
        this.operateCall = operateCall;
    }

    /**
     * Copies each flag straight onto its view without checking them, so callers other than onClick
     * may leave several modes selected or none.
     */
    public void setOperateState(boolean isDefault,boolean isKeyboard,boolean isRepair,boolean isLogin)
    {
        operateDefaultView.setSelected(isDefault);
        operateKeyboardView.setSelected(isKeyboard);
        operateRepairView.setSelected(isRepair);
        operateLoginView.setSelected(isLogin);
    }

    public void setVibrateCall(VibrateCall vibrateCall) {
        this.vibrateCall = vibrateCall;
    }

    /**
     * Mirrors setKeyboardState: true selects open and clears close, false does the reverse.
     */
    public void setVibrateState(boolean isOpen)
    {
        vibrateOpenView.setSelected(isOpen);
        vibrateCloseView.setSelected(!isOpen);
    }
}
