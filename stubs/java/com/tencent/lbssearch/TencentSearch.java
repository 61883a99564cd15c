package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent place search service (not reachable here): answers from the place list
 * places.tsv beside this class, through its listener on the main thread. A place matches a keyword
 * that its title, address or city contains; a suggestion keeps the region's matches, or all of them
 * when the region has none (the service's default), and a nearby search those within the radius.
 */
public class TencentSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        SearchResultObject result = new SearchResultObject();
        result.data = new ArrayList<>();
        for (String[] place : places(param.keyword)) {
            if (distance(param.boundary.point, place) <= param.boundary.radius) {
                SearchResultObject.SearchResultData row = new SearchResultObject.SearchResultData();
                row.id = place[0];
                row.title = place[1];
                row.address = place[2];
                row.type = Integer.parseInt(place[4]);
                result.data.add(row);
            }
        }
        // The status passed is always 0 and onFailure is never called; the file is read on the
        // caller's thread before the answer is posted, so a missing or unreadable places.tsv
        // throws there instead of reaching the listener.
        handler.post(() -> listener.onSuccess(0, result));
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<BaseObject> listener) {
        List<String[]> found = places(param.keyword);
        List<String[]> inRegion = new ArrayList<>();
        for (String[] place : found) {
            if (place[3].contains(param.region)) {
                inRegion.add(place);
            }
        }
        SuggestionResultObject result = new SuggestionResultObject();
        result.data = new ArrayList<>();
        for (String[] place : inRegion.isEmpty() ? found : inRegion) {
            SuggestionResultObject.SuggestionData row = new SuggestionResultObject.SuggestionData();
            row.id = place[0];
            row.title = place[1];
            row.address = place[2];
            row.city = place[3];
            row.type = Integer.parseInt(place[4]);
            result.data.add(row);
        }
        handler.post(() -> listener.onSuccess(0, result));
    }

    /** The places (id, title, address, city, type, latitude, longitude) that match the keyword. */
    private static List<String[]> places(String keyword) {
        List<String[]> places = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                TencentSearch.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] place = line.split("\t");
                if (!line.startsWith("#") && (place[1] + place[2] + place[3]).contains(keyword)) {
                    places.add(place);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return places;
    }

    /** Metres from the point to the place, on a sphere of the earth's mean radius. */
    private static double distance(LatLng point, String[] place) {
        double lat1 = Math.toRadians(point.latitude);
        double lat2 = Math.toRadians(Double.parseDouble(place[5]));
        double dLng = Math.toRadians(Double.parseDouble(place[6]) - point.longitude);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
