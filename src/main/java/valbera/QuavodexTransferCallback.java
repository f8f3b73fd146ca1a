/*
 * The single action a cheque transfer screen sends to its presenter: submit a transfer with the
 * card, cheque number, national code, dynamic password, receivers and inquired cheque data.
 */
package valbera;

import java.util.ArrayList;

import quavodex.identity.Identity;

import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;

public interface QuavodexTransferCallback {
    void submitTransfer(String maskedPan, String chequeNumber,
                        String nationalCode, String dynamicPass,
                        ArrayList<Identity> identities,
                        ChequeDynamicData chequeDynamicData);
}
