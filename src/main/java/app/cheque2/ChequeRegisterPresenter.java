/*
 * Presenter contract for registering a cheque: submit sends the cheque's details and receivers
 * with a token, and filterByDate asks the user to pick a due date.
 */
package app.cheque2;

import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;

import quavodex.identity.Identity;

import java.util.ArrayList;

public interface ChequeRegisterPresenter {
    void submit(String dueDate,
		long amount,
		String description,
		String chequeId,
		String accountOwner,
		String accountNo,
		ChequeInquiryResponse inquiryReponse,
		ArrayList<Identity> receivers,
		String token);

    void filterByDate(String date);
}
