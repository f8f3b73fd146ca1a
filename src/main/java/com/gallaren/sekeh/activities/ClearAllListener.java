/*
 * Confirms the inbox's clear-all: calls messageDao().deleteAll(), detaches the list adapter, shows
 * the empty layout, hides the trash button and dismisses the inbox's deleteDialog.
 */
package com.gallaren.sekeh.activities;

import android.view.View;

import app.dao.AppDatabaseHolder;

class ClearAllListener implements View.OnClickListener {
    final ActivityInbox inbox;

    ClearAllListener(ActivityInbox inbox) {
        this.inbox = inbox;
    }

    @Override
    public void onClick(View v) {
        AppDatabaseHolder.getDatabase().messageDao().deleteAll();
        inbox.recyclerView.setAdapter(null);
        inbox.noMessageLayout.setVisibility(View.VISIBLE);
        inbox.recyclerView.setVisibility(View.GONE);
        inbox.buttonTrash.setVisibility(View.GONE);
        // onTrashClicked assigns deleteDialog before showing it, so this closes the confirmation
        // dialog the user just answered.
        inbox.deleteDialog.dismiss();
    }
}
