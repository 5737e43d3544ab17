package search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.utils.CommonUtils;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;

/**
 * Clicks of the search panel that leave the launcher with the current query; kind picks the row.
 */
public final class ExternalSearchClickListener implements View.OnClickListener {
    public final SearchHome home;
    public final int kind;

    public ExternalSearchClickListener(SearchHome home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String query = home.views.searchInput.getText().toString();
        switch (kind) {
            case 0:
                // "Open": launches the top hit, the first app of the results
                if (Home.instance != null && !home.appsAdapter.items.isEmpty()) {
                    Home.instance.launchApp((App) home.appsAdapter.items.get(0), view);
                }
                return;
            case 1:
                // Google: the query in the browser
                open(view, "https://www.google.com/search?q=" + Uri.encode(query));
                return;
            case 2:
                // Play Store: the store's search for the query
                open(view, "market://search?q=" + Uri.encode(query));
                return;
            case 3:
                // Maps: any maps app searching for the query as a place
                open(view, "geo:0,0?q=" + Uri.encode(query));
                return;
        }
    }

    // Nothing happens when no installed app handles the link.
    private void open(View view, String uri) {
        Context context = home.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent, CommonUtils.getActivityOptionsBundle(view));
        }
    }
}
