/*
 * A Kotlin function object that runs after a fetched identity is saved to the most-used list. It
 * clears waiting, passes the identity captured when it was created to the presenter's listener,
 * and then closes the view.
 */
package app.identity;

import app.main.SuccessCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import quavodex.identity.Identity;

import java.util.List;

import kotlin.Unit;

final class MostUsedSuccessAction extends Lambda implements Function1 {
    final IdentityPresenter presenter;
    final Identity identity;

    MostUsedSuccessAction(IdentityPresenter presenter, Identity identity) {
        super(1);
        this.presenter = presenter;
        this.identity = identity;
    }

    /**
     * The saved list is received but not used.
     */
    public final void handleMostUsed(List mostUsed) {
        presenter.getView().dismissWait();
        SuccessCallback listener = IdentityPresenter.getListener(presenter);
        // The listener is optional. The view is closed whether or not a listener is set.
        if (listener != null) {
            listener.onSuccess(identity);
        }
        presenter.getView().dismiss();
    }

    /**
     * Casts the result to List, then returns Unit for the function contract.
     */
    public Object invoke(Object mostUsed) {
        handleMostUsed((List) mostUsed);
        return Unit.INSTANCE;
    }
}
