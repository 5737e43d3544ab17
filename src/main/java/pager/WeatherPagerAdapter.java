package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.weather.WeatherFragment;

import java.util.ArrayList;

/**
 * One WeatherFragment page per saved weather location, in locationIds order. Each page gets its
 * database id as the "idDB" argument.
 */
public final class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Long> locationIds = new ArrayList<>();

    public WeatherPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final int getCount() {
        return locationIds.size();
    }

    @Override
    public final Fragment getItem(int position) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("idDB", locationIds.get(position));
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Pages are rebuilt on every change, because locations can be reordered or removed. */
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
