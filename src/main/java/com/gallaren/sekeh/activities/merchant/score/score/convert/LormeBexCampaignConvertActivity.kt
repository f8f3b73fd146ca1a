/*
 * Screen where a merchant turns scores into a campaign, driven by a ScoreConvertPresenter that
 * calls back through the LormeBexView methods. onCreate reads the Merchant, builds the presenter
 * with that merchant's id and wires the back and list buttons. Three view methods switch the score
 * area between three exclusive states: the score layout, the empty text or the formatted score.
 * Tapping a list item opens ConvertDialog, and its result goes back to the presenter.
 */
package com.gallaren.sekeh.activities.merchant.score.score.convert

import app.binding.BindingListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.DisposableActivity
import com.gallaren.sekeh.activities.merchant.score.MerchantGrade
import com.gallaren.sekeh.activities.merchant.score.ScoreDetail
import com.gallaren.sekeh.activities.merchant.score.score.convert.dialog.ConvertDialog
import com.gallaren.sekeh.activities.merchant.score.score.list.LormeBexCampaignListActivity
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.merchant.Merchant
import com.gallaren.sekeh.model.message.BpSmartSnackBar
import com.gallaren.sekeh.utils.SekehUtils
import com.gallaren.sekeh.utils.FormatUtils
import app.databinding.AmountLayoutBinding
import app.merchant.LormeBexBinder
import app.merchant.LormeBexView
import app.merchant.ScoreConvertPresenter
import app.charity.extras.RequestParams
import app.ui.LoadingDialog

/**
 * Each view lookup uses !!, so a layout without one of the expected ids makes that call throw
 * NullPointerException.
 */
class LormeBexCampaignConvertActivity :
    DisposableActivity(), LormeBexView {
    private lateinit var presenter: LormeBexBinder
    /**
     * Built lazily on first use, so a dismissWait before any showWait creates the dialog only to
     * dismiss it.
     */
    private val waitDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_score_campagin_convert)
        // The cast throws if the "data" extra is missing or is not a Merchant, so callers must put
        // one there before starting this screen.
        val merchant: Merchant = intent.getSerializableExtra("data") as Merchant
        val customerId = merchant.merchantId.toString()
        // presenter is lateinit and is first read by the list tap handler, which can only run
        // after this assignment.
        presenter = ScoreConvertPresenter(this, customerId)
        val back: AppCompatImageButton = findViewById<AppCompatImageButton>(R.id.btnBack)!!
        back.setOnClickListener {
            finish()
        }
        val toList: AppCompatImageButton = findViewById<AppCompatImageButton>(R.id.btnList)!!
        toList.setOnClickListener {
            val intent = Intent(this, LormeBexCampaignListActivity::class.java)
            // The list screen gets the customer id as a string under the CUSTOMER_ID key name, not
            // the whole Merchant.
            intent.putExtra(RequestParams.ParamKey.CUSTOMER_ID.name, customerId)
            startActivity(intent)
        }
    }

    /**
     * The selected index is shown as the formatted score. Only txtScore stays visible, and the
     * score layout and empty text are hidden.
     */
    override fun setSelectedIndex(selectedIndex: Int) {
        val selectedTxt: AppCompatTextView = findViewById<AppCompatTextView>(R.id.txtScore)!!
        selectedTxt.text = FormatUtils.formatThousandsInt(selectedIndex)
        findViewById<ConstraintLayout>(R.id.scoreLayout)!!.visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.txtEmpty)!!.visibility =
            View.GONE
        findViewById<AppCompatTextView>(R.id.txtScore)!!.visibility =
            View.VISIBLE
    }

    override fun dismissWait() {
        waitDialog.dismiss()
    }

    /**
     * Only the empty text is visible in this state, the counterpart of setSelectedIndex and
     * clearScores.
     */
    override fun showEmptyState() {
        findViewById<ConstraintLayout>(R.id.scoreLayout)!!.visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.txtEmpty)!!.visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.txtScore)!!.visibility =
            View.GONE
    }

    /**
     * An unrecognised grade name makes valueOf throw IllegalArgumentException, and the grade views
     * are then hidden. A null grade throws IllegalArgumentException too, so the grade views are
     * hidden as well.
     */
    override fun showTextError(grade: String?) {
        // Only IllegalArgumentException is caught, so an exception from a missing view or from the
        // image resource still propagates.
        try {
            grade?.let {
                val merchantGrade: MerchantGrade = MerchantGrade.valueOf(it)
                findViewById<ImageView>(R.id.imgGrade)!!.setImageResource(merchantGrade.imageRes)
                findViewById<AppCompatTextView>(R.id.txtGrade)!!.setText(merchantGrade.caption())
                findViewById<View>(R.id.gradeDivider)!!.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imgGrade)!!.visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.txtGrade)!!.visibility = View.VISIBLE
            } ?: throw IllegalArgumentException()
        } catch (ex: IllegalArgumentException) {
            findViewById<ImageView>(R.id.imgGrade)!!.visibility =
                View.GONE
            findViewById<AppCompatTextView>(R.id.txtGrade)!!.visibility = View.GONE
            findViewById<View>(R.id.gradeDivider)!!.visibility = View.GONE
        }
    }

    override fun showScoreList(scores: List<ScoreDetail>, customerId: String, selectedIndex: Int) {
        // A tap opens the convert dialog. The dialog's result is applied through the presenter
        // together with the tapped item.
        val adapter = BindingListAdapter<ScoreDetail, AmountLayoutBinding>(
            layoutId = R.layout.item_single_row_with_image,
            onItemClick = { scoreDetail ->
                val dialog = ConvertDialog(scoreDetail, customerId, selectedIndex.toLong()) { result ->
                    presenter.applyScore(scoreDetail, result)
                }
                dialog.show(supportFragmentManager, "")
            }
        )
        // The layout manager and a new adapter are set on every call, so a second call replaces
        // the previous list and click handler.
        findViewById<RecyclerView>(R.id.recyclerScores)!!.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerScores)!!.adapter = adapter
        adapter.submitList(scores)
    }


    override fun setTitle(title: String?) {
        findViewById<TextView>(R.id.txtTitle)!!.text = title

    }


    override fun showError(exceptionModel: ExceptionModel?, runnable: Runnable?) {
        SekehUtils.showErrorDialog(this, exceptionModel, supportFragmentManager, false, runnable)
    }

    override fun showMsg(message: String?, type: SnackMessageType?) {
        BpSmartSnackBar(this).show(message, type)
    }

    override fun showMsg(messageId: Int, type: SnackMessageType?) {
        showMsg(getString(messageId), type)
    }

    override fun showDialog(title: String?, layoutId: Int, message: String?) {
        // title becomes the Intent action, message becomes its MIME type and layoutId is used as
        // the request code.
        startActivityForResult(Intent(title).setType(message), layoutId)
    }

    /**
     * The number called resultCode is passed as the request code of startActivityForResult.
     */
    override fun startActivityForResult2(className: Class<*>?, resultCode: Int, extras: Bundle?) {
        val intent = Intent(this, className)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // Extras are copied only when a Bundle is given, and a null bundle sends a bare Intent.
        startActivityForResult(intent, resultCode)
    }

    override fun showWait() {
        waitDialog.show()
    }

    /**
     * This overload takes a class and an optional Bundle. It builds an explicit Intent and
     * delegates to the platform's startActivity.
     */
    override fun startActivity(activityClass: Class<*>?, model: Bundle?) {
        val intent = Intent(this, activityClass)
        if (model != null) {
            intent.putExtras(model)
        }
        startActivity(intent)
    }

    /**
     * The score layout becomes the only visible part, and the empty text and formatted score are
     * hidden.
     */
    override fun clearScores() {
        findViewById<ConstraintLayout>(R.id.scoreLayout)!!.visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.txtEmpty)!!.visibility =
            View.GONE
        findViewById<AppCompatTextView>(R.id.txtScore)!!.visibility =
            View.GONE
    }
}
