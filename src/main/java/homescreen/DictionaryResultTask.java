package homescreen;

import android.view.View;

import com.bo.ios.launcher.ui.view.SearchHome;

/**
 * Posted to the search panel by SearchSuggestTask with a dictionary entry; kind picks the
 * section it fills.
 */
public final class DictionaryResultTask implements Runnable {
    public final SearchHome home;
    public final String query;
    public final StringBuilder word;
    public final StringBuilder meaning;
    public final int kind;

    public DictionaryResultTask(SearchHome home, String query, StringBuilder word, StringBuilder meaning, int kind) {
        this.home = home;
        this.query = query;
        this.word = word;
        this.meaning = meaning;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Dictionary card: the first line holds word, phonetic and part of speech, the
                // second the first definition; a late answer for an older query is dropped.
                if (!query.equals(home.views.searchInput.getText().toString())) {
                    return;
                }
                home.views.dictionaryWord.setText(word);
                home.views.dictionaryMeaning.setText(meaning);
                home.views.llDictionary.setVisibility(View.VISIBLE);
                return;
        }
    }
}
