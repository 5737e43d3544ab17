package app.adapter;

import com.bo.ios.launcher.model.PickWidgetItem;

/**
 * Receives the row picked in PickWidgetAdapter's widget list, which opens its detail sheet.
 */
public interface PickWidgetAdapterHolder {
    void applyPickWidget(PickWidgetItem item);
}
