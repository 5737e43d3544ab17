package app.home.actions;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import com.bo.ios.launcher.ui.activity.DictionaryActivity;

/**
 * The pronunciation of the dictionary screen has loaded: its row is shown, and a tap on it plays
 * the audio (DictionaryClickListener kind 2).
 */
public final class DictionaryPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DictionaryActivity activity;

    public DictionaryPreparedListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // The screen may have closed while the audio was streaming in
        if (activity.isDestroyed()) {
            player.release();
            return;
        }
        ((LinearLayout) activity.views.phoneticLayout).setVisibility(View.VISIBLE);
    }
}
