/*
 * Part of the AMap search SDK stand-in (com.amap.api.services): the place list that its searches and its
 * reverse geocoding work on, read once from stubs/amap-places.json (province, city, district, street
 * address, name, position).
 */
package com.amap.api.services.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class Places {
    public static class Place {
        public String name;
        public String province;
        public String city;
        public String district;
        public String address;
        public double lat;
        public double lng;

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }
    }

    private static List<Place> places;

    public static synchronized List<Place> all() throws AMapException {
        if (places == null) {
            try {
                Reader reader = new InputStreamReader(new FileInputStream(new File("stubs/amap-places.json")), "UTF-8");
                try {
                    places = new Gson().fromJson(reader, new TypeToken<List<Place>>() { }.getType());
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                throw new AMapException(String.valueOf(e));
            }
        }
        return places;
    }

    /** Distance in metres along the earth's surface. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
