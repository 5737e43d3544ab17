package history;

/**
 * One finished calculation: the expression, its result and when it was made (epoch
 * milliseconds as a decimal string; empty for entries without a time).
 */
public final class HistoryEntry {

    private final String title;
    private final String detail;
    private final String time;

    public HistoryEntry(String title, String detail, String time) {
        this.title = title;
        this.detail = detail;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getTime() {
        return time;
    }
}
