package handlers;

import com.bo.ios.launcher.model.PickCityItem;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockPickCityActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import pickcity.ResetCitiesTask;
import util.ViewFinder;

/**
 * Background work of the clock city picker; kind picks the step.
 */
public final class CityLoadTask implements Runnable {
    public final EditWgcClockPickCityActivity activity;
    public final int kind;

    public CityLoadTask(EditWgcClockPickCityActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Builds the city list from the platform's time zones: every "Region/City" zone of
                // a country becomes name__country__zoneId__nameSearch (the PickCityItem form), then
                // the whole list is shown on the main thread.
                ArrayList<PickCityItem> list = new ArrayList<>();
                for (String zoneId : TimeZone.getAvailableIDs()) {
                    int slash = zoneId.lastIndexOf('/');
                    if (slash <= 0 || zoneId.startsWith("Etc/") || zoneId.startsWith("SystemV/")) {
                        continue;
                    }
                    String country = android.icu.util.TimeZone.getRegion(zoneId);
                    // "001" and other numeric regions are not countries
                    if (country == null || country.length() != 2 || !Character.isLetter(country.charAt(0))) {
                        continue;
                    }
                    String name = zoneId.substring(slash + 1).replace('_', ' ');
                    list.add(new PickCityItem(name + "__" + country + "__" + zoneId + "__"
                            + ViewFinder.normalizeSearch(name, true, true)));
                }
                Collections.sort(list, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
                activity.cities.clear();
                activity.cities.addAll(list);
                activity.runOnUiThread(new ResetCitiesTask(activity, 1));
                return;
            }
        }
    }
}
