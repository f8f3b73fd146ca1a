/*
 * Sorts a scanned string into one of the router's dispatch paths by its form and length.
 * withRouter must be called before dispatch, which reads the router on each branch. A missing
 * handler becomes dispatchDelimited with a fixed message, and any other exception becomes
 * dispatchDelimited with no args.
 */
package app.scan;

import com.gallaren.sekeh.utils.Predicate;
import com.gallaren.sekeh.utils.SekehUtils;

public class ScanDispatcher {
    private ScanRouter router;

    public ScanDispatcher() {
    }


    /**
     * A null scan does nothing. Branch order matters: app codes first, then length exactly 26,
     * then lengths other than 8 or 9; lengths 8 and 9 go to dispatchShort.
     */
    public void dispatch(String readQr) {
        if (readQr != null)
            try {
                if (SekehUtils.isValidAppCode(readQr)) {
                    // Splits by the delimiter as a regex and parses the code at fieldIndex; a
                    // non-numeric field or an index past the end throws into the no-arg fallback.
                    String[] _qr = readQr.split(this.router.getDelimiter());
                    this.router.dispatchByCode(Integer.parseInt(_qr[this.router.getFieldIndex()]), _qr);
                } else if (readQr.length() == 26) {
                    // For 26 characters the parts are indexes 0 to 12 and 14 to 25, so index 13 is
                    // in neither.
                    this.router.dispatchSplit(
                            readQr.substring(0, 13),
                            readQr.substring(14)
                    );
                } else if (readQr.length() < 8 || readQr.length() > 9) {
                    if (this.router.hasPredicateHandlers()) {
                        // Stops at the first predicate that accepts; if none does, nothing is
                        // dispatched.
                        for (Predicate predicate : this.router.getPredicateHandlers().keySet()) {

                            if (predicate.apply(readQr)) {

                                this.router.getPredicateHandlers().get(predicate).handle(readQr);
                                return;
                            }
                        }
                    } else {
                        // Reached only with no predicate handlers: a scan starting with or
                        // containing one of these markers, ignoring case, goes to the payment-link
                        // handler.
                        if (readQr.toLowerCase().startsWith("eskeef") ||
                                readQr.toLowerCase().toLowerCase().contains("pay.behpardakht") ||
                                readQr.toLowerCase().toLowerCase().contains("rapsa"))

                            this.router.dispatchPaymentLink(readQr);

                        else

                        this.router.dispatchDelimited("بارکد معتبر نمی باشد");


                    }
                } else {

                    this.router.dispatchShort(readQr);

                }

            } catch (IllegalStateException ignored) {
                this.router.dispatchDelimited("بارکد معتبر نمی باشد");

            } catch (Exception exception) {
                this.router.dispatchDelimited();
            }
    }

    public ScanDispatcher withRouter(ScanRouter router) {
        this.router = router;
        return this;
    }


}
