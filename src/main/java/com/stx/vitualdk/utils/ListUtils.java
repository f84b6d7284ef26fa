/*
 * Static helpers that group a collection by a caller-supplied key, join strings with a separator,
 * split a string back into a list, and copy an array into a list.
 */
package com.stx.vitualdk.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ListUtils {

    public interface GroupBy<K, V> {
        public K groupBy(V v);
    }

    /**
     * Keys keep the order in which they first appear, and each group keeps input order. Grouping
     * [apple, avocado, bean] by first letter gives {a=[apple, avocado], b=[bean]}. coll must not
     * be null.
     */
    public static <K, V> Map<K, List<V>> groupBy(Collection<V> coll, GroupBy<K, V> groupBy) {

        Map<K, List<V>> result = new LinkedHashMap<>();

        for (V v : coll) {
            K k = groupBy.groupBy(v);
            if (result.containsKey(k)) {
                result.get(k).add(v);
            } else {
                List<V> list = new LinkedList<>();
                list.add(v);
                result.put(k, list);
            }
        }

        return result;
    }

    public static <K, V> Map<K, List<V>> groupBy(List<V> list, GroupBy<K, V> groupBy) {
        // The cast sends the call to the Collection overload; without it, overload resolution
        // picks this List method again and it recurses forever.
        return groupBy((Collection<V>) list, groupBy);
    }

    public static <T> boolean isEmpty(final T[] array) {
        return array == null || array.length == 0;
    }

    public static String listToString(List<String> list, String separtor) {
        if (null == list || list.size() <= 0)
            return null;

        // Despite its name, isfirst turns true after the first element, so the separator goes
        // before every element but the first: [a, b, c] with "-" gives "a-b-c".
        boolean isfirst = false;

        if (TextUtils.isEmpty(separtor)) {
            separtor = ",";
        }

        StringBuilder builder = new StringBuilder();
        for (String str : list) {
            if (isfirst) {
                builder.append(separtor);
            }
            else {
                isfirst = true;
            }
            builder.append(str);
        }

        return builder.toString();

    }

    public static List<String> stringToList(String source, String separtor) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(separtor)) {
            return null;
        }

        // split takes a regular expression, so separators such as "." or "|" must be escaped, and
        // trailing empty pieces are dropped. A source of just "," splits into no pieces, and the
        // else branch returns [","].
        String[] array = source.split(separtor);
        if (null != array && array.length > 0) {
            for (String temp : array) {
                result.add(temp);
            }
        }
        else {
            result.add(source);
        }

        return result;
    }

    /**
     * Unlike stringToList, null or empty input gives an empty list rather than null.
     */
    public static List<String> stringsToList(String[] source) {
        List<String> result = new ArrayList<>();
        if (null != source && source.length > 0) {
            for (String temp : source) {
                result.add(temp);
            }
        }


        return result;
    }
}
