/*
 * A Kotlin function object that runs when saving a fetched identity to the most-used list fails.
 * It clears the wait indicator and shows the failure message as a warning.
 */
package app.identity;

import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class MostUsedFailureAction extends Lambda implements Function1 {
    final IdentityPresenter presenter;

    MostUsedFailureAction(IdentityPresenter presenter) {
        // The arity of 1 matches the single throwable argument.
        super(1);
        this.presenter = presenter;
    }

    /**
     * The generic entry point casts its argument to Throwable and returns Unit, as the function
     * contract requires.
     */
    public Object invoke(Object throwable) {
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        presenter.getView().dismissWait();
        presenter.getView().showMsg(throwable.getMessage(), SnackMessageType.WARN);
    }
}
