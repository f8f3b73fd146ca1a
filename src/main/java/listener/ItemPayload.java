package listener;

/**
 * What a list adapter hands to each row's bindListener: the row casts it to the listener type it
 * expects (an ItemClickListener, an AmountHandler, ...) and calls it on a click.
 */
public interface ItemPayload {
}
