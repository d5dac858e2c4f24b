/*
 * Holds the value types that carry simulated keyboard, mouse and gamepad input, each tagged with
 * the int code it stands for in a public value field. Mouse and Action give a button and a press
 * phase, KeyCode lists key codes, and Xinput is a gamepad snapshot whose buttons are a raw int.
 * XinputNew instead keeps its buttons in an XinputButtons bit set that also remembers the state
 * before its latest change. That remembered state lets a caller derive DOWN or UP for one button
 * after each PushFlag or ClearFlag, and DEFAULT when that button did not change.
 */
package com.tellanor.clientcore;

/**
 * 模拟键盘鼠标与手柄的事件类
 * 
 *
 */
public final class InputDev
{
    /**
     * The values 0x200 to 0x202 lie above every KeyCode value, the largest of which is KEY_END at
     * 510.
     */
    public static enum Mouse
    {
        MOUSE_LEFT(0x200),
        MOUSE_MID(0x201),
        MOUSE_RIGHT(0x202);

        public final int value;

        private Mouse(int value)
        {
            this.value = value;
        }
    }

    /**
     * DEFAULT is also what XinputButtons.GetButtonAction returns for a button that did not change
     * in the latest update.
     */
    public static enum Action
    {
        DEFAULT(1),
        DOWN(2),
        UP(3);
        
        public final int value;
        
        private Action(int value)
        {
            this.value = value;
        }
    }

    /**
     * A plain field bag where every field starts at 0 and nothing checks ranges, so callers may
     * store any int or short.
     */
    public static final class Xinput
    {
        public int	 sButtons;
        public short sLeftTrigger;
        public short sRightTrigger;
        public short sThumbLX;
        public short sThumbLY;
        public short sThumbRX;
        public short sThumbRY;
        
        public Xinput()
        {
            sButtons = 0;
            sLeftTrigger = 0;
            sRightTrigger = 0;
            sThumbLX = 0;
            sThumbLY = 0;
            sThumbRX = 0;
            sThumbRY = 0;
        }
        
        @Override
        public String toString()
        {
            return "Xinput [sButtons=" + sButtons + ", sLeftTrigger=" + sLeftTrigger + ", sRightTrigger=" + sRightTrigger
                    + ", sThumbLX=" + sThumbLX + ", sThumbLY=" + sThumbLY + ", sThumbRX=" + sThumbRX + ", sThumbRY="
                    + sThumbRY + "]";
        }
    }

    public static final class XinputNew
    {
        /**
         * This KeyCode is a separate type from InputDev.KeyCode, and inside XinputButtons the name
         * resolves to this one. Each value is a single bit, so buttons combine by OR into one int.
         * The two trigger bits, 0x00100000 and 0x00200000, sit outside the low 16 bits that the
         * other buttons use.
         */
        public static enum KeyCode
        {
            XINPUT_GAMEPAD_DPAD_UP          (0x00000001),
            XINPUT_GAMEPAD_DPAD_DOWN        (0x00000002),
            XINPUT_GAMEPAD_DPAD_LEFT        (0x00000004),
            XINPUT_GAMEPAD_DPAD_RIGHT       (0x00000008),
            XINPUT_GAMEPAD_START            (0x00000010),
            XINPUT_GAMEPAD_BACK             (0x00000020),
            XINPUT_GAMEPAD_LEFT_THUMB       (0x00000040),
            XINPUT_GAMEPAD_RIGHT_THUMB      (0x00000080),
            XINPUT_GAMEPAD_LEFT_SHOULDER    (0x00000100),
            XINPUT_GAMEPAD_RIGHT_SHOULDER   (0x00000200),
            XINPUT_GAMEPAD_LEFT_TRIGGER     (0x00100000),
            XINPUT_GAMEPAD_RIGHT_TRIGGER    (0x00200000),
            XINPUT_GAMEPAD_A                (0x00001000),
            XINPUT_GAMEPAD_B                (0x00002000),
            XINPUT_GAMEPAD_X                (0x00004000),
            XINPUT_GAMEPAD_Y                (0x00008000);

            public final int value;

            private KeyCode(int value)
            {
                this.value = value;
            }
        }

        /**
         * _value holds the currently set bits and _LastValue the bits before the most recent
         * PushFlag or ClearFlag; both start empty.
         */
        public static final class XinputButtons
        {
            private int _value;
            private int _LastValue;

            public XinputButtons()
            {
                _value = 0;
                _LastValue = 0;
            }

            /**
             * Sets the button's bit when flag is true and clears it otherwise, and either way
             * _LastValue is overwritten with the state from before the call.
             */
            public void Macro(boolean flag, KeyCode keycode)
            {
                if (flag)
                {
                    PushFlag(keycode);
                }
                else
                {
                    ClearFlag(keycode);
                }
            }

            public void PushFlag(KeyCode keycode)
            {
                // The snapshot is taken even when keycode is null, so a null call wipes the record
                // of the previous change, and GetButtonAction then reports DEFAULT for every
                // button.
                _LastValue = _value;
                if (keycode != null)
                {
                    // Setting a bit that is already set leaves _value unchanged, so
                    // GetButtonAction gives DEFAULT for that button, not a second DOWN.
                    _value |= keycode.value;
                }
            }

            public void ClearFlag(KeyCode keycode)
            {
                _LastValue = _value;
                if (keycode != null)
                {
                    // Clearing uses the complement mask, so only this button's bit drops and the
                    // other held buttons stay set.
                    _value &= (~keycode.value);
                }
            }

            /**
             * Compares one bit between _LastValue and _value, so only the latest change counts.
             * From empty, PushFlag(A) makes A read DOWN. A following PushFlag(B) copies 0x1000
             * into _LastValue and sets _value to 0x3000, so A now reads DEFAULT and B reads DOWN.
             * Unlike Contain, a null keycode here throws NullPointerException.
             */
            public Action GetButtonAction(KeyCode keycode)
            {
                boolean Last = (_LastValue & keycode.value) == keycode.value;
                boolean Now = (_value & keycode.value) == keycode.value;
                if (Last != Now)
                {
                    if (Last == true)
                    {
                        return Action.UP;
                    }
                    return Action.DOWN;
                }
                return Action.DEFAULT;
            }

            /**
             * True when the button's bit is set, whatever else is held; a null keycode gives
             * false.
             */
            public boolean Contain(KeyCode keycode)
            {
                if (keycode != null)
                {
                    return ((_value & keycode.value) == keycode.value);
                }
                return false;
            }

            /**
             * Needs _value to equal the single bit exactly: with A and B held (0x3000),
             * OnlyContain(A) is false while Contain(A) is true.
             */
            public boolean OnlyContain(KeyCode keycode)
            {
                if (keycode != null)
                {
                    return (_value == keycode.value);
                }
                return false;
            }
            
            /**
             * Returns the combined bit mask as one int, without the previous state.
             */
            public int Value() {
                return _value;
            }

            @Override
            public String toString()
            {
                return "XinputButtons [_value=" + _value + ", _LastValue=" + _LastValue + "]";
            }
        }

        /**
         * Created in the constructor, so it is non-null unless a caller replaces it with null.
         */
        public XinputButtons sButtons;
        public short         sLeftTrigger;
        public short         sRightTrigger;
        public short         sThumbLX;
        public short         sThumbLY;
        public short         sThumbRX;
        public short         sThumbRY;

        public XinputNew()
        {
            sButtons = new XinputButtons();
            sLeftTrigger = 0;
            sRightTrigger = 0;
            sThumbLX = 0;
            sThumbLY = 0;
            sThumbRX = 0;
            sThumbRY = 0;
        }

        @Override
        public String toString()
        {
            return "XinputNew [sButtons=" + sButtons + ", sLeftTrigger=" + sLeftTrigger + ", sRightTrigger=" + sRightTrigger
                    + ", sThumbLX=" + sThumbLX + ", sThumbLY=" + sThumbLY + ", sThumbRX=" + sThumbRX + ", sThumbRY="
                    + sThumbRY + "]";
        }
        
    }
    
    /**
     * Values are listed out of numeric order and KEY_BEGIN (0) sits mid-list, so ordinal() and
     * compareTo follow declaration order, not value. KANA and HANGUL share 0x15, and HANJA and
     * KANJI share 0x19, so a value alone cannot tell those pairs apart.
     */
    public static enum KeyCode
    {
        KEY_VK_BACK(0x08),
        KEY_VK_TAB(0x09),
        KEY_VK_RETURN(0x0D),
        KEY_VK_PAUSE(0x13),
        KEY_VK_CAPITAL(0x14),
        KEY_VK_ESCAPE(0x1B),
        KEY_VK_SPACE(0x20),
        KEY_VK_PRIOR(0x21),
        KEY_VK_NEXT(0x22),
        KEY_VK_END(0x23),
        KEY_VK_HOME(0x24),
        KEY_VK_LEFT(0x25),
        KEY_VK_UP(0x26),
        KEY_VK_RIGHT(0x27),
        KEY_VK_DOWN(0x28),
        KEY_VK_SNAPSHOT(0x2C),
        KEY_VK_INSERT(0x2D),
        KEY_VK_DELETE(0x2E),

        KEY_KEY_0(0x30),
        KEY_KEY_1(0x31),
        KEY_KEY_2(0x32),
        KEY_KEY_3(0x33),
        KEY_KEY_4(0x34),
        KEY_KEY_5(0x35),
        KEY_KEY_6(0x36),
        KEY_KEY_7(0x37),
        KEY_KEY_8(0x38),
        KEY_KEY_9(0x39),

        KEY_KEY_A(0x41),
        KEY_KEY_B(0x42),
        KEY_KEY_C(0x43),
        KEY_KEY_D(0x44),
        KEY_KEY_E(0x45),
        KEY_KEY_F(0x46),
        KEY_KEY_G(0x47),
        KEY_KEY_H(0x48),
        KEY_KEY_I(0x49),
        KEY_KEY_J(0x4A),
        KEY_KEY_K(0x4B),
        KEY_KEY_L(0x4C),
        KEY_KEY_M(0x4D),
        KEY_KEY_N(0x4E),
        KEY_KEY_O(0x4F),
        KEY_KEY_P(0x50),
        KEY_KEY_Q(0x51),
        KEY_KEY_R(0x52),
        KEY_KEY_S(0x53),
        KEY_KEY_T(0x54),
        KEY_KEY_U(0x55),
        KEY_KEY_V(0x56),
        KEY_KEY_W(0x57),
        KEY_KEY_X(0x58),
        KEY_KEY_Y(0x59),
        KEY_KEY_Z(0x5A),

        KEY_VK_LWIN(0x5B),
        KEY_VK_RWIN(0x5C),

        KEY_VK_NUMPAD0(0x60),
        KEY_VK_NUMPAD1(0x61),
        KEY_VK_NUMPAD2(0x62),
        KEY_VK_NUMPAD3(0x63),
        KEY_VK_NUMPAD4(0x64),
        KEY_VK_NUMPAD5(0x65),
        KEY_VK_NUMPAD6(0x66),
        KEY_VK_NUMPAD7(0x67),
        KEY_VK_NUMPAD8(0x68),
        KEY_VK_NUMPAD9(0x69),
        KEY_VK_MULTIPLY(0x6A),
        KEY_VK_ADD(0x6B),
        KEY_VK_SEPARATOR(0x6C),
        KEY_VK_SUBTRACT(0x6D),
        KEY_VK_DECIMAL(0x6E),
        KEY_VK_DIVIDE(0x6F),

        KEY_VK_F1(0x70),
        KEY_VK_F2(0x71),
        KEY_VK_F3(0x72),
        KEY_VK_F4(0x73),
        KEY_VK_F5(0x74),
        KEY_VK_F6(0x75),
        KEY_VK_F7(0x76),
        KEY_VK_F8(0x77),
        KEY_VK_F9(0x78),
        KEY_VK_F10(0x79),
        KEY_VK_F11(0x7A),
        KEY_VK_F12(0x7B),
        KEY_VK_F13(0x7C),
        KEY_VK_F14(0x7D),
        KEY_VK_F15(0x7E),
        KEY_VK_F16(0x7F),
        KEY_VK_F17(0x80),
        KEY_VK_F18(0x81),
        KEY_VK_F19(0x82),
        KEY_VK_F20(0x83),
        KEY_VK_F21(0x84),
        KEY_VK_F22(0x85),
        KEY_VK_F23(0x86),
        KEY_VK_F24(0x87),
        
        KEY_VK_NUMLOCK(0x90),
        KEY_VK_SCROLL(0x91),

        KEY_VK_LSHIFT(0xA0),
        KEY_VK_RSHIFT(0xA1),
        KEY_VK_LCONTROL(0xA2),
        KEY_VK_RCONTROL(0xA3),
        KEY_VK_LMENU(0xA4),
        KEY_VK_RMENU(0xA5),

        KEY_VK_OEM_1(0xBA),
        KEY_VK_OEM_PLUS(0xBB),
        KEY_VK_OEM_COMMA(0xBC),
        KEY_VK_OEM_MINUS(0xBD),
        KEY_VK_OEM_PERIOD(0xBE),
        KEY_VK_OEM_2(0xBF),
        KEY_VK_OEM_3(0xC0),
        KEY_VK_OEM_4(0xDB),
        KEY_VK_OEM_5(0xDC),
        KEY_VK_OEM_6(0xDD),
        KEY_VK_OEM_7(0xDE),

        KEY_BEGIN(0),

        KEY_VK_LBUTTON(0x1),
        KEY_VK_RBUTTON(0x2),
        KEY_VK_CANCEL(0x3),
        KEY_VK_MBUTTON(0x4),

        KEY_VK_XBUTTON1(0x5),
        KEY_VK_XBUTTON2(0x6),

        KEY_VK_CLEAR(0x0C),

        KEY_VK_SHIFT(0x10),
        KEY_VK_CONTROL(0x11),
        KEY_VK_MENU(0x12),

        KEY_VK_KANA(0x15),
        KEY_VK_HANGUL(0x15),
        KEY_VK_JUNJA(0x17),
        KEY_VK_FINAL(0x18),
        KEY_VK_HANJA(0x19),
        KEY_VK_KANJI(0x19),

        KEY_VK_CONVERT(0x1C),
        KEY_VK_NONCONVERT(0x1D),
        KEY_VK_ACCEPT(0x1E),
        KEY_VK_MODECHANGE(0x1F),

        KEY_VK_SELECT(0x29),
        KEY_VK_PRINT(0x2A),
        KEY_VK_EXECUTE(0x2B),
        KEY_VK_HELP(0x2F),

        KEY_VK_APPS(0x5D),

        KEY_VK_SLEEP(0x5F),

        KEY_VK_BROWSER_BACK(0xA6),
        KEY_VK_BROWSER_FORWARD(0xA7),
        KEY_VK_BROWSER_REFRESH(0xA8),
        KEY_VK_BROWSER_STOP(0xA9),
        KEY_VK_BROWSER_SEARCH(0xAA),
        KEY_VK_BROWSER_FAVORITES(0xAB),
        KEY_VK_BROWSER_HOME(0xAC),

        KEY_VK_VOLUME_MUT(0xAD),
        KEY_VK_VOLUME_DOWN(0xAE),
        KEY_VK_VOLUME_UP(0xAF),
        KEY_VK_MEDIA_NEXT_TRACK(0xB0),
        KEY_VK_MEDIA_PREV_TRACK(0xB1),
        KEY_VK_MEDIA_STOP(0xB2),
        KEY_VK_MEDIA_PLAY_PAUSE(0xB3),

        KEY_VK_LAUNCH_MAIL(0xB4),
        KEY_VK_LAUNCH_MEDIA_SELECT(0xB5),
        KEY_VK_LAUNCH_APP1(0xB6),
        KEY_VK_LAUNCH_APP2(0xB7),

        KEY_VK_OEM_8(0xDF),
        KEY_VK_OEM_102(0xE2),
        KEY_VK_PACKET(0xE7),
        KEY_VK_PROCESSKEY(0xE5),

        KEY_VK_ATTN(0xF6),
        KEY_VK_CRSEL(0xF7),
        KEY_VK_EXSEL(0xF8),
        KEY_VK_EREOF(0xF9),
        KEY_VK_PLAY(0xFA),
        KEY_VK_ZOOM(0xFB),
        KEY_VK_NONAME(0xFC),
        KEY_VK_PA1(0xFD),
        KEY_VK_OEM_CLEAR(0xFE),

        KEY_END(510);

        public final int value;

        private KeyCode(int value) { this.value = value; }
    }
}
