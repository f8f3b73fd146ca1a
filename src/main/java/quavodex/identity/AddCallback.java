/*
 * Adapts a save callback to an RxJava Single: a successful response list goes to the emitter as
 * is, and a failure becomes an error whose message is the first entry of the exception's messages.
 */
package quavodex.identity;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

import java.util.List;

import app.callback3.ApiCallback;

public final class AddCallback implements ApiCallback<List<? extends MostUsedModel>> {
    final SingleEmitter<List<MostUsedModel>> emitter;

    AddCallback(SingleEmitter<List<MostUsedModel>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(List<? extends MostUsedModel> list) {
        Intrinsics.checkNotNullParameter(list, "response");
        // The cast only changes the static element type; the same list object reaches the
        // subscriber.
        this.emitter.onSuccess((List<MostUsedModel>) list);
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
