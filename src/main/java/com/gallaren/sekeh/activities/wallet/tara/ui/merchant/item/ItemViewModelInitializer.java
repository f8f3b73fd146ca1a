/*
 * Supplies the RecyclerAdapter for the merchant item list as a Kotlin lazy initializer; the shared
 * INSTANCE goes to LazyKt.lazy, which calls invoke once and caches the adapter.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.merchant.item;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import json.RecyclerAdapter;

import app.model.tara.OnlineMerchant;

final class ItemViewModelInitializer extends Lambda<RecyclerAdapter> implements Function0<RecyclerAdapter> {
   public static final ItemViewModelInitializer INSTANCE = new ItemViewModelInitializer();

   // Item clicks are ignored.
   private static final void onItemClicked(OnlineMerchant item) {
   }

   ItemViewModelInitializer() {
      super(0);
   }

   @Override
   public final RecyclerAdapter invoke() {
      return new RecyclerAdapter(item -> onItemClicked(item));
   }
}
