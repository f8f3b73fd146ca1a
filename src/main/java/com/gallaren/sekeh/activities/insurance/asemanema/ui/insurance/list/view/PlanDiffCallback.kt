/*
 * Lets the plan list adapter diff plans. Two plans count as the same row when their planId
 * matches, and as unchanged when equals holds, so a changed field rebinds that row in place.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.list.view

import androidx.recyclerview.widget.DiffUtil
import app.insurance3.InsurancePlan as Plan

class PlanDiffCallback : DiffUtil.ItemCallback<Plan>() {
    override fun areItemsTheSame(oldItem: Plan, newItem: Plan): Boolean {
        return oldItem.planId == newItem.planId
    }

    override fun areContentsTheSame(oldItem: Plan, newItem: Plan): Boolean {
        return oldItem == newItem
    }

}
