/*
 * Hosts a custom keyboard and the edit box it types into, inflated from one bound layout. The view
 * starts GONE and follows the keyboard's show and hide callbacks. Key codes are turned into edits
 * at the cursor of the layout's own dlEditText. setUpEditText blocks the system keyboard on a
 * given EditText and passes it on to the keyboard view.
 */
package cn.tellanor.cloud.pc.widget.keyboard;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.DlViewPcKeyboardDemoBinding;

public class CustomKeyboardEditView extends LinearLayout{
	private CustomKeyboardView mCustomKeyboardView;
	private EditText mInputEditText;
	private EditText mEditText;
	private DlViewPcKeyboardDemoBinding mBind;
	public CustomKeyboardEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

    public CustomKeyboardEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
		View view =  View.inflate(getContext(), R.layout.dl_view_pc_keyboard_demo, null);
		mBind = DataBindingUtil.bind(view);
		addView(view);
		// Hidden until the keyboard reports show through its listener.
		setVisibility(GONE);
		mInputEditText = mBind.dlEditText;
		mCustomKeyboardView = mBind.dlKeyboard;
		mCustomKeyboardView.addKeyListener(new CustomKeyboardView.OnKeyListener() {
			@Override
			public void show() {
				CustomKeyboardEditView.this.setVisibility(VISIBLE);
			}

			@Override
			public void hide() {
				CustomKeyboardEditView.this.setVisibility(GONE);
			}

			// Applies one key at the cursor of the inner edit text. -1000 is ignored and -3 does
			// nothing. KEYCODE_DEL removes the character before the cursor: with "1234" and the
			// cursor at 3, delete(2, 3) leaves "124". Any other code is inserted as its decimal
			// text, so code 5 inserts "5".
			@Override
			public void key(int code) {
				Editable editable = mInputEditText.getText();
				int start = mInputEditText.getSelectionStart();
				if (code == -1000) {
					// ignored
				} else if (code == KeyEvent.KEYCODE_DEL) { // 回退键
					if (editable != null && editable.length() > 0) {
						if (start > 0) {
							editable.delete(start - 1, start);
						}
					}
					return;
				} else if (code == -3) {// 完成

					return;
				} else {
					editable.insert(start, code + "");
				}


			}
		});
	}



	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		return super.onKeyPreIme(keyCode, event);
	}

	/**
	 * InputType TYPE_NULL stops the system keyboard. The EditText is handed to the keyboard view
	 * and kept so getEditText can return it.
	 */
	public void setUpEditText(EditText editText) {
		editText.setInputType(InputType.TYPE_NULL); // 禁止弹出系统键盘
		mCustomKeyboardView.setUpEditText(editText);
		mEditText = editText;
	}

	public EditText getEditText() {
		return mEditText;
	}

	public void showKeyboard() {
		mBind.dlKeyboard.showKeyboard();

	}

	public void hideKeyboard() {
		mBind.dlKeyboard.hideKeyboard();
	}
	public boolean isShow(){
		return mBind.dlKeyboard.isShow();
	}


}
