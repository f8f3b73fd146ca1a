package filter;

/**
 * The filter choice a history filter list may keep; the list's adapter declares one and keeps it
 * unset, so it has no members yet.
 */
public final class FilterSelection {
}
