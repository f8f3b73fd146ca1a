/*
 * Checks the entered value and person type, then fetches the matching identity from the service.
 * The identity is saved to the most-used repository before success is reported to the listener.
 * Validation and fetch errors are shown as warnings. The outcome of the save is handled by
 * MostUsedSuccessAction and MostUsedFailureAction, which reach back through getView and
 * getListener. The wait indicator is shown only after validation passes, and it is dismissed on
 * fetch failure, save failure and save success.
 */
package app.identity;

import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import app.main.SuccessCallback;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

import quavodex.identity.Identity;
import quavodex.identity.MostUsedRepository;
import quavodex.identity.PersonType;

/**
 * The subscriptions in submit use raw Consumer, Single and Function1 types, which needs the
 * unchecked suppression.
 */
@SuppressWarnings("unchecked")
public final class IdentityPresenter implements IdentitySubmitter {

    private final MostUsedModel mostUsedModel;
    private final MostUsedView view;
    private final MostUsedRepository<Identity> repository;
    private final IdentityService service;
    private final SuccessCallback<Identity> listener;

    public IdentityPresenter(
            final MostUsedView view,
            final MostUsedModel mostUsedModel,
            final MostUsedRepository<Identity> repository,
            final IdentityService service,
            final SuccessCallback<Identity> listener
                            ) {
        super();
        this.view          = view;
        this.mostUsedModel = mostUsedModel;
        this.repository    = repository;
        this.service       = service;
        this.listener      = listener;
    }

    /**
     * A static accessor that MostUsedSuccessAction uses to read the listener, which may be null.
     */
    public static final SuccessCallback<Identity> getListener(IdentityPresenter presenter) {
        return presenter.listener;
    }

    @Override
    public void submit(String value, PersonType type) {
        try {
            // Both checks run before any UI change. The first failure's message is shown as a
            // warning and submission stops there.
            new NonEmptyValidator("کد ملی وارد نشده است")
                    .validate(value);

            new TrueValidator("نوع شخص را انتخاب کنید")
                    .requireTrue(type != null);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        view.showWait();

        // When the service, or the Single it returns, is null, nothing further happens and the
        // wait indicator stays shown.
        if (service != null) {
            // The earlier validation has already ruled out a null type, so getValue is reached
            // only with a type present.
            Single<Identity> identitySingle = service.fetchIdentity(value, type.getValue());
            if (identitySingle != null) {

                // the fetched identity is stored in the most-used list before success is reported
                Consumer onIdentity = identity -> {
                    // A saved result goes to MostUsedSuccessAction, which carries the fetched
                    // identity. A save error goes to MostUsedFailureAction.
                    Single mostUsedSingle = repository.saveMostUsed((Identity) identity, mostUsedModel);
                    Function1 onSaved = new MostUsedSuccessAction(this, (Identity) identity);
                    Function1 onSaveFailed = new MostUsedFailureAction(this);
                    Consumer onSavedConsumer = mostUsed -> onSaved.invoke(mostUsed);
                    mostUsedSingle.subscribe(onSavedConsumer, throwable -> onSaveFailed.invoke(throwable));
                };

                // A failed fetch never reaches the repository. It only clears waiting and shows
                // the throwable's message.
                Consumer onError = throwable -> {
                    view.dismissWait();

                    view.showMsg(
                            ((Throwable) throwable).getMessage(),
                            SnackMessageType.WARN
                    );
                };

                // Subscribing is what starts the fetch.
                identitySingle.subscribe(onIdentity, onError);
            }
        }
    }

    /**
     * Read by the action classes when they report a save outcome.
     */
    public final MostUsedModel getMostUsed() {
        return this.mostUsedModel;
    }

    public final MostUsedView getView() {
        return this.view;
    }
}
