/*
 * Click handler for the search screen whose mode picks one of four actions. Mode 0 shows the
 * keyboard for the search input. Mode 1 toggles the app list between compact and extended, stores
 * the choice and swaps the toggle icon. Mode 2 opens the system web search when the input is empty
 * and clears the input otherwise. Any other mode opens the dictionary screen for the current text,
 * but only when a cached dictionary entry exists for it.
 */
package homescreen;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.ui.activity.DictionaryActivity;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.future.ios.launcher.R;

import app.adapter.AppListAdapter;
import app.launcher.model.LauncherSettings;
import app.utils.CommonUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchHome home;

    public SearchClickListener(SearchHome searchHome, int i) {
        this.mode = i;
        this.home = searchHome;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                SearchHome searchHome = this.home;
                int i = SearchHome.STATE_IDLE;
                CommonUtils.showKeyboard(searchHome.getContext(), this.home.views.searchInput);
                return;
            case 1:
                SearchHome searchHome2 = this.home;
                AppListAdapter appListAdapter = searchHome2.appsAdapter;
                // The flag is flipped and the list redrawn first; the stored preference and the
                // icon then follow the new value, so all three agree.
                boolean z = !appListAdapter.compact;
                appListAdapter.compact = z;
                appListAdapter.notifyDataSetChanged();
                AppListAdapter appListAdapter2 = searchHome2.appsAdapter;
                if (appListAdapter2.compact) {
                    // A compact list stores true under pref_key__extend_sh_apps and shows the
                    // extend icon; a non-compact list stores false and shows the collapse icon.
                    LauncherSettings.getInstance().put(R.string.pref_key__extend_sh_apps, true);
                    searchHome2.views.apps_ivExtend.setImageResource(R.drawable.search_home_ic_extend);
                    return;
                }
                LauncherSettings.getInstance().put(R.string.pref_key__extend_sh_apps, false);
                searchHome2.views.apps_ivExtend.setImageResource(R.drawable.search_home_ic_collapse);
                return;
            case 2:
                // Empty query opens the system web search, otherwise the query is cleared
                if (TextUtils.isEmpty(this.home.views.searchInput.getText())) {
                    Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                    // resolveActivity returns null when no app handles WEB_SEARCH; the click then
                    // does nothing instead of throwing ActivityNotFoundException.
                    if (intent.resolveActivity(this.home.getContext().getPackageManager()) != null) {
                        this.home.getContext().startActivity(intent, CommonUtils.getActivityOptionsBundle(this.home.views.ivGG));
                        return;
                    }
                    return;
                }
                this.home.views.searchInput.setText("");
                return;
            default:
                // Both checks must pass: the text is non-empty and CacheManager holds a dictionary
                // entry for it, which SearchSuggestTask writes after a successful lookup.
                if (TextUtils.isEmpty(this.home.views.searchInput.getText()) || TextUtils.isEmpty(CacheManager.dictionary(this.home.views.searchInput.getText().toString()))) {
                    return;
                }
                Intent intent2 = new Intent(this.home.getContext(), DictionaryActivity.class);
                // The query travels under the extra key q.
                intent2.putExtra("q", this.home.views.searchInput.getText().toString());
                // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION; the slide transition set right after
                // the start takes the place of the default one.
                intent2.setFlags(65536);
                // The activity is started from Home.instance; without that instance nothing opens.
                if (Home.instance != null) {
                    Home.instance.startActivity(intent2);
                    Home.instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
                return;
        }
    }
}
