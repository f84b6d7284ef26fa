/*
 * Stand-in for the Baidu place-suggestion search (the SDK and its servers cannot be had): it
 * matches the keyword against the names and districts of a small list of places in the asked
 * city, and answers on the main thread as the SDK does.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    /** name, city, district, latitude, longitude (empty for an area, which the SDK gives no point) */
    private static final String[][] PLACES = {
            {"天安门广场", "北京市", "东城区", "39.903740", "116.397827"},
            {"故宫博物院", "北京市", "东城区", "39.916345", "116.397155"},
            {"北京西站", "北京市", "丰台区", "39.894934", "116.321292"},
            {"北京南站", "北京市", "丰台区", "39.865246", "116.378517"},
            {"颐和园", "北京市", "海淀区", "39.999981", "116.275461"},
            {"中关村", "北京市", "海淀区", "39.983424", "116.315201"},
            {"外滩", "上海市", "黄浦区", "31.240018", "121.490317"},
            {"上海虹桥站", "上海市", "闵行区", "31.194062", "121.320205"},
            {"陆家嘴", "上海市", "浦东新区", "31.239703", "121.499763"},
            {"广州塔", "广州市", "海珠区", "23.106414", "113.324553"},
            {"广州南站", "广州市", "番禺区", "22.988806", "113.269459"},
            {"深圳北站", "深圳市", "龙华区", "22.609725", "114.029113"},
            {"东城区", "北京市", "东城区", "", ""},
    };
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Searches only PLACES and always reports success, unlike the Baidu SDK, which queries its
     * servers and can answer with an error.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String[] place = PLACES[i];
            boolean inCity = option.city == null || place[1].equals(option.city);
            if (inCity && (place[0].contains(option.keyword) || place[2].contains(option.keyword))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place[0];
                info.city = place[1];
                info.district = place[2];
                info.uid = "poi" + i;
                info.pt = place[3].isEmpty() ? null : new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
                found.add(info);
            }
        }
        final OnGetSuggestionResultListener l = listener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onGetSuggestionResult(new SuggestionResult(found));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
