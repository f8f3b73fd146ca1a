/*
 * Receives the stored most-used entries and keeps those of type QUAVODEX_IDENTITY. It turns each
 * kept entry's JSON value into an Identity with Gson and pushes the results one by one into the
 * Observable emitter; a failure is passed on as an error with the first message.
 */
package quavodex.identity;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback3.ApiCallback;

import kotlin.collections.CollectionsKt;

public final class LoadCallback implements ApiCallback<List<? extends MostUsedModel>> {
    final ObservableEmitter<Identity> emitter;

    LoadCallback(ObservableEmitter<Identity> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(List<? extends MostUsedModel> list) {
        Intrinsics.checkNotNullParameter(list, "mostUsed");
        ArrayList<MostUsedModel> identityEntries = new ArrayList<>();
        // Only QUAVODEX_IDENTITY entries are kept. Entries of other types are skipped.
        for (MostUsedModel next : list) {
            if (next.getType().equals(MostUsedType.QUAVODEX_IDENTITY)) {
                identityEntries.add(next);
            }
        }
        // collectionSizeOrDefault gives the filtered list's size here. With five entries of which
        // two are identities, the list is sized for two and two items are emitted.
        ArrayList<Identity> identities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(identityEntries, 10));
        for (MostUsedModel mostUsedModel : identityEntries) {
            // Gson fills the fields straight from JSON without running Identity's constructor, so
            // its non-null type check does not apply to loaded items.
            identities.add(new Gson().fromJson(mostUsedModel.value, Identity.class));
        }
        Emitter<Identity> output = this.emitter;
        Iterator<Identity> it = identities.iterator();
        while (it.hasNext()) {
            output.onNext(it.next());
        }
    }

    @Override
    public void onFailed(ExceptionModel exceptionModel, Object... args) {
        Intrinsics.checkNotNullParameter(exceptionModel, "exception");
        Intrinsics.checkNotNullParameter(args, "args");
        this.emitter.onError(new Throwable(exceptionModel.messages.get(0)));
    }

    @Override
    public void onStart() {
    }
}
