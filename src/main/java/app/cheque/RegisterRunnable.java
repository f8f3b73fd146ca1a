/*
 * Runs the second cheque request, the receiver inquiry, once ChequeLookupCallback has the static
 * inquiry response. It reuses that response's requestId and the saved form values, and
 * RegisterCallback takes the result.
 */
package app.cheque;

import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;

import quavodex.api.ChequeService;

class RegisterRunnable implements Runnable{
    final ChequeLookupCallback lookup;
    final ChequeInquiryResponse response;

    RegisterRunnable(ChequeLookupCallback lookup, ChequeInquiryResponse response) {
        this.lookup = lookup;
        this.response = response;
    }

    @Override
    public void run() {
        // Uses the same choice as the static inquiry: the stored pan if there is one, else the
        // typed card text.
        ChequeService.withToken(lookup.securityKey)
                .inquireReceiver(lookup.chequeId,
                        response.requestId,
                        0,
                        lookup.nationalCode,
                        lookup.card != null ? lookup.card.pan : lookup.maskedPan,
                        new RegisterCallback(this));
    }
}
