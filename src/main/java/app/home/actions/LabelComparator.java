/*
 * Orders PickWidgetItem objects by label with String.compareTo, which compares character values,
 * so it is case-sensitive; both type values give the same order. PickWidgetTask uses it to sort
 * the widget list.
 */
package app.home.actions;

import com.bo.ios.launcher.model.PickWidgetItem;

import java.util.Comparator;

public final class LabelComparator implements Comparator<PickWidgetItem> {
    public final int type;

    public LabelComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(PickWidgetItem first, PickWidgetItem second) {
        switch (type){
            case 0:
                return first.getLabel().compareTo(second.getLabel());
            default:
                return first.getLabel().compareTo(second.getLabel());
        }
    }
}
