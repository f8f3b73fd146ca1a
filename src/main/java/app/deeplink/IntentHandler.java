package app.deeplink;

import android.content.Intent;

/**
 * Interface for handling and managing {@link Intent} objects within the activity lifecycle.
 * <p>
 * This interface defines the contract for storing and processing received intents,
 * allowing components to delegate intent handling in a consistent way.
 * </p>
 */
public interface IntentHandler {
    /**
     * Processes the given intent, performing any necessary handling logic.
     *
     * @param intent The {@link Intent} to be processed
     */
    void handleIntent(Intent intent);

    /**
     * Sets the intent to be handled by the implementing component.
     *
     * @param intent The {@link Intent} to be set for processing
     */
    void setIntent(Intent intent);
}
