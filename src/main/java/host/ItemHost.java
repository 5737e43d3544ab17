package host;

/**
 * Screen that shows a history list (MultiListAdapter mode 5) and takes a tapped entry back.
 */
public interface ItemHost {

    /** Puts a tapped history text (an expression or a result) back into the input. */
    void onHistoryItemClicked(String text);
}
