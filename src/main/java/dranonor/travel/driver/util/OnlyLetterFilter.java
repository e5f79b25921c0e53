/*
 * Input filter that drops every character Character.isLetter rejects, so digits, spaces and
 * symbols never reach the field while letters of any script, Chinese characters included, are
 * kept.
 */
package dranonor.travel.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入字母（拼音字母或汉字），数字、空格和符号被丢掉。
 */
public class OnlyLetterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null while every character so far is a letter; at the first rejected one it takes
        // the letters before it and then collects later letters, so "ab1c" becomes "abc".
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isLetter(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the source as typed
        return kept;
    }
}
