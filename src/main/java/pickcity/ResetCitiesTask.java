package pickcity;

import com.bo.ios.launcher.model.PickCityItem;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockPickCityActivity;

import app.ui.list.PickCityAdapter;

/**
 * Main-thread step of the clock city picker; kind picks the step.
 */
public final class ResetCitiesTask implements Runnable {
    public final EditWgcClockPickCityActivity activity;
    public final int kind;

    public ResetCitiesTask(EditWgcClockPickCityActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // Shows every city (after loading, or when the search box is emptied) with the
                // check mark on the city stored for this clock.
                PickCityAdapter adapter = activity.adapter;
                adapter.cities.clear();
                adapter.cities.addAll(activity.cities);
                adapter.selectedIndex = -1;
                for (int i = 0; i < adapter.cities.size(); i++) {
                    if (((PickCityItem) adapter.cities.get(i)).getValue().equals(activity.currentValue)) {
                        adapter.selectedIndex = i;
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
