/*
 * Store contract: saveMostUsed saves an item, optionally against an existing entry, and get
 * streams the stored items.
 */
package quavodex.identity;

import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface MostUsedRepository<T> {

    Single<List<MostUsedModel>> saveMostUsed(T mostUsedToAdd, MostUsedModel existingMostUsed);

    Observable<T> get();

}
