package app.home.actions;

import android.view.View;

import app.panel.DebugFlags;

import com.bo.ios.launcher.ui.activity.DictionaryActivity;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;

import logging.Logger2;

/**
 * Clicks of the dictionary screen: 0 Back, 1 Cancel, 2 the pronunciation row.
 */
public final class DictionaryClickListener implements View.OnClickListener {
    public final DictionaryActivity activity;
    public final int kind;

    public DictionaryClickListener(DictionaryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Back to the search results the word came from
                activity.onBackPressed();
                return;
            case 1:
                // Cancel ends the search as well: Home shows again without its search panel
                if (Home.instance != null && ((SearchHome) Home.instance.views.searchHome).getVisibility() == View.VISIBLE) {
                    DebugFlags.hideSearchHome();
                }
                activity.onBackPressed();
                return;
            case 2:
                // Plays the pronunciation from its start; before the audio has loaded there is
                // nothing to play yet
                if (activity.audioPlayer != null) {
                    try {
                        activity.audioPlayer.seekTo(0);
                        activity.audioPlayer.start();
                    } catch (IllegalStateException e) {
                        Logger2.log("dictionary audio not ready");
                    }
                }
                return;
        }
    }
}
