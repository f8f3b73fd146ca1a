package app.ixmevan;

import com.gallaren.sekeh.activities.wallet.ixmevan.models.Bank;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.CreateContractParams;

/**
 * Ixmevan actions: start a contract with a bank, then confirm it from the returned URL.
 */
public interface IxmevanActions {
	void pay(Bank bank, CreateContractParams params);
	/**
	 * onSuccess may be null; it runs only after the server confirms.
	 */
	void verifyPayment(String url, Runnable onSuccess);
}
