package cn.tellanor.gamecontrol.view.keyboard;

import android.inputmethodservice.Keyboard;

import com.tellanor.clientcore.InputDev;

/**
 * Key events of FullKeyboard. The modifier calls carry the key's latched state (sticky) as the
 * boolean; cnEn also tells whether the language key was tapped five times.
 */
public interface OnKeyInputListener {
    void key(InputDev.Action action, Keyboard.Key keyView, int primaryCode);

    void shiftLeft(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean latched);

    void shiftRight(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean latched);

    void ctrlLeft(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean latched);

    void altleft(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean latched);

    void winLeft(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean latched);

    void capLock(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean latched);

    void cnEn(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean defaultEn, boolean show);

    void voiceInput(InputDev.Action action, Keyboard.Key keyView, int primaryCode);

    void hide();

    void show();
}
