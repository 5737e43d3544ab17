/*
 * Wraps one city entry encoded as a single "__"-separated string and parses each field on first
 * request, caching the result.
 */
package com.bo.ios.launcher.model;

import android.text.TextUtils;

public class PickCityItem {
    /**
     * Fields by index: 0 name, 1 country, 2 zone id, 3 search name. A value with fewer fields
     * throws ArrayIndexOutOfBoundsException from the getter that needs the missing index. An empty
     * cached field is parsed again on each call.
     */
    private String value, name, country, zoneId, nameSearch;

    public PickCityItem(String value) {
        this.value = value;
    }

    public String getCountry() {
        if (TextUtils.isEmpty(country)) {
            country = value.split("__")[1];
        }
        return country;
    }

    public String getFullName() {
        return getName() + ", " + getCountry();
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            name = value.split("__")[0];
        }
        return name;
    }


    public String getNameSearch() {
        if (TextUtils.isEmpty(nameSearch)) {
            nameSearch = value.split("__")[3];
        }
        return nameSearch;
    }

    public String getValue() {
        return value;
    }

    public String getZoneId() {
        if (TextUtils.isEmpty(zoneId)) {
            zoneId = value.split("__")[2];
        }
        return zoneId;
    }
}
