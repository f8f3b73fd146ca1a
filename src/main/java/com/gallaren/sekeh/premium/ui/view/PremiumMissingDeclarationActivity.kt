/*
 * Lets the user pick a reason and enter a description, then confirms. Tapping the reason text
 * opens a bottom-sheet picker filled from the reason classes, and the choice is written back into
 * that text view. Submit validates both fields before a timed progress, success and close
 * sequence.
 */
package com.gallaren.sekeh.premium.ui.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.gallaren.eskeef.R
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog
import listener.ItemClickListener as RecyclerItemClickListener
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.generals.SimpleData
import app.databinding.EditInputBinding
import app.validation.NonEmptyValidator
import app.validation.ValidationException

class PremiumMissingDeclarationActivity : PremiumActivity<EditInputBinding>() {

    /**
     * Holds the picker's choices and is rebuilt each time the picker opens.
     */
    private val reasons = ArrayList<SimpleData<String>>()

    override fun getLayoutRes(): Int {
        return R.layout.activity_premium_missing_declaration
    }

    /**
     * The title comes from the launching intent's "title" extra and is null when that extra is
     * absent.
     */
    override fun getScreenTitle(): String? {
        return intent.getStringExtra("title")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(toolbarViewModel)
        findViewById<AppCompatTextView>(R.id.reasonText)!!.setOnClickListener {
            showReasonPicker()
        }

        findViewById<RelativeLayout>(R.id.submitButton)!!.setOnClickListener {
            try {
                // The reason is checked before the description, so when both are empty only the
                // reason message appears.
                NonEmptyValidator("علت مفقودی را انتخاب کنید").validate(
                    findViewById<AppCompatTextView>(R.id.reasonText)!!.text.toString()
                )
                NonEmptyValidator("توضیحات وارد نشده است").validate(
                    findViewById<AppCompatEditText>(R.id.descriptionInput)!!.text.toString()
                )
            } catch (exception: ValidationException) {
                // Any validation failure shows its message as a warning and returns before the
                // progress sequence starts.
                snackBar.show(exception.message, SnackMessageType.WARN)
                return@setOnClickListener
            }

            // Show success after a delay, then close the screen after another delay
            progressDialog.show()
            // Counting from the tap, the dialog closes and success shows at about 2000 ms, and the
            // screen finishes at about 4000 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                progressDialog.dismiss()
                snackBar.show(getString(R.string.label_success), SnackMessageType.SUCCESS)
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 2000)
            }, 2000)
        }

    }


    private fun showReasonPicker() {
        // Clearing first keeps the list at four entries however often the picker opens.
        reasons.clear()
        // Created but not added to the list
        StolenReasonOne()
        reasons.add(StolenReasonTwo())
        reasons.add(FireReason())
        reasons.add(DamagedReason())
        reasons.add(LostReason())

        ListPickerBottomSheetDialog<SimpleData<String>>()
            .setItems(reasons)
            .setListener(object : RecyclerItemClickListener<SimpleData<String>> {
                override fun onItemClick(t: SimpleData<String>) {
                    // The chosen label becomes the reason text that the submit check reads.
                    findViewById<AppCompatTextView>(R.id.reasonText)!!.text = t.data
                }

            })
            .show(supportFragmentManager, "")
    }
}
