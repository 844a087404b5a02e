/*
 * Regex helpers: whole-string matching that rejects null or empty input, emoji detection over
 * fixed character ranges, and space detection built on the whole-string match.
 */
package com.honeywell.greenhouse.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则匹配
 */
public final class RegexUtils {
    /**
     * 输入内容是否匹配
     * <p>
     *
     * @param regex 正则表达式字符串
     * @param input 要匹配的字符序列
     * @return {@code true}: 匹配<br> {@code false}: 不匹配
     */
    public static boolean matches(final String regex, final CharSequence input) {
        // Pattern.matches needs the entire input to match; null or empty input returns false
        // before any pattern is compiled.
        return (input != null && input.length() > 0) && Pattern.matches(regex, input);
    }

    public static boolean containsEmoji(String source) {
        // Two ranges of UTF-16 surrogate pairs, with high surrogates D83C or D83D and low
        // surrogates DC00–DFFF, plus the single-unit range 2600–27FF.
        String unicodeEmojiRegex = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]";
        Pattern pattern = Pattern.compile(unicodeEmojiRegex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(source);
        // find succeeds on any occurrence anywhere in the text; the pattern is compiled anew on
        // each call.
        return matcher.find();
    }

    public static boolean containsSpace(String value) {
        // Requires one or more characters, none of them an ASCII space. Because matches rejects
        // null and empty input, containsSpace returns true for those too. Tabs and other
        // whitespace do not count as spaces.
        String regex = "^[^ ]+$";
        return !matches(regex, value);
    }

}
