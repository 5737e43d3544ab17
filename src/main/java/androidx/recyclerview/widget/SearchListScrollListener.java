package androidx.recyclerview.widget;

import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.PickWidgetActivity;

/**
 * Scroll listener of a searchable list; kind picks the screen.
 */
public final class SearchListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public SearchListScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 1:
                // Widget picker: a finger that starts scrolling the list puts the keyboard away
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    PickWidgetActivity activity = (PickWidgetActivity) target;
                    CommonUtils.hideKeyboard(activity, activity.binding.etSearch);
                }
                return;
        }
    }
}
