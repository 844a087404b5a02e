/*
 * Static formatting helpers for amounts, quantities, input limits, card numbers, masking, keyword
 * highlighting, image paths and a date pattern. Money goes through BigDecimal with half-up
 * rounding to two places. Quantities are printed with two decimals, and trimZeros then strips the
 * trailing zeros. Several methods are plain aliases of these.
 */
package com.honeywell.greenhouse.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 金额、数字及文本格式化工具类
 */
public final class MoneyFormatter {

    /**
     * 保留两位小数
     */
    public static String format(double value) {
        // Locale.ENGLISH keeps the dot as decimal separator, which trimZeros depends on; for
        // example, 3.456 becomes "3.46".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * 去掉小数末尾的0
     */
    public static String format(String value) {
        return trimZeros(value);
    }

    public static String trimZeros(String value) {
        // Only strings with a dot change: "12.50" becomes "12.5" and "12.00" becomes "12", while
        // "1200" keeps its integer zeros.
        return value.contains(".") ? value.replaceAll("0+$", "").replaceAll("\\.$", "") : value;
    }

    /**
     * 用字符串资源args填充字符串资源resId
     */
    public static String format(int resId, int[] args) {
        Object[] texts = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = AppContext.getContext().getString(args[i]);
        }
        return AppContext.getContext().getString(resId, texts);
    }

    /**
     * 金额, 两位小数
     */
    public static String formatMoney(String money) {
        // Rounding the decimal string avoids binary double error; "2.345" gives "2.35" and "7"
        // gives "7.00". Non-numeric text throws NumberFormatException.
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatMoney(double money) {
        return formatMoney(String.valueOf(money));
    }

    public static String formatMoneyText(String money) {
        return formatMoney(money);
    }

    public static String toPlainString(Double value) {
        // valueOf uses the double's string form, and toPlainString avoids exponents, so 1.0E7
        // prints as "10000000"; a null value throws on unboxing.
        return BigDecimal.valueOf(value).toPlainString();
    }

    public static String toMoneyString(double value) {
        return toPlainString(value);
    }

    public static double roundAmount(Double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 数量, 去掉末尾的0
     */
    public static String formatAmount(double value) {
        return trimZeros(format(value));
    }

    public static String formatAmount(String value) {
        return trimZeros(value);
    }

    public static String formatPrice(double price) {
        return formatAmount(price);
    }

    /**
     * 输入框限制整数位数和小数位数
     */
    public static void formatInput(CharSequence s, EditText editText, int integerDigits, int decimalDigits) {
        String text = s.toString();
        int dot = text.indexOf('.');
        String limited = text;
        // Only one rule applies per call. With limits 5 and 2, "123456" becomes "12345",
        // "1234567.8" becomes "12345.8" (the integer part is cut, all decimals kept), and "12.345"
        // becomes "12.34".
        if (dot < 0 && text.length() > integerDigits) {
            limited = text.substring(0, integerDigits);
        } else if (dot > integerDigits) {
            limited = text.substring(0, integerDigits) + text.substring(dot);
        } else if (dot >= 0 && text.length() - dot - 1 > decimalDigits) {
            limited = text.substring(0, dot + decimalDigits + 1);
        }
        if (limited.startsWith(".")) {
            limited = "0" + limited;
        }
        // The text is written back only when it changed, because setText fires text-change
        // listeners again; the cursor is moved to the end.
        if (!limited.equals(text)) {
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }

    public static void limitDecimal(CharSequence s, EditText editText, int integerDigits, int decimalDigits) {
        formatInput(s, editText, integerDigits, decimalDigits);
    }

    /**
     * 银行卡号每4位空一格
     */
    public static String formatBankCard(String cardNo) {
        return TextUtils.isEmpty(cardNo) ? "" : cardNo.replaceAll("(.{4})(?=.)", "$1 ");
    }

    public static String formatOrderNo(String orderNo) {
        return orderNo.trim();
    }

    /**
     * 保留首尾keep位, 中间用*代替
     */
    public static String mask(int keep, String text) {
        // With keep 3 and 11 characters, the result is 3 kept, 5 stars (11 minus 6), and 3 kept;
        // text of up to 2*keep characters is returned unchanged.
        if (TextUtils.isEmpty(text) || text.length() <= keep * 2) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, keep));
        for (int i = keep * 2; i < text.length(); i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - keep)).toString();
    }

    /**
     * 高亮文本中的关键字
     */
    public static SpannableString highlight(String text, String[] keys, int color) {
        SpannableString spannable = new SpannableString(text);
        for (String key : keys) {
            // An empty key would match at every index with no advance, so the loop would never
            // end; empty keys are therefore skipped.
            if (!TextUtils.isEmpty(key)) {
                // Each search resumes after the previous match, so overlapping matches are
                // skipped: "aa" in "aaa" highlights only the first two characters.
                for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
                    spannable.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    public static boolean isSupportedImage(String path) {
        String name = path == null ? "" : path.toLowerCase(Locale.ENGLISH);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".bmp");
    }

    public static boolean isFileValid(String path) {
        return isSupportedImage(path) && FileUtils.exists(path);
    }

    public static SimpleDateFormat getDateFormat() {
        // A new instance is returned on each call, so callers never share a SimpleDateFormat,
        // which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }
}
