/*
 * Static helpers that turn loosely formatted strings into numbers, Android Rect, RectF and PointF
 * values, and colour strings, plus a few regex and fastjson text checks. Most parsers go through
 * getInt or getFloat, which give 0 for empty or "null" text and cut the text at its first "p" so
 * suffixes like "px" are dropped. The geometry methods read fields by position after split(","),
 * so the input must have enough comma-separated parts or indexing throws.
 */
package com.stx.vitualdk.utils;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public final static String TAG = "StringUtil";

    /**
     * Only the exact text "0" gives false; any other text, including empty, gives true.
     */
    public static boolean getBooleanFromString(String is_local) {
        return !is_local.equals("0");
    }

    /**
     * 转换颜色值：6-RGB,8-ARGB
     */
    public static String getColor(String colorstr) {
        if (TextUtils.isEmpty(colorstr))
            return "#FFFFFF";
        // Three-digit shorthand is expanded by doubling each character, so "abc" becomes
        // "#aabbcc"; lengths not handled by any branch fall back to white.
        if (colorstr.length() == 3 && !colorstr.contains("#")) {//3-RGB
            colorstr = "#" + colorstr.replaceAll("(.)", "$1$1");
        } else if (colorstr.length() == 6 && !colorstr.contains("#")) {
            colorstr = "#" + colorstr;//6-RGB
        } else if (colorstr.length() == 7 && colorstr.contains("#")) {
                return colorstr;//7-#RRGGBB
        } else if (colorstr.length() == 8 && !colorstr.contains("#")) {
                colorstr = "#" + colorstr;//8-AARRGGBB
        } else if (colorstr.length() == 9) {
            // #RRGGBBAA -> #AARRGGBB
            String rgb = colorstr.substring(1, 7);
            // A nine-character value is taken to start with '#' and its trailing alpha moves to
            // the front, so "#11223344" becomes "#44112233".
            colorstr = "#" + colorstr.substring(7, 9) + rgb;
        } else
            colorstr = "#FFFFFF";
        return colorstr;
    }

    public static float getFloat(String value) {

        if (TextUtils.isEmpty(value) || TextUtils.equals("null", value)) {
            return 0;
        }
        // Everything from the first "p" on is ignored, so "12.5px" parses as 12.5.
        if (value.indexOf("p") == -1) {
            return Float.parseFloat(value);
        } else {
            return Float.parseFloat(value.substring(0, value.indexOf("p")));
        }
    }

    /**
     * Fields are read in top, left, bottom, right order, unlike getRect, which reads x, y, width,
     * height.
     */
    public static Rect getInsetRect(String rect) {
        if (TextUtils.isEmpty(rect))
            return new Rect(0, 0, 0, 0);

        Rect rect1 = new Rect();
        String[] str = rect.split(",");
        rect1.top = getInt(str[0].replace("px", ""));
        rect1.left = getInt(str[1].replace("px", ""));
        rect1.bottom = getInt(str[2].replace("px", ""));
        rect1.right = getInt(str[3].replace("px", ""));
        return rect1;
    }

    public static int getInt(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.equals("null", value)) {
            return 0;
        }
        if (value.indexOf("p") == -1) {
            // The fraction is cut off rather than rounded, so "12.9px" gives 12 and "-3.7" gives
            // -3.
            if(value.indexOf(".")!=-1)
                value = value.substring(0, value.indexOf("."));
            return Integer.parseInt(value);
        } else {
            String curval = value.substring(0, value.indexOf("p"));
            if(curval.indexOf(".")!=-1)
                curval = curval.substring(0, curval.indexOf("."));
            return Integer.parseInt(curval);
        }
    }

    /**
     * Both coordinates are scaled by the same factor, so "0.5,0.25" with size 200 gives (100, 50).
     */
    public static PointF getPointF(String value, float size) {
        PointF pointF = new PointF();
        String[] point = value.split(",");
        pointF.x = getFloat(point[0]) * size;
        pointF.y = getFloat(point[1]) * size;
        return pointF;
    }

    public static List<PointF> getPuzzlePicPointF(String source) {
        List<PointF> pointFS = new ArrayList<>();
        String[] sources = source.split(",");
        // Values are paired in order and an odd trailing value is dropped, so "1,2,3" yields the
        // single point (1, 2).
        int length = sources.length / 2;
        for (int i = 0; i < length; i++) {
            PointF pointF = new PointF();
            pointF.x = getFloat(sources[i * 2]);
            pointF.y = getFloat(sources[i * 2 + 1]);
            pointFS.add(pointF);
        }
        return pointFS;
    }

    /**
     * Parses exactly as getPuzzlePicPointF does; the values are not scaled.
     */
    public static List<PointF> getPuzzlePicRatio(String source) {
        List<PointF> pointFS = new ArrayList<>();
        String[] sources = source.split(",");
        int length = sources.length / 2;
        for (int i = 0; i < length; i++) {
            PointF pointF = new PointF();
            pointF.x = getFloat(sources[i * 2]);
            pointF.y = getFloat(sources[i * 2 + 1]);
            pointFS.add(pointF);
        }
        return pointFS;
    }

    public static String getRealPath(String path, String fileName) {
        // Any query string is dropped and fileName is appended with no separator, so "a/b?x=1"
        // with "c.png" gives "a/bc.png".
        if (path.contains("?")) {
            String realpath = path.split("\\?")[0];
            return realpath + fileName;
        } else {
            return path + fileName;
        }
    }

    public static Rect getRect(String rect) {
        if (TextUtils.isEmpty(rect))
            return new Rect(0, 0, 0, 0);

        Rect rect1 = new Rect();
        String[] str = rect.split(",");
        rect1.left = getInt(str[0]);
        rect1.top = getInt(str[1]);
        // Width and height are added to the origin, so "10,20,30,40" gives left 10, top 20, right
        // 40, bottom 60.
        rect1.right = getInt(str[2]) + getInt(str[0]);
        rect1.bottom = getInt(str[1]) + getInt(str[3]);
        return rect1;
    }

    public static RectF getRectByPointRation(String vertex, float width, float height) {
        RectF rect = new RectF();
        String[] vertexs = vertex.split(",");
        // The input is a list of x,y pairs; if the first two points share the same x text, the
        // second pair is swapped with the last, so index 2 holds a different x. "0,0,0,1,1,1,1,0"
        // becomes "0,0,1,0,1,1,0,1", giving left 0, top 0, right width and bottom height. The test
        // compares text, so "0" and "0.0" count as different.
        if (vertexs[0].equals(vertexs[2])){
            String temp1 = vertexs[2];
            String temp2 = vertexs[3];
            vertexs[2] = vertexs[vertexs.length - 2];
            vertexs[3] = vertexs[vertexs.length - 1];
            vertexs[vertexs.length - 2] = temp1;
            vertexs[vertexs.length - 1] = temp2;
        }
        rect.left = getFloat(vertexs[0]) * width;
        rect.top = getFloat(vertexs[1]) * height;
        rect.right = getFloat(vertexs[2]) * width;
        rect.bottom = getFloat(vertexs[vertexs.length - 1]) * height;
        return rect;
    }

    public static RectF getRectF(String rect) {
        RectF rect1 = new RectF();
        String[] spt = rect.split(",");
        rect1.left = getFloat(spt[0]);
        rect1.top = getFloat(spt[1]);
        rect1.right = getFloat(spt[2]) + getFloat(spt[0]);
        rect1.bottom = getFloat(spt[1]) + getFloat(spt[3]);
        return rect1;
    }

    public static RectF getRectF(String rect, float width, float height) {
        RectF rect1 = new RectF();
        String[] spt = rect.split(",");
        rect1.left = getFloat(spt[0]) * width;
        rect1.top = getFloat(spt[1]) * height;
        // Fractions are scaled by the given size, so "0.1,0.2,0.5,0.5" with 100 by 200 gives left
        // 10, top 40, right 60, bottom 140.
        rect1.right = (getFloat(spt[2]) + getFloat(spt[0])) * width;
        rect1.bottom = (getFloat(spt[1]) + getFloat(spt[3])) * height;
        return rect1;
    }

    /**
     * The four values are used as given, in top, left, bottom, right order, with no width or
     * height added.
     */
    public static Rect getRectNormal(String rect) {
        if (TextUtils.isEmpty(rect))
            return new Rect(0, 0, 0, 0);
        Rect rect1 = new Rect();
        String[] str = rect.split(",");
        rect1.top = getInt(str[0]);
        rect1.left = getInt(str[1]);
        rect1.bottom = getInt(str[2]);
        rect1.right = getInt(str[3]);
        return rect1;
    }

    /**
     * Builds eight values as x,y radius pairs for the corners; empty input leaves all of them
     * zero.
     */
    public static float[] getRedis(String redisStr, float width, float height) {
        float[] redis = new float[8];
        for (int i = 0; i < redis.length; i++) {
            redis[i] = 0;
        }
        if (TextUtils.isEmpty(redisStr))
            return redis;
        String[] str = redisStr.split(",");

        if (str.length == 1) {
            // A single value sets all four corners, scaled by width for x and by height for y.
            redis[0] = redis[2] = redis[4] = redis[6] = StringUtil.getFloat(str[0]) * width;
            redis[1] = redis[3] = redis[5] = redis[7] = StringUtil.getFloat(str[0]) * height;
        } else {
            redis[0] = StringUtil.getFloat(str[0]) * width;
            redis[1] = StringUtil.getFloat(str[0]) * height;
            redis[2] = StringUtil.getFloat(str[1]) * width;
            redis[3] = StringUtil.getFloat(str[1]) * height;
            // Input order is first, second, fourth, third, so the third value fills the last pair;
            // more than one value needs at least four.
            redis[4] = StringUtil.getFloat(str[3]) * width;
            redis[5] = StringUtil.getFloat(str[3]) * height;
            redis[6] = StringUtil.getFloat(str[2]) * width;
            redis[7] = StringUtil.getFloat(str[2]) * height;
        }
        return redis;
    }

    public static boolean isEnglish(String charaString) {
        // matches checks the whole string, and the star also accepts the empty string.
        return charaString.matches("^[a-zA-Z]*");
    }

    public static boolean isJson(String keyWord) {
        Object word;
        try {
            // Plain scalars such as "123" parse without error but are neither array nor object, so
            // they still give false.
            word = JSON.parse(keyWord);
        } catch (JSONException e) {
            return false;
        }
        if (word instanceof JSONArray)
            return true;
        if (word instanceof JSONObject)
            return true;
        return false;
    }

    public static boolean isSpecialChar(String str) {
        // find() reports a single match anywhere; the set covers space, underscore, ASCII and
        // full-width punctuation, and newline, return and tab.
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static boolean matcherStr(String str,String pattern){
        if (TextUtils.isEmpty(str))
            return false;
        Matcher matcher = Pattern.compile(pattern).matcher(str);
        return matcher.matches();
    }

    public static boolean matcherType(String str) {
        String pattern = "^[a-zA-Z]*";
        // Special characters are removed first, so "ab c!" is checked as "abc" and passes.
        String purestr = splitSpecialChar(str);
        Matcher matcher = Pattern.compile(pattern).matcher(purestr);
        return matcher.matches();
    }

    public static String splitData(String raw, String start, String end) {
        // Takes the text between the first start and the last end, so "[a][b]" with "[" and "]"
        // gives "a][b"; if end is absent, substring throws.
        return raw.substring(raw.indexOf(start) + start.length(), raw.lastIndexOf(end));
    }

    public static String splitSpecialChar(String str) {
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // When anything matches, every match is removed and the result trimmed; otherwise the
        // input is returned as is.
        return m.find() ? m.replaceAll("").trim() : str;
    }
}
