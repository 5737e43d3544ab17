/*
 * Holds one app-result row. It keeps the adapter and the binding so the listeners can read the
 * row's App by adapter position. It also makes the icon a square of the launcher's icon size and
 * attaches click and long-click listeners of type 0 to the row container.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.icon.AppIconItemBinding;
import app.launcher.model.LauncherSettings;

    public final class AppResultHolder extends ViewHolder {
        public final AppResultAdapter adapter;
        public final AppIconItemBinding binding;
        public AppResultHolder(AppResultAdapter adapter, AppIconItemBinding app_bi_) {
            super(app_bi_.getRoot());
            this.adapter = adapter;
            this.binding = app_bi_;
            // The cast expects the icon's parent to be a LinearLayout. The changed width and
            // height only take effect because the params are set back on the view.
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ImageView) app_bi_.icon).getLayoutParams();
            layoutParams.width = LauncherSettings.getInstance().getIconSize();
            layoutParams.height = LauncherSettings.getInstance().getIconSize();
            ((ImageView) app_bi_.icon).setLayoutParams(layoutParams);
            ((LinearLayout) app_bi_.container).setOnClickListener(new ResultClickListener(this, 0, app_bi_));
            ((LinearLayout) app_bi_.container).setOnLongClickListener(new ResultLongClickListener(this, 0, app_bi_));
        }

    }
