package homescreen;

import android.view.View;

import com.bo.ios.launcher.ui.view.SearchHome;

import java.util.ArrayList;

/**
 * Posted to the search panel by SearchSuggestTask with what the background lookup found; kind
 * picks the section it fills.
 */
public final class SuggestionResultTask implements Runnable {
    public final SearchHome home;
    public final String query;
    public final ArrayList results;
    public final int kind;

    public SuggestionResultTask(SearchHome home, String query, ArrayList results, int kind) {
        this.home = home;
        this.query = query;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // Web suggestions: shown only while the input still holds this query, so a late
                // answer won't replace a newer one. The autocomplete list lives in filesAdapter.
                if (!query.equals(home.views.searchInput.getText().toString())) {
                    return;
                }
                home.filesAdapter.getItems().clear();
                home.filesAdapter.getItems().addAll(results);
                home.filesAdapter.notifyDataSetChanged();
                home.views.llAutoComplete.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
                return;
        }
    }
}
