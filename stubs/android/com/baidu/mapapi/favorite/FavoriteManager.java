/*
 * Stand-in for the Baidu map SDK's favourites store (the SDK is not served): the places saved
 * with the Baidu map, newest first, kept for the life of the process.
 */
package com.baidu.mapapi.favorite;

import java.util.ArrayList;
import java.util.List;

public class FavoriteManager {
    private static final FavoriteManager INSTANCE = new FavoriteManager();
    private final List<FavoritePoiInfo> places = new ArrayList<>();
    private int nextId = 1;

    public static FavoriteManager getInstance() {
        return INSTANCE;
    }

    public synchronized int add(FavoritePoiInfo info) {
        info.id = String.valueOf(nextId++);
        places.add(0, info);
        return Integer.parseInt(info.id);
    }

    public synchronized List<FavoritePoiInfo> getAllFavPois() {
        return new ArrayList<>(places);
    }

    public synchronized boolean deleteFavPoi(String id) {
        for (FavoritePoiInfo info : places) {
            if (info.id.equals(id)) {
                return places.remove(info);
            }
        }
        return false;
    }
}
