/*
 * Shows an on-screen keyboard as a grid of buttons built from a list of KeyBoardBean entries, and
 * turns presses on those buttons into key events sent through StartGameUtils. The constructor
 * stores the list and builds the view straight away: InitView inflates the layout, sets up the
 * grid and adapter, and loads every entry. Each bound button reacts both to touch and to a confirm
 * key from a focused controller or remote. Both paths go through SendKeyEvent, which sends all
 * codes of an entry down in order and releases them in reverse.
 */
package cn.tellanor.cloud.pc.game;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.ItemKeyboardKeyBinding;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;

import com.tellanor.clientcore.InputDev;
import com.tellanor.clientcore.util.StartGameUtils;

import java.util.List;

public class VirtualLayout extends LinearLayout {
    /**
     * Public so callers can reach the adapter after construction; it is assigned in InitView.
     */
    public SimpleAdapterHelper.IAdapter mAdapter;
    private List<KeyBoardBean> mList;

    public VirtualLayout(Context context, List<KeyBoardBean> list) {
        super(context);
        this.mList = list;
        InitView(context);
    }

    private void InitView(Context context) {
        View view = View.inflate(context, R.layout.layout_virtual_keyboard, this);
        StateRecyclerView keyboardRv = (StateRecyclerView) view.findViewById(R.id.keyboard_rv);
        // The key list is fixed, so loading more and refreshing are turned off and the view goes
        // straight to its success state.
        keyboardRv.setLoadEnd(true);
        keyboardRv.setLoadMoreEnable(false);
        keyboardRv.setRefreshEnable(false);
        keyboardRv.setStateSuccess();
        // 15 列网格排列按键
        keyboardRv.setLayoutManager(new GridLayoutManager(context, 15));
        keyboardRv.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every key gets the px_8 dimension above and below it; horizontal spacing is left
                // to the grid itself.
                outRect.top = getContext().getResources().getDimensionPixelOffset(R.dimen.px_8);
                outRect.bottom = getContext().getResources().getDimensionPixelOffset(R.dimen.px_8);

            }
        });
        mAdapter = keyboardRv.initSimpleAdapter(new SimpleAdapterHelper.ISimpleCallNew<KeyBoardBean, ItemKeyboardKeyBinding>() {
            @Override
            public void onBindData(ItemKeyboardKeyBinding binding, KeyBoardBean keyBoardBean, int position) {
                binding.keyBtn.setText(keyBoardBean.getmKeyName());
                binding.keyBtn.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A finger down presses all codes of this key, so a held button keeps the
                        // remote key held.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            SendKeyEvent(keyBoardBean.getmKeyCode(), InputDev.Action.DOWN);
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            SendKeyEvent(keyBoardBean.getmKeyCode(), InputDev.Action.UP);
                        }
                        // Returning false lets the button's own touch handling, such as its
                        // pressed state, still run.
                        return false;
                    }
                });
                binding.keyBtn.setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only a key whose m_GamePadMap value is XINPUT_GAMEPAD_A, or DPAD_CENTER,
                        // or ENTER presses the focused key. Returning false leaves every key to the
                        // default handling, such as focus moves.
                        if (Utility.m_GamePadMap.get(keyCode) == Utility.XINPUT_GAMEPAD_A || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                SendKeyEvent(keyBoardBean.getmKeyCode(), InputDev.Action.DOWN);
                            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                                SendKeyEvent(keyBoardBean.getmKeyCode(), InputDev.Action.UP);
                            }
                        }
                        return false;
                    }
                });
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_keyboard_key;
            }
        });
        // The data is added only after the adapter exists, and the change notice that follows
        // makes the grid draw the keys.
        mAdapter.addAllData(mList);
        mAdapter.notifyDataChanged();
    }

    /**
     * 发送按键事件
     *
     * @param keyCode
     */
    private void SendKeyEvent(int[] keyCode, InputDev.Action action) {
        // Presses go in array order and releases go in reverse. A combination {A, B} is sent as A
        // down, B down, then B up, A up, so the first code stays held around the others like a
        // modifier.
        if (action == InputDev.Action.DOWN) {
            for (int i = 0; i < keyCode.length; i++) {
                StartGameUtils.getInstances().SendKeyEvent(keyCode[i], action);
            }
        } else {
            for (int i = keyCode.length - 1; i >= 0; i--) {
                StartGameUtils.getInstances().SendKeyEvent(keyCode[i], action);
            }
        }
    }

}
