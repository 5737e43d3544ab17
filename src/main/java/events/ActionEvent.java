package events;

/**
 * EventBus event naming something that happened on the home screen or in the settings, e.g.
 * "action_change_dark_mode".
 */
public final class ActionEvent {
    public final String action;

    public ActionEvent(String action) {
        this.action = action;
    }
}
