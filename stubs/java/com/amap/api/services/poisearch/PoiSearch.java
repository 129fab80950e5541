// Stand-in for the AMap place search, which asks the vendor's server. It searches the small place
// list in the class-path resource standin/pois.json instead: by keyword (in name or address), by
// city, and within a SearchBound circle, one page at a time (page 0 is the first). The answer comes
// on the main looper with code 1000 for success.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NO_DATA = 1900;
    private static final String DATA = "standin/pois.json";

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        /** Place categories are not modelled, so type is not used. An empty city means anywhere. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean distanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = distanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The real search queries the server off the main thread; here the resource is read and
     * filtered inside the posted runnable on the main looper, with listener and bound as they were
     * at call time.
     */
    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        final SearchBound searchBound = bound;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                ArrayList<PoiItem> page;
                try {
                    page = search(query, searchBound);
                } catch (IOException | JSONException e) {
                    target.onPoiSearched(null, CODE_NO_DATA);
                    return;
                }
                target.onPoiSearched(new PoiResult(query, page), CODE_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query query, final SearchBound bound) throws IOException, JSONException {
        JSONArray places = new JSONArray(readData());
        List<PoiItem> found = new ArrayList<>();
        String keyword = query.keyword.toLowerCase(Locale.ROOT);
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            String name = place.optString("name");
            String address = place.optString("address");
            String city = place.optString("city");
            // Case-insensitive substring match with no relevance ranking; an empty keyword keeps
            // every place.
            if (!name.toLowerCase(Locale.ROOT).contains(keyword) && !address.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            // Either city name containing the other counts, so a query of "Beijing City" keeps a
            // place in "Beijing"; city codes are not understood, unlike the server.
            if (!query.city.isEmpty() && !city.contains(query.city) && (city.isEmpty() || !query.city.contains(city))) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(place.getDouble("lat"), place.getDouble("lng"));
            if (bound != null && distance(bound.center, point) > bound.radiusInMeters) {
                continue;
            }
            found.add(new PoiItem(name, address, point, place.optString("province"), city, place.optString("district")));
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        int size = Math.max(1, query.pageSize);
        int from = Math.min(Math.max(0, query.pageNum) * size, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + size, found.size())));
    }

    private static String readData() throws IOException {
        InputStream in = PoiSearch.class.getClassLoader().getResourceAsStream(DATA);
        if (in == null) {
            throw new IOException(DATA + " is not on the class path");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
