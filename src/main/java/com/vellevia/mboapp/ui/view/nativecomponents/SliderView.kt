/*
 * A collapsible amount-range filter that keeps a RangeSlider and two dollar-amount fields in step
 * in both directions. setData stores the SliderUiData and calls populateViews, which works out the
 * bounds and starting thumbs, fills the fields, and attaches the slider listener and two
 * TextWatchers. setData must run before any other public member, since sliderData and
 * rangeSliderListener are lateinit. Selection and expansion state is written back into sliderData
 * by highlightTitle and handleExpandClick, and getTitle, getIsFilterSelected and the amount
 * getters read the result. Each watcher detaches itself while it rewrites its own field, and
 * moveThumbs detaches the slider listener so that moving a thumb doesn't echo back into the
 * fields.
 */
package com.vellevia.mboapp.ui.view.nativecomponents

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.slider.RangeSlider
import com.vellevia.mboapp.R
import com.vellevia.mboapp.core.extension.collapse
import com.vellevia.mboapp.core.extension.expand
import com.vellevia.mboapp.model.nativecomponent.SliderUiData
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logExceptionFirebase
import com.vellevia.mboapp.util.setETMaxValue
import com.vellevia.mboapp.util.toDips
import timber.log.Timber
import java.util.Locale

class SliderView : LinearLayout {
    /**
     * Top bound used when maxValue is null or not positive, both here and in reset.
     */
    private val DEFAULTAMOUNTMAX = 1000000f
    private val context: Context
    private lateinit var sliderData: SliderUiData
    private lateinit var rangeSlider: RangeSlider
    private lateinit var subItem: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var expandableView: ConstraintLayout
    private lateinit var arrowIcon: ImageView
    private lateinit var amountMinET: EditText
    private lateinit var amountMaxET: EditText
    private lateinit var amountErrorText: TextView
    /**
     * Assigned in populateViews. moveThumbs and reset pass this same reference to
     * removeOnChangeListener, so it must be the instance that was added.
     */
    lateinit var rangeSliderListener: RangeSlider.OnChangeListener

    constructor(newContext: Context) : super(newContext) {
        this.context = newContext
        // Because this is passed as the root, inflate attaches the layout and returns this view,
        // so initView sets its layout params on the SliderView itself.
        val view = inflate(newContext, R.layout.layout_amount_filter, this)
        initView(view)
    }

    constructor(newContext: Context, attrs: AttributeSet) : super(newContext, attrs) {
        this.context = newContext
        val view = inflate(newContext, R.layout.layout_amount_filter, this)
        initView(view)
    }

    private fun initView(view: View) {
        val llParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        llParams.setMargins(0, 0, 0, 10f.toDips().toInt())
        view.layoutParams = llParams
        subItem = view.findViewById(R.id.sub_item)
        titleView = view.findViewById(R.id.item_title)
        expandableView = view.findViewById(R.id.expandableView)
        amountMinET = view.findViewById(R.id.minET)
        amountMaxET = view.findViewById(R.id.maxET)
        rangeSlider = view.findViewById(R.id.rangeSlider)
        amountErrorText = view.findViewById(R.id.errorText)
        arrowIcon = view.findViewById(R.id.arrowIcon)
    }

    private fun populateViews() {
        try {
            // Examples: maxValue null gives 1000000, 0 or -5 gives 1000000, and 500 gives 500.
            val sliderMaxStartValue = sliderData.maxValue?.let {
                when {
                    it > 0f -> it
                    else -> DEFAULTAMOUNTMAX
                }
            } ?: DEFAULTAMOUNTMAX

            // The lower thumb starts at minSelected if it is positive, else at minValue if that is
            // positive, else at 0. For example, minSelected null and minValue 50 gives 50.
            val sliderMinStartValue = when {
                sliderData.minSelected?.let { it > 0f } == true -> sliderData.minSelected
                sliderData.minValue?.let { it > 0f } == true -> sliderData.minValue
                else -> 0f
            }
            // The upper thumb starts at a positive maxSelected, otherwise at the top bound.
            val sliderMaxSelectedValue = when {
                sliderData.maxSelected?.let { it > 0f } == true -> sliderData.maxSelected
                else -> sliderMaxStartValue
            }
            // These vars are captured by the slider listener and by both watchers; they hold the
            // current range that the min > max check compares.
            var min = sliderMinStartValue
            var max = sliderMaxSelectedValue

            subItem.visibility = if (sliderData.expanded) View.VISIBLE else View.GONE

            if (sliderData.isSelected) {
                titleView.text = sliderData.selectedTitle
                highlightTitle(true)
            } else {
                titleView.text = sliderData.title
                highlightTitle(false)
            }

            // A null maxValue takes the fallback above and a null minValue reads as 0, so the
            // listeners below are always attached.
            setETMaxValue(amountMinET, sliderMaxStartValue)
            setETMaxValue(amountMaxET, sliderMaxStartValue)

            expandableView.setOnClickListener { handleExpandClick(it) }

            // A null minValue gives a lower bound of 0.
            rangeSlider.valueFrom = sliderData.minValue ?: 0f
            rangeSlider.valueTo = sliderMaxStartValue

            // The fields get text only for values that differ from the defaults: a positive min,
            // and a max below the bound. For example, a max of 800 with a bound of 1000 shows
            // "$800.0".
            if (min != null && max != null) {
                rangeSlider.setValues(min, max)
                if (min!! > 0f) {
                    amountMinET.setText("$" + min)
                    amountMinET.setTypeface(null, Typeface.BOLD)
                }

                if (max!! > 0f && max != sliderMaxStartValue) {
                    amountMaxET.setText("$" + max)
                    amountMaxET.setTypeface(null, Typeface.BOLD)
                }
            }

            rangeSlider.setValues(min, max)
            // Only the dragged thumb, found by activeThumbIndex, updates its field. Setting the
            // field's text fires that field's TextWatcher, and that watcher is what copies a
            // dragged value into min or max.
            rangeSliderListener = RangeSlider.OnChangeListener { slider, value, fromUser ->
                val values = rangeSlider.values

                if (slider.activeThumbIndex == 0) {
                    if (values[0] > rangeSlider.valueFrom) {
                        highlightTitle(true)
                        // Two decimals, so 250.5 shows as "$250.50".
                        amountMinET.setText(String.format(Locale.US, "$%.2f", values[0]))
                        amountMinET.setTypeface(null, Typeface.BOLD)
                    } else {
                        // The title stays highlighted while the other thumb is still off its
                        // bound.
                        highlightTitle(values[1] < rangeSlider.valueTo)
                        // Set directly here because the empty text below is ignored by the watcher
                        // and so never updates min.
                        min = rangeSlider.valueFrom
                        amountMinET.setText("")
                        amountMinET.setHint(context.getString(R.string.min))
                        amountMinET.setTypeface(null, Typeface.NORMAL)
                    }
                }

                if (slider.activeThumbIndex == 1) {
                    if (values[1] < rangeSlider.valueTo) {
                        highlightTitle(true)
                        amountMaxET.setText(String.format(Locale.US, "$%.2f", values[1]))
                        when {
                            amountMaxET.text.toString().length > 0 -> {
                                amountMaxET.setTypeface(null, Typeface.BOLD)
                            }
                            else -> {
                                amountMaxET.setTypeface(null, Typeface.NORMAL)
                            }
                        }
                    } else {
                        highlightTitle(values[0] > rangeSlider.valueFrom)
                        max = rangeSlider.valueTo
                        amountMaxET.setText("")
                        amountMaxET.setHint(context.getString(R.string.max))
                        amountMaxET.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }
            rangeSlider.addOnChangeListener(rangeSliderListener)

            amountMinET.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty text is skipped, so the setText("") calls made elsewhere don't run
                    // this logic again.
                    if (s!!.isNotEmpty()) {
                        // Detached because the setText calls below would otherwise call back into
                        // this watcher.
                        amountMinET.removeTextChangedListener(this)
                        var amount = s.toString().replace("$", "")
                        // A lone decimal point is no amount yet.
                        if (amount == ".") {
                            amount = ""
                        }

                        // An empty or non-positive entry clears the field and resets min to the
                        // lower bound.
                        if (amount.isNotEmpty() && amount.toFloat() > 0f) {
                            highlightTitle(true)
                            min = amount.toFloat()
                            // For example, with max 500, typing 600 shows the error on the max
                            // field. The typed min keeps its text and the thumbs don't move.
                            if (min!! > max!!) {
                                amountErrorText.visibility = View.VISIBLE
                                amountMaxET.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.primary_light_fill_error_outline
                                )
                            } else {
                                hideAmountError()
                                amountMinET.setText(setTextWithDollarSign(s))
                                amountMinET.setTypeface(null, Typeface.BOLD)
                                moveThumbs(min!!, max!!)
                            }
                        } else {
                            highlightTitle(false)
                            min = rangeSlider.valueFrom
                            hideAmountError()
                            amountMinET.setText("")
                            amountMinET.setHint(context.getString(R.string.min))
                            amountMinET.setTypeface(null, Typeface.NORMAL)
                        }
                        amountMinET.addTextChangedListener(this)
                        // Rewriting the text resets the cursor, so it is put back at the end for
                        // further typing.
                        amountMinET.setSelection(amountMinET.text.length)
                    }
                }
            })

            amountMaxET.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s!!.isNotEmpty()) {
                        amountMaxET.removeTextChangedListener(this)
                        var amount = s.toString().replace("$", "")
                        // A lone decimal point is no amount yet.
                        if (amount == ".") {
                            amount = ""
                        }

                        // A positive entry becomes the new max. The min > max check then decides
                        // between showing the error and moving the thumbs.
                        if (amount.isNotEmpty() && amount.toFloat() > 0f) {
                            highlightTitle(true)
                            max = amount.toFloat()
                            if (min!! > max!!) {
                                amountErrorText.visibility = View.VISIBLE
                                amountMaxET.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.primary_light_fill_error_outline
                                )
                                // On error, the max field still gets its "$" prefix, but it isn't
                                // bolded and the thumbs stay put.
                                amountMaxET.setText(setTextWithDollarSign(s))
                            } else {
                                hideAmountError()
                                // A max at or above the top bound is not echoed or applied to the
                                // thumbs. For example, with a bound of 1000, typing 1500 leaves
                                // "1500" as typed while max still becomes 1500.
                                if (max!! < sliderMaxStartValue) {
                                    amountMaxET.setText(setTextWithDollarSign(s))
                                    amountMaxET.setTypeface(null, Typeface.BOLD)
                                    moveThumbs(min!!, max!!)
                                }
                            }
                        } else {
                            highlightTitle(false)
                            // A cleared or zero maximum snaps the top thumb back to the start
                            // value, which no minimum exceeds, so a range error ends.
                            max = sliderMaxStartValue
                            hideAmountError()
                            amountMaxET.setText("")
                            amountMaxET.setHint(context.getString(R.string.max))
                            amountMaxET.setTypeface(null, Typeface.NORMAL)
                            moveThumbs(min!!, sliderMaxStartValue)
                        }
                        amountMaxET.addTextChangedListener(this)
                        amountMaxET.setSelection(amountMaxET.text.length)
                    }
                }
            })
        } catch (e: Exception) {
            Timber.i("Unable to load amount view - $e")
            logExceptionFirebase("Unable to load amount view - $e")
        }
    }

    /**
     * Toggles the stored expanded flag, animates subItem and swaps the arrow. The analytics event
     * is logged only on expand.
     */
    fun handleExpandClick(view: View) {
        sliderData.expanded = !sliderData.expanded
        if (sliderData.expanded) {
            logEvent("native_filter_click", bundleOf("value" to sliderData.title))
            expand(subItem)
            arrowIcon.setImageResource(R.drawable.up_arrow_icon)
        } else {
            collapse(subItem)
            arrowIcon.setImageResource(R.drawable.arrow_icon)
        }
    }

    /**
     * Adds the "$" prefix only when it is missing. For example, "25" becomes "$25" and "$25" is
     * returned as is.
     */
    fun setTextWithDollarSign(s: Editable) : String {
        return when {
            s.startsWith("$") -> {
                s.toString()
            }
            else -> {
                "$$s"
            }
        }
    }

    /**
     * Writes the selection into sliderData so that getTitle and getIsFilterSelected report it.
     * Selecting copies title into selectedTitle through !!, so a null title throws here.
     */
    private fun highlightTitle(selected: Boolean) {
        if (selected) {
            sliderData.selectedTitle = sliderData.title!!
            sliderData.isSelected = true
            titleView.setTypeface(null, Typeface.BOLD)
        } else {
            sliderData.selectedTitle = ""
            sliderData.isSelected = false
            titleView.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Moves the thumbs with the slider listener detached, so it doesn't write its formatted value
     * back into the field being typed in. A value below the lower bound leaves its thumb at the
     * bound.
     */
    private fun moveThumbs(low: Float, high: Float) {
        rangeSlider.removeOnChangeListener(rangeSliderListener)
        rangeSlider.setValues(low.coerceAtLeast(rangeSlider.valueFrom), high.coerceAtLeast(rangeSlider.valueFrom))
        rangeSlider.addOnChangeListener(rangeSliderListener)
    }

    /** Hides the min > max error and the max field's error outline. */
    private fun hideAmountError() {
        amountErrorText.visibility = View.GONE
        amountMaxET.background = ContextCompat.getDrawable(context, R.drawable.primary_light_fill_rectangle)
    }

    /**
     * Returns selectedTitle only while the filter is selected, and an empty string otherwise.
     */
    fun getTitle(): String {
        var title = ""
        if (sliderData.isSelected) {
            title = sliderData.selectedTitle!!
        }

        return title
    }

    fun getIsFilterSelected(): Boolean {
        return sliderData.isSelected
    }

    val minSelectedAmount: Float
        get() {
            // An empty field gives 0, and "$25.50" gives 25.5 once every "$" is stripped.
            var min = 0f
            if (amountMinET.text.toString().isNotEmpty()) {
                min = amountMinET.text.toString().replace("$", "").toFloat()
            }
            return min
        }

    val maxSelectedAmount: Float
        get() {
            var max = 0f
            // While the min > max error is shown, the slider's top bound is reported instead of
            // the typed maximum.
            if (amountErrorText.visibility == View.VISIBLE) {
                max = rangeSlider.valueTo
            } else if (amountMaxET.text.toString().isNotEmpty()) {
                max = amountMaxET.text.toString().replace("$", "").toFloat()
            }
            return max
        }

    /**
     * Storing the data first is required, since populateViews reads sliderData throughout.
     */
    fun setData(data: SliderUiData) {
        sliderData = data
        populateViews()
    }

    /**
     * Returns the slider to its bounds rather than to the stored selections. The lower thumb uses
     * minValue only if it is positive (minSelected is ignored), and the upper thumb uses the top
     * bound.
     */
    fun reset() {
        sliderData.isSelected = false

        val sliderMinStartValue = when {
            sliderData.minValue?.let { it > 0f } == true -> sliderData.minValue
            else -> 0f
        }
        val sliderMaxStartValue = sliderData.maxValue?.let {
            when {
                it > 0f -> it
                else -> DEFAULTAMOUNTMAX
            }
        } ?: DEFAULTAMOUNTMAX

        // Detached so that moving the thumbs doesn't write formatted amounts into the fields that
        // are cleared just below.
        rangeSlider.removeOnChangeListener(rangeSliderListener)
        rangeSlider.setValues(
            sliderMinStartValue,
            sliderMaxStartValue
        )
        rangeSlider.addOnChangeListener(rangeSliderListener)

        // Clearing the text triggers the watchers with empty text, which they skip, so the hint
        // and normal style are applied here.
        amountMinET.setText("")
        amountMinET.setHint(context.getString(R.string.min))
        amountMinET.setTypeface(null, Typeface.NORMAL)

        amountMaxET.setText("")
        amountMaxET.setHint(context.getString(R.string.max))
        amountMaxET.setTypeface(null, Typeface.NORMAL)
        hideAmountError()

        highlightTitle(false)
    }
}
