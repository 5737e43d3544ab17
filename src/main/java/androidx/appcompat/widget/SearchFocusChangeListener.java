package androidx.appcompat.widget;

import android.view.View;

import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.home.base.view.EditTextExt;

/**
 * Focus change of a search field; kind picks the screen.
 */
public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public SearchFocusChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1: {
                // Weather places: focus shows Cancel and the clear icon; Cancel takes the focus
                // away, which ends the search and brings back the saved places
                SettingsWeatherList activity = (SettingsWeatherList) target;
                if (hasFocus) {
                    activity.binding.tvCancel.setVisibility(View.VISIBLE);
                    activity.binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.tvCancel.setVisibility(View.GONE);
                    activity.binding.ivClear.setVisibility(View.GONE);
                    ((EditTextExt) activity.binding.etSearch).setText("");
                    CommonUtils.hideKeyboard(activity, (EditTextExt) activity.binding.etSearch);
                    activity.refreshList();
                }
                return;
            }
        }
    }
}
