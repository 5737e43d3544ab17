/*
 * Holds one stored weather location row: its id, lookup key, position in the list and last update
 * time, all changeable through setters.
 */
package com.bo.ios.launcher.model;

public class WeatherLocationDB {
    private long id, timeUpdate;
    private String key;
    private int position;

    /**
     * Fixed id value -1, exposed for callers to compare ids against.
     */
    public static final long WEATHER_LOCATION_CURRENT_ID = -1;

    public WeatherLocationDB(long id, String key, int position, long timeUpdate) {
        this.id = id;
        this.key = key;
        this.position = position;
        this.timeUpdate = timeUpdate;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    @Override
    public String toString() {
        // Omits timeUpdate.
        return "WeatherLocationDB{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", position=" + position +
                '}';
    }
}
