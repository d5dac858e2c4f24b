package cn.tellanor.models.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[^a-zA-Z0-9]");

    /**
     * The number without trailing zeros, e.g. 12.50 -> "12.5", 3.0 -> "3".
     */
    public static String getNumberNoZero(double number) {
        return new BigDecimal(String.valueOf(number)).stripTrailingZeros().toPlainString();
    }

    /**
     * Replaces each character from start to end (both included) with rep, e.g. a phone number mask.
     */
    public static String stringReplace(String str, String rep, int start, int end) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i >= start && i <= end) {
                sb.append(rep);
            } else {
                sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * True when the text holds anything other than letters and digits.
     */
    public static boolean isHasSpecialChar(String str) {
        return str != null && SPECIAL_CHAR.matcher(str).find();
    }

    /**
     * Turns plain line breaks into html breaks so Html.fromHtml keeps them.
     */
    public static String translationHtmlString(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("\r\n", "<br>").replace("\n", "<br>");
    }
}
