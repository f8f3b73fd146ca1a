package app.veltavik;

import com.gallaren.sekeh.activities.wallet.ixmevan.models.Contract;

/**
 * Actions from a Ixmevan contract item or its sheet: retry, edit, delete, dismiss.
 */
public interface IxmevanItemCallback {
    void onRetry();

    void onItemEdit(Contract contract);

    void onItemDelete(Contract contract);

    void onDismiss();
}
