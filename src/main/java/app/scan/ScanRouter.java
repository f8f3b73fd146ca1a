/*
 * Holds the handlers a scan can be sent to, plus the delimiter and field index ScanDispatcher uses
 * to split app-code scans. Instances come from ScanRouterBuilder, whose with- methods record
 * settings and whose build passes them to the package-private constructor. Each dispatch method
 * throws IllegalStateException when its handler is not set, except dispatchDelimited, which then
 * does nothing; ScanDispatcher catches the exception and falls back to dispatchDelimited.
 */
package app.scan;

import com.gallaren.sekeh.utils.Predicate;

import java.util.HashMap;
import java.util.Map;

public class ScanRouter {

    private String delimiter;
    /**
     * Index of the split field holding the numeric app code; 0 unless the builder set another.
     */
    private int fieldIndex;
    private Map<Integer, ScanHandler> handlersByCode = new HashMap<>();
    private ScanHandler delimitedHandler;
    /**
     * ScanDispatcher tries these in the map's iteration order, which a HashMap does not fix.
     */
    private Map<Predicate, ScanHandler> predicateHandlers;
    private ScanHandler splitHandler;
    private ScanHandler shortHandler;
    private ScanHandler paymentLinkHandler;

    /**
     * Package-private, so routers are made through ScanRouterBuilder.build.
     */
    ScanRouter(String delimiter, int fieldIndex, Map<Integer, ScanHandler> handlersByCode, Map<Predicate, ScanHandler> predicateHandlers, ScanHandler delimitedHandler, ScanHandler shortHandler, ScanHandler paymentLinkHandler, ScanHandler splitHandler) {
        this.delimiter = delimiter;
        this.fieldIndex = fieldIndex;
        this.handlersByCode = handlersByCode;
        this.predicateHandlers = predicateHandlers;
        this.delimitedHandler = delimitedHandler;
        this.splitHandler = shortHandler;
        this.shortHandler = paymentLinkHandler;
        this.paymentLinkHandler = splitHandler;

    }

    /**
     * Receives the whole scan, the split fields or the two halves, depending on the dispatch
     * method.
     */
    public interface ScanHandler {
        void handle(String... args);
    }


    /**
     * Forwards any args, including none, and ignores the call when no handler is set;
     * ScanDispatcher uses it as its error path.
     */
    public void dispatchDelimited(String... args) {
        if (this.delimitedHandler != null)
            this.delimitedHandler.handle(args);
    }

    /**
     * Both maps start empty, so hasPredicateHandlers is false until withPredicateHandler is
     * called.
     */
    public static class ScanRouterBuilder {

        private String delimiter;
        private int fieldIndex;
        private Map<Integer, ScanHandler> handlersByCode = new HashMap<>();
        private Map<Predicate, ScanHandler> predicateHandlers = new HashMap<>();
        private ScanHandler delimitedHandler;
        private ScanHandler splitHandler;
        private ScanHandler shortHandler;
        private ScanHandler paymentLinkHandler;


        public ScanRouterBuilder withDelimitedHandler(ScanHandler delimitedHandler) {
            this.delimitedHandler = delimitedHandler;
            return this;
        }

        public ScanRouterBuilder withSplitHandler(ScanHandler splitHandler) {
            this.splitHandler = splitHandler;
            return this;
        }

        /**
         * Registering a code twice keeps only the later handler, since put replaces it.
         */
        public ScanRouterBuilder withCodeHandler(int code, ScanHandler handler) {
            handlersByCode.put(code, handler);
            return this;
        }

        /**
         * Keyed by the predicate object itself, so each lambda instance is its own entry.
         */
        public ScanRouterBuilder withPredicateHandler(Predicate predicate, ScanHandler handler) {
            predicateHandlers.put(predicate, handler);
            return this;
        }

        public ScanRouterBuilder withShortHandler(ScanHandler shortHandler) {
            this.shortHandler = shortHandler;
            return this;
        }

        public ScanRouterBuilder withPaymentLinkHandler(ScanHandler paymentLinkHandler) {
            this.paymentLinkHandler = paymentLinkHandler;
            return this;
        }


        /**
         * The router receives this builder's maps themselves, not copies, so later additions to
         * the builder also reach it.
         */
        public ScanRouter build() {
            return new ScanRouter(this.delimiter, this.fieldIndex, this.handlersByCode, this.predicateHandlers, this.shortHandler, this.delimitedHandler, this.splitHandler, this.paymentLinkHandler);
        }

        /**
         * Without this call the index stays 0, the first split field.
         */
        public ScanRouterBuilder withFieldIndex(int fieldIndex) {
            this.fieldIndex = fieldIndex;
            return this;
        }

        /**
         * Needed before an app-code scan is dispatched: String.split reads it as a regular
         * expression, and a null delimiter throws into the no-arg fallback.
         */
        public ScanRouterBuilder withDelimiter(String delimiter) {
            this.delimiter = delimiter;
            return this;
        }
    }

    public int getFieldIndex() {
        return fieldIndex;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Predicate, ScanHandler> getPredicateHandlers() {
        return predicateHandlers;
    }

    public String getDelimiter() {
        return delimiter;
    }

    /**
     * The builder always supplies a non-null map.
     */
    public boolean hasPredicateHandlers() {
        return !this.predicateHandlers.isEmpty();
    }

    /**
     * Throws for a code with no handler; otherwise all split fields go to the handler unchanged.
     */
    public void dispatchByCode(int appCode, String... args) throws IllegalStateException {
        if (handlersByCode.get(appCode) == null)
            throw new IllegalStateException();
        else
            this.handlersByCode.get(appCode).handle(args);
    }

    /**
     * Both halves reach the handler as two args.
     */
    public void dispatchSplit(String s, String _s) throws IllegalStateException {
        if (this.splitHandler == null)
            throw new IllegalStateException();
        else
            this.splitHandler.handle(s, _s);
    }

    public void dispatchShort(String s) throws IllegalStateException {
        if (this.shortHandler == null)
            throw new IllegalStateException();
        else
            this.shortHandler.handle(s);
    }

    public void dispatchPaymentLink(String s) throws IllegalStateException {
        if (this.paymentLinkHandler == null)
            throw new IllegalStateException();
        else
            this.paymentLinkHandler.handle(s);
    }

}
