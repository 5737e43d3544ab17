package app.pager;

import android.appwidget.AppWidgetProviderInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.launcher.model.WidgetType;
import app.weather.PickWidgetPreviewFragment;

/**
 * Pages of the widget picker's detail sheet, one preview per size: the app's installed providers
 * first, then the built-in sizes. WidgetAnimationEndListener reads the chosen page in this order.
 */
public final class PickWidgetPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<AppWidgetProviderInfo> widgetList = new ArrayList<>();
    public final ArrayList<WidgetType> wgcList = new ArrayList<>();

    public PickWidgetPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return widgetList.size() + wgcList.size();
    }

    @Override
    public Fragment getItem(int position) {
        PickWidgetPreviewFragment fragment = new PickWidgetPreviewFragment();
        if (position < widgetList.size()) {
            fragment.providerInfo = widgetList.get(position);
        } else {
            fragment.widgetType = wgcList.get(position - widgetList.size());
        }
        return fragment;
    }
}
