package app.task;

import android.view.View;

import com.bo.ios.launcher.ui.activity.Home;

/**
 * Tap on the empty part of a page; kind names the pager that made the page (4 the desktop, 6 a
 * folder). The long press on the same pages enters edit mode (HomeLongClickListener).
 */
public final class PageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;

    public PageClickListener(int kind, Object adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                // Desktop page: a tap on free space ends edit mode
                if (Home.instance != null && Home.instance.editMode) {
                    Home.instance.exitEditMode();
                }
                return;
            case 6:
                // Folder page: same inside an open folder; the tap stays in the folder, which
                // closes only from a tap outside its panel
                if (Home.instance != null && Home.instance.editMode) {
                    Home.instance.exitEditMode();
                }
                return;
        }
    }
}
