/*
 * Converts a name one character at a time with pinyin4j, set to lower case without tone marks, and
 * joins the results.
 */
package com.stx.vitualdk.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of a name, for sorting and letter groups: Chinese characters become their lower-case
 * pinyin, other characters stay; an empty name gives "#".
 */
public class PinyinUtils {

    public static String getPingYin(String name) {
        // A name of only spaces counts as empty too, so "  " also gives "#".
        if (name == null || name.trim().isEmpty()) return "#";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        // The name is trimmed, so leading and trailing spaces never reach the result.
        for (char c : name.trim().toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with several readings takes the first one. A non-Chinese character, for
            // which pinyin4j gives null, is kept as it is, so "微信A" gives "weixinA".
            out.append(pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0]);
        }
        return out.toString();
    }
}
