package events;

/**
 * EventBus event about stored weather data: an action and the database id of the location it
 * concerns, -1 for every location. Receivers read the pair either as action/id or as key/value.
 */
public final class PrefsChangedEvent {
    public final String action;
    public final long id;
    public final String key;
    public final long value;

    /**
     * A weather setting (e.g. the unit) changed: everything shown must be drawn again.
     */
    public PrefsChangedEvent() {
        this("action_update_weather", -1L);
    }

    public PrefsChangedEvent(String action, long id) {
        this.action = action;
        this.id = id;
        this.key = action;
        this.value = id;
    }
}
