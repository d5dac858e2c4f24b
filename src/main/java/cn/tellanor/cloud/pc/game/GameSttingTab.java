/*
 * Provides a settings tab with a title, a selection line and a background. Its look switches
 * between selected and unselected states. Every constructor calls InitView, so the three view
 * fields are ready once construction finishes.
 */
package cn.tellanor.cloud.pc.game;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public class GameSttingTab extends LinearLayout {

    private TextView mTitleTv;
    private View mSelectLine;
    private View mRootLayout;

    public GameSttingTab(Context context) {
        super(context);
        InitView(context);
    }

    public GameSttingTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public GameSttingTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GameSttingTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context);
    }

    public void InitView(Context context) {
        // Inflating with a null parent ignores the layout's root layout_ attributes. addView then
        // gives the content the LinearLayout default parameters.
        View contentView = View.inflate(context, R.layout.layout_gamesetting_tab, null);
        this.addView(contentView);

        mRootLayout = contentView.findViewById(R.id.tab_root_layout);
        mTitleTv = contentView.findViewById(R.id.tab_title_tv);
        mSelectLine = contentView.findViewById(R.id.current_right_line);
    }

    public void setTitle(String title){
        mTitleTv.setText(title);
    }

    /**
     * When selected, the line is visible, the title uses the dialog button colour and the
     * background uses the tab highlight. When unselected, the line is INVISIBLE, so it still takes
     * space, the title turns gray and the background is transparent.
     */
    public void setSelectTab(boolean isSelect) {
        mSelectLine.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        int color = getResources().getColor(isSelect ? R.color.dialog_button_text_color : R.color.gray_95);
        mTitleTv.setTextColor(color);
        color = getResources().getColor(isSelect ? R.color.gameing_setting_tab_select : R.color.transparent);
        mRootLayout.setBackgroundColor(color);
    }
}
