/*
 * Shows a fine inquiry's date and amount in a bottom sheet and forwards taps on its two labels to
 * callbacks supplied by the caller. newInstance puts the date and amount in the arguments bundle,
 * where the lazy properties read them, and sets the callbacks as fields. onCreateView then
 * inflates the layout, binds the two texts and wires the click listeners.
 */
package app.fine.inquiry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.charity.extras.RequestParams
import app.databinding.SummaryBinding
import com.gallaren.eskeef.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FineInquiryResultDialog : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on first access and then kept, so it is null when no arguments were
     * set or the key is missing; amount below works the same way.
     */
    val date: String? by lazy { arguments?.getString(RequestParams.ParamKey.DATE.name) }

    val amount: String? by lazy { arguments?.getString(RequestParams.ParamKey.AMOUNT.name) }

    lateinit var binding: SummaryBinding

    private var onNewInquiryClicked: (() -> Unit)? = null

    private var onViewHistoryClicked: (() -> Unit)? = null

    override fun getTheme() = R.style.Bottom_Sheet_Style


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<SummaryBinding>(
            layoutInflater,
            R.layout.dialog_fine_inquiry_result,
            container,
            false
        ).apply {
            // The second text holds the date and the first holds the amount, while the click
            // listeners below wire the second label to a new inquiry and the first to history.
            setSecondText(date)
            // Qualified so that inside apply it reads the dialog's property rather than any member
            // of the binding receiver with the same name.
            setFirstText(this@FineInquiryResultDialog.amount)
            secondLabel.setOnClickListener {
                // A dialog the framework re-creates without newInstance keeps its arguments but
                // has null callbacks, so in that case the tap does nothing.
                this@FineInquiryResultDialog.onNewInquiryClicked(it)
            }
            firstLabel.setOnClickListener {
                this@FineInquiryResultDialog.onViewHistoryClicked(it)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            date: String,
            amount: String,
            onViewHistoryClicked: () -> Unit,
            onNewInquiryClicked: () -> Unit
        ): FineInquiryResultDialog {
            return FineInquiryResultDialog().apply {
                arguments = Bundle().apply {
                    putString(RequestParams.ParamKey.DATE.name, date)
                    putString(RequestParams.ParamKey.AMOUNT.name, amount)
                }
                // Callbacks are kept on this instance only
                this.onNewInquiryClicked = onNewInquiryClicked
                this.onViewHistoryClicked = onViewHistoryClicked
            }
        }
    }

    private fun onNewInquiryClicked(view: View) {
        onNewInquiryClicked?.invoke()
    }

    private fun onViewHistoryClicked(view: View) {
        onViewHistoryClicked?.invoke()
    }
}
