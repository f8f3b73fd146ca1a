/*
 * Bridges the app's callback-based most-used store to RxJava. saveMostUsed builds the stored entry
 * at once but sends it only when the returned Single is subscribed, and AddCallback completes that
 * Single. get returns an Observable whose every subscription records its emitter in the identities
 * field and loads all entries through LoadCallback.
 */
package quavodex.identity;

import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

import app.callback3.ApiCallback;
/**
 * Keeps Identity values in app.mostused.MostUsedRepository as QUAVODEX_IDENTITY entries whose
 * value is the identity as Gson JSON.
 */
public final class MostUsedRepositoryImpl implements MostUsedRepository<Identity> {
    /**
     * Each subscription to get sets this field, so it refers to the latest subscriber's emitter;
     * it is null until get is first subscribed.
     */
    public ObservableEmitter<Identity> identities;
    private final app.mostused.MostUsedRepository mostUsedRepository;

    public MostUsedRepositoryImpl(app.mostused.MostUsedRepository favoriteTask) {
        Intrinsics.checkNotNullParameter(favoriteTask, "favoriteTask");
        this.mostUsedRepository = favoriteTask;
    }

    private static final void subscribeSave(MostUsedRepositoryImpl repository, ObjectRef favoriteToAdd, MostUsedModel existingMostUsed, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(favoriteToAdd, "$favoriteToAdd");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The flag tells the store whether this is an update: it is true exactly when an existing
        // entry was passed in.
        repository.mostUsedRepository.saveMostUsed((MostUsedModel) favoriteToAdd.element, existingMostUsed != null, (ApiCallback) new AddCallback(emitter));
    }

    public final void setIdentities(ObservableEmitter<Identity> identities) {
        Intrinsics.checkNotNullParameter(identities, "<set-?>");
        this.identities = identities;
    }

    @Override
    public Single<List<MostUsedModel>> saveMostUsed(Identity mostUsedToAdd, MostUsedModel existingMostUsed) {
        Intrinsics.checkNotNullParameter(mostUsedToAdd, "mostUsedToAdd");
        ObjectRef favoriteToAdd = new ObjectRef();
        // The entry title is the national code, and the value is the whole Identity as JSON, which
        // LoadCallback reads back.
        favoriteToAdd.element = new MostUsedModel.Builder().setTitle(mostUsedToAdd.getNationalCode()).setType(MostUsedType.QUAVODEX_IDENTITY).setValue(new Gson().toJson(mostUsedToAdd)).build();
        if (existingMostUsed != null) {
            ((MostUsedModel) favoriteToAdd.element).id = existingMostUsed.id;
        }
        // The model is built once per saveMostUsed call and reused by every subscription.
        Single<List<MostUsedModel>> single = Single.create(emitter -> subscribeSave(this, favoriteToAdd, existingMostUsed, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create { emitter: Single…            });\n        }");
        return single;
    }

    private static final void subscribeGet(MostUsedRepositoryImpl repository, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        repository.setIdentities(emitter);
        repository.mostUsedRepository.getMostUsed((ApiCallback) new LoadCallback(emitter));
    }

    @Override
    public Observable<Identity> get() {
        Observable<Identity> observable = Observable.create(emitter -> subscribeGet(this, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter: Observ…\n            })\n        }");
        return observable;
    }
}
