/*
 * Pairs each lower-case Latin letter with the capital at the same index, so the two arrays must
 * keep the same length and order; every other character is displayed unchanged.
 */
package dranonor.travel.driver.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示为大写字母（只改显示，文本本身不变）。
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
