/*
 * Carries the full generic type GenericResponseModel<MostUsedModel> so Gson can rebuild cached
 * favorites.
 */
package com.gallaren.sekeh.activities;

import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.reflect.TypeToken;

class MostUsedTypeToken extends TypeToken<GenericResponseModel<MostUsedModel>> {
}
