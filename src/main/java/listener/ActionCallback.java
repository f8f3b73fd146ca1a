package listener;

/**
 * Runs an action that a row or a sheet asks for, with whatever it hands over (the row's item, the
 * typed PIN, ...). The result tells the caller whether the action went ahead.
 */
public interface ActionCallback {
    boolean onAction(Object... extra);
}
