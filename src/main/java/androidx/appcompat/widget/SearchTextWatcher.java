package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.task.DispatchRunnable;

import com.bo.ios.launcher.ui.view.SearchHome;

import tasks.TaskRunner;

/**
 * Search box watcher shared by the search screens; kind picks the owner type. Each search runs
 * once the text has changed.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        switch (kind) {
            case 1:
                // Widget picker: filter the widgets off the main thread
                TaskRunner.execute(new DispatchRunnable(target, 6, text));
                return;
            case 2:
                // Clock city picker: filter the cities
                TaskRunner.execute(new DispatchRunnable(target, 8, text));
                return;
            case 3:
                // Weather locations: look the place up
                TaskRunner.execute(new DispatchRunnable(target, 16, text));
                return;
            case 4:
                // App Library search: filter the apps
                TaskRunner.execute(new DispatchRunnable(target, 17, text));
                return;
            case 5:
                // Home search panel
                ((SearchHome) target).performSearch(text);
                return;
        }
    }
}
