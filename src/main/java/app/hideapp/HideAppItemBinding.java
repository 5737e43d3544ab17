package app.hideapp;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.adapter.SearchResultAdapter;
import app.databinding.AppItemBinding;
import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.SelectAppActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsHideApp;

/**
 * Row holder of the hidden-apps list: the remove button shows the app again, and the trailing add
 * slot opens the app picker. The screen is the target of the adapter's itemListener (kind 17).
 */
public final class HideAppItemBinding extends ViewHolder implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final AppItemBinding binding;

    public HideAppItemBinding(SearchResultAdapter adapter, AppItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Read once per holder, like the app rows of the App Library settings.
        binding.appItemViewLite.setIconSize(LauncherSettings.getInstance().getIconSize());
        binding.ivRemove.setOnClickListener(this);
        binding.root.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        if (position < 0 || adapter.itemListener == null) {
            return;
        }
        SettingsHideApp activity = (SettingsHideApp) adapter.itemListener.target;
        if (view == binding.ivRemove) {
            if (position < adapter.items.size()) {
                // The hidden mark is dropped; Home is rebuilt when the screen is left.
                App app = (App) adapter.items.remove(position);
                DatabaseManager.get().deleteHideApp(app.getPackageName(), app.getClassName());
                activity.changed = true;
                adapter.notifyDataSetChanged();
            }
        } else if (position >= adapter.items.size()) {
            // The picked apps come back to SettingsHideApp.onActivityResult under 2210.
            Intent intent = new Intent(activity, SelectAppActivity.class);
            intent.putExtra("multi", true);
            intent.putExtra("hideApp", true);
            activity.startActivityForResult(intent, 2210);
        }
    }
}
