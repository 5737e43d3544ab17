package g3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;

import com.future.ios.launcher.R;

import lists.TransformerHolder;

import app.library.AppLibraryHolder;

/**
 * The page transformers of SettingsTransformers, one row per PageTransformerType in enum order
 * (ClickActionListener mode 12 indexes values() by the row position). The chosen one is checked;
 * the ones still locked behind a rewarded ad carry the ad tag.
 */
public final class TransformerAdapter extends Adapter {

    /** Receives the tapped row; it holds the SettingsTransformers screen. */
    public AppLibraryHolder listener;

    @Override
    public final int getItemCount() {
        return PageTransformerType.values().length;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_settings_transformers_item, parent, false);
        return new TransformerHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TransformerHolder row = (TransformerHolder) holder;
        PageTransformerType type = PageTransformerType.values()[position];
        LauncherSettings settings = LauncherSettings.getInstance();
        row.title.setText(type.titleRes);
        row.check.setVisibility(settings.getDesktopTransformerId() == type.typeId ? View.VISIBLE : View.GONE);
        row.adTag.setVisibility(settings.isAdsTransformerEnabled(type.typeId) ? View.GONE : View.VISIBLE);
        row.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
