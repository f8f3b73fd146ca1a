package app.common.resource;

/**
 * The state a Resource reports: the request succeeded, failed, or is still running.
 */
public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
