/*
 * Builds three fixed layouts for an on-screen keyboard: lowercase letters, uppercase letters and
 * symbols. Each entry pairs a display label with an array of InputDev.KeyCode values, either one
 * key or several in order. Shifted characters put LSHIFT first and then the base key. The three
 * builders share no state, and each call returns a new ArrayList of 45 entries. Back, Esc, the
 * four arrows, Del, Enter and space sit at the same indexes in all three lists, so switching
 * layouts by index leaves those keys in place.
 */
package cn.tellanor.cloud.pc.game;

import com.tellanor.clientcore.InputDev;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders and no fields, so calls can come in any order and none depends on
 * another.
 */
public class VirtualKeyBoardUtils {

    /**
     *  返回小写字母列表
     * @return 小写字母
     */
    public static List<KeyBoardBean> GetLowCaseList() {
        // Fills the list in display order. Indexes matter because the other two lists line up with
        // this one slot by slot: 0-9 letters, 10 Back, 14 Esc, 24 to 25 up and Del, 29 to 30 Enter
        // and space, and 38-40 the remaining arrows.
        List<KeyBoardBean> list = new ArrayList<>();
        // Every lowercase letter is a one-code array with no LSHIFT, so "q" yields just the Q key
        // code.
        list.add(new KeyBoardBean("q", new int[]{InputDev.KeyCode.KEY_KEY_Q.value}));
        list.add(new KeyBoardBean("w", new int[]{InputDev.KeyCode.KEY_KEY_W.value}));
        list.add(new KeyBoardBean("e", new int[]{InputDev.KeyCode.KEY_KEY_E.value}));
        list.add(new KeyBoardBean("r", new int[]{InputDev.KeyCode.KEY_KEY_R.value}));
        list.add(new KeyBoardBean("t", new int[]{InputDev.KeyCode.KEY_KEY_T.value}));
        list.add(new KeyBoardBean("y", new int[]{InputDev.KeyCode.KEY_KEY_Y.value}));
        list.add(new KeyBoardBean("u", new int[]{InputDev.KeyCode.KEY_KEY_U.value}));
        list.add(new KeyBoardBean("i", new int[]{InputDev.KeyCode.KEY_KEY_I.value}));
        list.add(new KeyBoardBean("o", new int[]{InputDev.KeyCode.KEY_KEY_O.value}));
        list.add(new KeyBoardBean("p", new int[]{InputDev.KeyCode.KEY_KEY_P.value}));

        // Back sits at index 10 here and in the other two lists. The digits 1-3 that follow are
        // unshifted and fill 11-13.
        list.add(new KeyBoardBean("Back", new int[]{InputDev.KeyCode.KEY_VK_BACK.value}));
        list.add(new KeyBoardBean("1", new int[]{InputDev.KeyCode.KEY_KEY_1.value}));
        list.add(new KeyBoardBean("2", new int[]{InputDev.KeyCode.KEY_KEY_2.value}));
        list.add(new KeyBoardBean("3", new int[]{InputDev.KeyCode.KEY_KEY_3.value}));
        // Esc closes the first group at index 14, matching the other lists.
        list.add(new KeyBoardBean("Esc", new int[]{InputDev.KeyCode.KEY_VK_ESCAPE.value}));

        // The second group of letters runs a to l at indexes 15-23.
        list.add(new KeyBoardBean("a", new int[]{InputDev.KeyCode.KEY_KEY_A.value}));
        list.add(new KeyBoardBean("s", new int[]{InputDev.KeyCode.KEY_KEY_S.value}));
        list.add(new KeyBoardBean("d", new int[]{InputDev.KeyCode.KEY_KEY_D.value}));
        list.add(new KeyBoardBean("f", new int[]{InputDev.KeyCode.KEY_KEY_F.value}));
        list.add(new KeyBoardBean("g", new int[]{InputDev.KeyCode.KEY_KEY_G.value}));
        list.add(new KeyBoardBean("h", new int[]{InputDev.KeyCode.KEY_KEY_H.value}));
        list.add(new KeyBoardBean("j", new int[]{InputDev.KeyCode.KEY_KEY_J.value}));
        list.add(new KeyBoardBean("k", new int[]{InputDev.KeyCode.KEY_KEY_K.value}));
        list.add(new KeyBoardBean("l", new int[]{InputDev.KeyCode.KEY_KEY_L.value}));
        // The up arrow at 24 and Del at 25 hold the same slots in every list, and digits 4-6
        // follow at 26-28.
        list.add(new KeyBoardBean("↑", new int[]{InputDev.KeyCode.KEY_VK_UP.value}));
        list.add(new KeyBoardBean("Del", new int[]{InputDev.KeyCode.KEY_VK_DELETE.value}));
        list.add(new KeyBoardBean("4", new int[]{InputDev.KeyCode.KEY_KEY_4.value}));
        list.add(new KeyBoardBean("5", new int[]{InputDev.KeyCode.KEY_KEY_5.value}));
        list.add(new KeyBoardBean("6", new int[]{InputDev.KeyCode.KEY_KEY_6.value}));


        // Enter is index 29 and the key labelled "空格" is the space key at index 30.
        list.add(new KeyBoardBean("Enter", new int[]{InputDev.KeyCode.KEY_VK_RETURN.value}));
        list.add(new KeyBoardBean("空格", new int[]{InputDev.KeyCode.KEY_VK_SPACE.value}));
        // The last letters, z to m, take indexes 31-37.
        list.add(new KeyBoardBean("z", new int[]{InputDev.KeyCode.KEY_KEY_Z.value}));
        list.add(new KeyBoardBean("x", new int[]{InputDev.KeyCode.KEY_KEY_X.value}));
        list.add(new KeyBoardBean("c", new int[]{InputDev.KeyCode.KEY_KEY_C.value}));
        list.add(new KeyBoardBean("v", new int[]{InputDev.KeyCode.KEY_KEY_V.value}));
        list.add(new KeyBoardBean("b", new int[]{InputDev.KeyCode.KEY_KEY_B.value}));
        list.add(new KeyBoardBean("n", new int[]{InputDev.KeyCode.KEY_KEY_N.value}));
        list.add(new KeyBoardBean("m", new int[]{InputDev.KeyCode.KEY_KEY_M.value}));
        // Left, down and right arrows fill 38-40 in all three lists, separated from up, which sits
        // at 24.
        list.add(new KeyBoardBean("←", new int[]{InputDev.KeyCode.KEY_VK_LEFT.value}));
        list.add(new KeyBoardBean("↓", new int[]{InputDev.KeyCode.KEY_VK_DOWN.value}));
        list.add(new KeyBoardBean("→", new int[]{InputDev.KeyCode.KEY_VK_RIGHT.value}));

        // Digits 7-0 take the final slots 41-44, bringing the list to 45 entries.
        list.add(new KeyBoardBean("7", new int[]{InputDev.KeyCode.KEY_KEY_7.value}));
        list.add(new KeyBoardBean("8", new int[]{InputDev.KeyCode.KEY_KEY_8.value}));
        list.add(new KeyBoardBean("9", new int[]{InputDev.KeyCode.KEY_KEY_9.value}));
        list.add(new KeyBoardBean("0", new int[]{InputDev.KeyCode.KEY_KEY_0.value}));
        return list;
    }


    /**
     * 返回大写字母列表
     */
    public static List<KeyBoardBean> GetUpperCaseList() {
        // Mirrors the lowercase list index for index, so a grid can swap between them. Only the
        // letter entries differ: each becomes two codes, LSHIFT then the letter key. For example,
        // index 0 is "Q" with {LSHIFT, Q}, while the lowercase list has "q" with {Q}.
        List<KeyBoardBean> list = new ArrayList<>();
        list.add(new KeyBoardBean("Q", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_Q.value}));
        list.add(new KeyBoardBean("W", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_W.value}));
        list.add(new KeyBoardBean("E", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_E.value}));
        list.add(new KeyBoardBean("R", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_R.value}));
        list.add(new KeyBoardBean("T", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_T.value}));
        list.add(new KeyBoardBean("Y", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_Y.value}));
        list.add(new KeyBoardBean("U", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_U.value}));
        list.add(new KeyBoardBean("I", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_I.value}));
        list.add(new KeyBoardBean("O", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_O.value}));
        list.add(new KeyBoardBean("P", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_P.value}));

        // Non-letter entries are copied unchanged with no LSHIFT. The digit "1" here still sends
        // only the 1 key and does not produce the shifted symbol.
        list.add(new KeyBoardBean("Back", new int[]{InputDev.KeyCode.KEY_VK_BACK.value}));
        list.add(new KeyBoardBean("1", new int[]{InputDev.KeyCode.KEY_KEY_1.value}));
        list.add(new KeyBoardBean("2", new int[]{InputDev.KeyCode.KEY_KEY_2.value}));
        list.add(new KeyBoardBean("3", new int[]{InputDev.KeyCode.KEY_KEY_3.value}));
        list.add(new KeyBoardBean("Esc", new int[]{InputDev.KeyCode.KEY_VK_ESCAPE.value}));

        // The middle letters A to L take indexes 15-23 and carry the same two-code shift pattern.
        list.add(new KeyBoardBean("A", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_A.value}));
        list.add(new KeyBoardBean("S", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_S.value}));
        list.add(new KeyBoardBean("D", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_D.value}));
        list.add(new KeyBoardBean("F", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_F.value}));
        list.add(new KeyBoardBean("G", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_G.value}));
        list.add(new KeyBoardBean("H", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_H.value}));
        list.add(new KeyBoardBean("J", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_J.value}));
        list.add(new KeyBoardBean("K", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_K.value}));
        list.add(new KeyBoardBean("L", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_L.value}));
        // The up arrow and Del stay unshifted at 24 and 25, just as in the lowercase list.
        list.add(new KeyBoardBean("↑", new int[]{InputDev.KeyCode.KEY_VK_UP.value}));
        list.add(new KeyBoardBean("Del", new int[]{InputDev.KeyCode.KEY_VK_DELETE.value}));
        list.add(new KeyBoardBean("4", new int[]{InputDev.KeyCode.KEY_KEY_4.value}));
        list.add(new KeyBoardBean("5", new int[]{InputDev.KeyCode.KEY_KEY_5.value}));
        list.add(new KeyBoardBean("6", new int[]{InputDev.KeyCode.KEY_KEY_6.value}));


        // Enter and space stay single codes at 29 and 30.
        list.add(new KeyBoardBean("Enter", new int[]{InputDev.KeyCode.KEY_VK_RETURN.value}));
        list.add(new KeyBoardBean("空格", new int[]{InputDev.KeyCode.KEY_VK_SPACE.value}));
        // The bottom letters Z to M at 31-37 are shifted the same way.
        list.add(new KeyBoardBean("Z", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_Z.value}));
        list.add(new KeyBoardBean("X", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_X.value}));
        list.add(new KeyBoardBean("C", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_C.value}));
        list.add(new KeyBoardBean("V", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_V.value}));
        list.add(new KeyBoardBean("B", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_B.value}));
        list.add(new KeyBoardBean("N", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_N.value}));
        list.add(new KeyBoardBean("M", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_M.value}));
        list.add(new KeyBoardBean("←", new int[]{InputDev.KeyCode.KEY_VK_LEFT.value}));
        list.add(new KeyBoardBean("↓", new int[]{InputDev.KeyCode.KEY_VK_DOWN.value}));
        list.add(new KeyBoardBean("→", new int[]{InputDev.KeyCode.KEY_VK_RIGHT.value}));

        // Digits close the list at 41-44, giving 45 entries to match the lowercase list.
        list.add(new KeyBoardBean("7", new int[]{InputDev.KeyCode.KEY_KEY_7.value}));
        list.add(new KeyBoardBean("8", new int[]{InputDev.KeyCode.KEY_KEY_8.value}));
        list.add(new KeyBoardBean("9", new int[]{InputDev.KeyCode.KEY_KEY_9.value}));
        list.add(new KeyBoardBean("0", new int[]{InputDev.KeyCode.KEY_KEY_0.value}));
        return list;
    }

    /**
     * 返回符号列表
     * @return 符号列表
     */
    public static List<KeyBoardBean> GetCharList() {
        // Keeps the same 45 slots and the same fixed keys at the same indexes. Symbols fill the
        // letter and digit slots. A shifted symbol is LSHIFT plus the key that types it on the US
        // layout. An unshifted symbol is that key alone.
        List<KeyBoardBean> list = new ArrayList<>();
        // Backtick and tilde share the OEM_3 key, and tilde adds LSHIFT in front.
        list.add(new KeyBoardBean("`", new int[]{InputDev.KeyCode.KEY_VK_OEM_3.value}));
        list.add(new KeyBoardBean("~", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_3.value}));
        // Caret is LSHIFT + 6, following the US digit row, as "(" and ")" are LSHIFT + 9 and
        // LSHIFT + 0 below.
        list.add(new KeyBoardBean("^", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_6.value}));
        list.add(new KeyBoardBean("_", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_MINUS.value}));


        // The ten symbols before Back fill indexes 0-9, so Back stays at index 10.
        list.add(new KeyBoardBean("(", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_9.value}));
        list.add(new KeyBoardBean(")", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_0.value}));
        // Colon and semicolon share OEM_1 and differ only by the leading LSHIFT.
        list.add(new KeyBoardBean(":", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_1.value}));
        list.add(new KeyBoardBean(";", new int[]{InputDev.KeyCode.KEY_VK_OEM_1.value}));
        // The double quote is LSHIFT + OEM_7. The single quote at index 23 uses OEM_7 alone.
        list.add(new KeyBoardBean("\"", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_7.value}));
        list.add(new KeyBoardBean("@", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_2.value}));

        // Back at index 10 and Esc at 14 keep their slots. The "+", "-" and "*" entries take
        // 11-13, where the letter lists hold digits 1-3.
        list.add(new KeyBoardBean("Back", new int[]{InputDev.KeyCode.KEY_VK_BACK.value}));
        // Plus is LSHIFT + OEM_PLUS, and "=" further down is the same key with no shift.
        list.add(new KeyBoardBean("+", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_PLUS.value}));
        list.add(new KeyBoardBean("-", new int[]{InputDev.KeyCode.KEY_VK_OEM_MINUS.value}));
        list.add(new KeyBoardBean("*", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_8.value}));
        list.add(new KeyBoardBean("Esc", new int[]{InputDev.KeyCode.KEY_VK_ESCAPE.value}));


        // Dollar and hash use shifted digit keys 4 and 3. They open the second group at index 15.
        list.add(new KeyBoardBean("$", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_4.value}));
        list.add(new KeyBoardBean("#", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_3.value}));
        // Backslash and pipe share OEM_5, and the pipe adds LSHIFT.
        list.add(new KeyBoardBean("\\", new int[]{InputDev.KeyCode.KEY_VK_OEM_5.value}));
        list.add(new KeyBoardBean("|", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_5.value}));
        // Brackets are OEM_4 and OEM_6 alone. The braces at 32 and 33 add LSHIFT to the same keys.
        list.add(new KeyBoardBean("[", new int[]{InputDev.KeyCode.KEY_VK_OEM_4.value}));
        list.add(new KeyBoardBean("]", new int[]{InputDev.KeyCode.KEY_VK_OEM_6.value}));
        list.add(new KeyBoardBean(",", new int[]{InputDev.KeyCode.KEY_VK_OEM_COMMA.value}));
        list.add(new KeyBoardBean(".", new int[]{InputDev.KeyCode.KEY_VK_OEM_PERIOD.value}));
        list.add(new KeyBoardBean("'", new int[]{InputDev.KeyCode.KEY_VK_OEM_7.value}));
        // The up arrow and Del stay at 24 and 25. The "/", "=" and "%" entries take 26-28, where
        // the letter lists hold digits 4-6.
        list.add(new KeyBoardBean("↑", new int[]{InputDev.KeyCode.KEY_VK_UP.value}));
        list.add(new KeyBoardBean("Del", new int[]{InputDev.KeyCode.KEY_VK_DELETE.value}));
        list.add(new KeyBoardBean("/", new int[]{InputDev.KeyCode.KEY_VK_OEM_2.value}));
        list.add(new KeyBoardBean("=", new int[]{InputDev.KeyCode.KEY_VK_OEM_PLUS.value}));
        list.add(new KeyBoardBean("%", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_5.value}));


        // Enter and space keep indexes 29 and 30.
        list.add(new KeyBoardBean("Enter", new int[]{InputDev.KeyCode.KEY_VK_RETURN.value}));
        list.add(new KeyBoardBean("空格", new int[]{InputDev.KeyCode.KEY_VK_SPACE.value}));
        list.add(new KeyBoardBean("&", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_7.value}));
        list.add(new KeyBoardBean("{", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_4.value}));
        list.add(new KeyBoardBean("}", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_6.value}));
        // "<" and ">" are the comma and period keys with LSHIFT, just as "?" is LSHIFT + OEM_2.
        list.add(new KeyBoardBean("<", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_COMMA.value}));
        list.add(new KeyBoardBean(">", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_PERIOD.value}));
        list.add(new KeyBoardBean("?", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_VK_OEM_2.value}));
        list.add(new KeyBoardBean("!", new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value,InputDev.KeyCode.KEY_KEY_1.value}));
        // The three arrows again fill 38-40.
        list.add(new KeyBoardBean("←", new int[]{InputDev.KeyCode.KEY_VK_LEFT.value}));
        list.add(new KeyBoardBean("↓", new int[]{InputDev.KeyCode.KEY_VK_DOWN.value}));
        list.add(new KeyBoardBean("→", new int[]{InputDev.KeyCode.KEY_VK_RIGHT.value}));

        // The last four entries fill 41-44, where the letter lists hold 7-0. Each holds one
        // unshifted code per character of its label, in order. ".com" has four codes: period, C,
        // O, M.
        list.add(new KeyBoardBean(".com", new int[]{InputDev.KeyCode.KEY_VK_OEM_PERIOD.value,InputDev.KeyCode.KEY_KEY_C.value,InputDev.KeyCode.KEY_KEY_O.value,InputDev.KeyCode.KEY_KEY_M.value}));
        // ".cn" is three codes: period, C, N.
        list.add(new KeyBoardBean(".cn", new int[]{InputDev.KeyCode.KEY_VK_OEM_PERIOD.value,InputDev.KeyCode.KEY_KEY_C.value,InputDev.KeyCode.KEY_KEY_N.value}));
        // ".net" is four codes: period, N, E, T.
        list.add(new KeyBoardBean(".net", new int[]{InputDev.KeyCode.KEY_VK_OEM_PERIOD.value,InputDev.KeyCode.KEY_KEY_N.value,InputDev.KeyCode.KEY_KEY_E.value,InputDev.KeyCode.KEY_KEY_T.value}));
        list.add(new KeyBoardBean("www.", new int[]{InputDev.KeyCode.KEY_KEY_W.value,InputDev.KeyCode.KEY_KEY_W.value,InputDev.KeyCode.KEY_KEY_W.value,InputDev.KeyCode.KEY_VK_OEM_PERIOD.value}));


        // Returns the 45-entry list. Its length and the positions of Back, Esc, the arrows, Del,
        // Enter and space match the other two lists.
        return list;
    }
}
