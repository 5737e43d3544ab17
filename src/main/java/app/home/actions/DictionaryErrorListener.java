package app.home.actions;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import com.bo.ios.launcher.ui.activity.DictionaryActivity;

import logging.Logger2;

/**
 * The pronunciation of the dictionary screen can't be played (bad link, no network): the player
 * is let go and the row hidden, as when the entry has no audio.
 */
public final class DictionaryErrorListener implements MediaPlayer.OnErrorListener {
    public final DictionaryActivity activity;

    public DictionaryErrorListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Logger2.log("dictionary audio error " + what + " " + extra);
        player.release();
        if (activity.audioPlayer == player) {
            activity.audioPlayer = null;
        }
        if (!activity.isDestroyed()) {
            ((LinearLayout) activity.views.phoneticLayout).setVisibility(View.GONE);
        }
        // Handled here, so the player doesn't also report completion
        return true;
    }
}
