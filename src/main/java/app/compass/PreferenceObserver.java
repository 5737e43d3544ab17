package app.compass;

import androidx.lifecycle.Observer;

/**
 * LiveData observer that hands each new value of a compass setting to its handler (kind 0 is
 * the only kind).
 */
public final class PreferenceObserver implements Observer<Object> {

    public final int kind;
    public final PreferenceHandler handler;

    public PreferenceObserver(int kind, PreferenceHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onChanged(Object value) {
        handler.invoke(value);
    }
}
