package com.norsazo.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

/**
 * Empty checks, input format checks and small display formatters.
 */
public class VerifyUtils {

    /**
     * True for null, an empty CharSequence, an empty Collection or an empty Map. Anything else,
     * numbers included (0 too), is not empty. Text is not trimmed.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }

    /**
     * The whole part of a number given as text, e.g. "4.5" gives 4 and "25.00" gives 25; 0 when
     * empty or not a number.
     */
    public static int strToInt(String str) {
        return (int) toDouble(str);
    }

    /**
     * The number in the text; 0 when empty or not a number.
     */
    public static double toDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 6 to 16 letters and digits.
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * A mainland ID card number: 15 digits, or 17 digits and a check character (digit or X) that
     * matches the ISO 7064 checksum of the first 17.
     */
    public static boolean isRealIDCard(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Input filter for an ID card field: only digits and X (x is turned into X) get through.
     */
    public static InputFilter idCardEntryRules(EditText editText) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c >= '0' && c <= '9') {
                        sb.append(c);
                    } else if (c == 'x' || c == 'X') {
                        sb.append('X');
                    }
                }
                return sb.toString().contentEquals(source.subSequence(start, end)) ? null : sb.toString();
            }
        };
    }

    /**
     * Drops trailing zeros of the decimal part and then a trailing dot: "100.00" gives "100",
     * "12.50" gives "12.5".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * Rounded half up to at most two decimals, without trailing zeros: 24.9 gives "24.9", 49.995
     * gives "50".
     */
    public static String toDecimal(double value) {
        BigDecimal d = new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
    }

    /**
     * Dials the number straight away (callers hold CALL_PHONE).
     */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * Card number with only the last four digits shown: "**** **** **** 1234". Four or fewer
     * characters, or null, come back unchanged.
     */
    public static String getHideBankCardNum(String cardNum) {
        if (cardNum == null || cardNum.length() <= 4) {
            return cardNum;
        }
        return "**** **** **** " + cardNum.substring(cardNum.length() - 4);
    }

    /**
     * Mobile number with the middle four digits hidden: "13812345678" gives "138****5678". Shorter
     * than 7 characters, or null, comes back unchanged.
     */
    public static String setTingPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * An 11-digit mobile number grouped 3-4-4: "13812345678" gives "138 1234 5678". Other text
     * comes back unchanged.
     */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }

    /**
     * The text before the first separator, or the whole text when it has none: ("5元", "元")
     * gives "5".
     */
    public static String strCutting(String str, String separator) {
        if (str == null) {
            return "";
        }
        int index = str.indexOf(separator);
        return index < 0 ? str : str.substring(0, index);
    }

    /**
     * Status bar height in pixels from the system resource; 0 if there is none.
     */
    public static int getStateBar(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether the package is installed.
     */
    public static boolean isApplicationAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
