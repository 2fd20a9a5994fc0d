/*
 * A date-range filter row that shows a start and end date and a title, with a section that can be
 * expanded and collapsed. Both constructors inflate layout_date_filter into the view and bind its
 * children. setData then supplies a CalendarUiData, which populateViews shows and wires to click
 * handlers that open Material date pickers. The chosen dates live in startDateMillis and
 * endDateMillis, where 0 means unset. Picking a date marks the filter selected, and reset brings
 * back the dates the data came with.
 */
package com.vellevia.mboapp.ui.view.nativecomponents

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.vellevia.mboapp.R
import com.vellevia.mboapp.core.extension.collapse
import com.vellevia.mboapp.core.extension.expand
import com.vellevia.mboapp.model.nativecomponent.CalendarUiData
import com.vellevia.mboapp.util.DateUtilKt.convertMillisecondsToYYYYMMDD
import com.vellevia.mboapp.util.DateUtilKt.convertYYYYMMDDToMilliSeconds
import com.vellevia.mboapp.util.toDips
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes the passed CalendarUiData directly: selection, selected title and expanded
 * state are stored on that object, not copied.
 */
class CalendarView : LinearLayout {
    /**
     * The pickers need this to be an AppCompatActivity for its supportFragmentManager; any other
     * context makes date clicks do nothing.
     */
    private val hostContext: Context
    private lateinit var titleView: TextView
    private lateinit var subItem: LinearLayout
    private lateinit var startDateView: ConstraintLayout
    private lateinit var endDateView: ConstraintLayout
    private lateinit var startDayTV: TextView
    private lateinit var startMonthTV: TextView
    private lateinit var startYearTV: TextView
    private lateinit var endDayTV: TextView
    private lateinit var endMonthTV: TextView
    private lateinit var endYearTV: TextView
    private lateinit var arrowIcon: ImageView
    private lateinit var calendarData: CalendarUiData
    private lateinit var expandableView: ConstraintLayout
    /**
     * Holds the millisecond value from the picker or from convertYYYYMMDDToMilliSeconds; 0 stands
     * for "no date", so a real date at exactly epoch 0 would read as unset.
     */
    private var startDateMillis = 0L
    private var endDateMillis = 0L

    /**
     * calendarData is lateinit, so this and title throw UninitializedPropertyAccessException
     * before setData is called.
     */
    fun getIsFilterSelected(): Boolean = calendarData.isSelected

    /**
     * Returns an empty string when no start date is set; otherwise it returns
     * convertMillisecondsToYYYYMMDD of the stored value.
     */
    val startDate: String
        get() = if (startDateMillis > 0) convertMillisecondsToYYYYMMDD(startDateMillis) else ""

    val endDate: String
        get() = if (endDateMillis > 0) convertMillisecondsToYYYYMMDD(endDateMillis) else ""

    val title: String
        get() = if (calendarData.isSelected) calendarData.selectedTitle else ""

    constructor(newContext: Context) : super(newContext) {
        hostContext = newContext
        val view = inflate(newContext, R.layout.layout_date_filter, this)
        initView(view)
    }

    constructor(newContext: Context, attrs: AttributeSet?) : super(newContext, attrs) {
        hostContext = newContext
        val view = inflate(newContext, R.layout.layout_date_filter, this)
        initView(view)
    }

    /**
     * inflate with a non-null root returns that root, so view is this CalendarView itself; the
     * bottom margin of 10f is passed through toDips and set on this view's own layout params.
     */
    private fun initView(view: View) {
        val margins = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        margins.setMargins(0, 0, 0, 10f.toDips().toInt())
        view.layoutParams = margins
        startDateView = view.findViewById(R.id.startDateLayout)
        endDateView = view.findViewById(R.id.endDateLayout)
        subItem = view.findViewById(R.id.sub_item)
        titleView = view.findViewById(R.id.item_title)
        expandableView = view.findViewById(R.id.expandableView)
        startDayTV = view.findViewById(R.id.startDay)
        startMonthTV = view.findViewById(R.id.startMonth)
        startYearTV = view.findViewById(R.id.startYear)
        endDayTV = view.findViewById(R.id.endDay)
        endMonthTV = view.findViewById(R.id.endMonth)
        endYearTV = view.findViewById(R.id.endYear)
        arrowIcon = view.findViewById(R.id.arrowIcon)
    }

    // dateType 0 opens the start date picker, 1 the end date picker.
    private fun onDatePickerClick(dateType: Int, filter: CalendarUiData) {
        // If the context is not an AppCompatActivity, neither picker opens and nothing changes.
        val activity = hostContext
        if (activity is AppCompatActivity) {
            when (dateType) {
                0 -> {
                    // Opens on today (UTC) when no start date exists; otherwise it opens on the
                    // current start.
                    val selectedDate =
                        if (startDateMillis == 0L) MaterialDatePicker.todayInUtcMilliseconds() else startDateMillis
                    val datePicker =
                        MaterialDatePicker.Builder.datePicker()
                                .setTitleText(activity.getString(R.string.select_start_date))
                                .setTheme(R.style.Widget_AppTheme_MaterialDatePicker)
                                .setCalendarConstraints(
                                    calendarConstraints(
                                        0,
                                        filter.startYear,
                                        filter.endYear
                                    )
                                )
                                .setSelection(selectedDate)
                                .build()
                    // Marks the filter selected before storing the date, so title and isSelected
                    // are set by the time the fields update.
                    datePicker.addOnPositiveButtonClickListener { milli: Long ->
                        highlightTitle(true)
                        onStartDateSelect(milli)
                    }
                    datePicker.show(activity.supportFragmentManager, "datePicker")
                }
                1 -> {
                    // Opens one day (86,400,000 ms) after the start when no end is set, e.g. start
                    // 1,700,000,000,000 gives 1,700,086,400,000. onEndDateClick only reaches this
                    // branch when startDateMillis is non-zero.
                    val selectedDate: Long =
                        if (endDateMillis == 0L) startDateMillis + (24 * 60 * 60 * 1000) else endDateMillis
                    val datePicker =
                        MaterialDatePicker.Builder.datePicker()
                                .setTitleText(activity.getString(R.string.select_end_date))
                                .setTheme(R.style.Widget_AppTheme_MaterialDatePicker)
                                .setCalendarConstraints(
                                    calendarConstraints(
                                        1,
                                        filter.startYear,
                                        filter.endYear
                                    )
                                )
                                .setSelection(selectedDate)
                                .build()
                    datePicker.show(activity.supportFragmentManager, "datePicker")
                    // Only a confirmed selection updates the end date; dismissing the picker
                    // leaves both fields and the title untouched.
                    datePicker.addOnPositiveButtonClickListener { milli: Long ->
                        highlightTitle(true)
                        onEndDateSelect(milli)
                    }
                }
            }
        }
    }

    /**
     * Builds the selectable range for a picker from the filter's startYear and endYear strings. A
     * null or empty string adds no bound on that side.
     */
    private fun calendarConstraints(
        dateType: Int,
        startYear: String?,
        endYear: String?
    ): CalendarConstraints {
        val builder = CalendarConstraints.Builder()
        val dateValidators = ArrayList<DateValidator>()
        when (dateType) {
            0 -> {
                val min: Long
                val max: Long
                if (startYear != null && startYear.isNotEmpty()) {
                    min = convertYYYYMMDDToMilliSeconds(startYear)
                    // DateValidatorPointForward accepts days on or after min.
                    dateValidators.add(DateValidatorPointForward.from(min))
                }
                if (endYear != null && endYear.isNotEmpty()) {
                    max = convertYYYYMMDDToMilliSeconds(endYear)
                    // DateValidatorPointBackward accepts days on or before max.
                    dateValidators.add(DateValidatorPointBackward.before(max))
                }
                // allOf accepts a day only if every validator in the list accepts it; with an
                // empty list, every day is selectable.
                val compositeValidator = CompositeDateValidator.allOf(dateValidators)
                builder.setValidator(compositeValidator)
            }
            else -> {
                // The end date must be at least one day after the start date.
                val min = startDateMillis + (24 * 60 * 60 * 1000)
                val max: Long
                // The end picker always gets a lower bound, but it gets an upper bound only from
                // endYear; the filter's startYear is not used here.
                dateValidators.add(DateValidatorPointForward.from(min))
                if (endYear != null && endYear.isNotEmpty()) {
                    max = convertYYYYMMDDToMilliSeconds(endYear)
                    dateValidators.add(DateValidatorPointBackward.before(max))
                }
                val compositeValidator = CompositeDateValidator.allOf(dateValidators)
                builder.setValidator(compositeValidator)
            }
        }
        return builder.build()
    }

    /**
     * Stores the new start and shows it as day, short month and year. If an end date exists and is
     * now earlier than the start, the end is cleared. A start equal to the end keeps the end.
     */
    private fun onStartDateSelect(selectedDate: Long) {
        startDateView.background =
            ContextCompat.getDrawable(hostContext, R.drawable.bottom_line_selected)
        startDateMillis = selectedDate
        if (endDateMillis != 0L && startDateMillis > endDateMillis) {
            // Passing 0 resets the end to its placeholders and marks it unset.
            onEndDateSelect(0L)
        }
        // Formats in UTC so the shown day matches the UTC-midnight value the picker returns. In a
        // local zone west of UTC it would show the previous day.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = Date(selectedDate)
        // "MMM" with Locale.US always gives English abbreviations such as "Jan", whatever the
        // device language.
        val month = SimpleDateFormat("MMM", Locale.US)
        startDayTV.text = calendar[Calendar.DAY_OF_MONTH].toString()
        startMonthTV.text = month.format(calendar.time)
        startYearTV.text = calendar[Calendar.YEAR].toString()
    }

    /**
     * Stores the end date and shows it, or shows the day, month and year placeholder strings when
     * given 0. The selected-underline background is set in both cases.
     */
    private fun onEndDateSelect(selectedDate: Long) {
        endDateView.background =
            ContextCompat.getDrawable(hostContext, R.drawable.bottom_line_selected)
        endDateMillis = selectedDate
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = Date(selectedDate)
        val month = SimpleDateFormat("MMM", Locale.US)
        if (endDateMillis == 0L) {
            endDayTV.text = hostContext.getString(R.string.day)
            endMonthTV.text = hostContext.getString(R.string.month)
            endYearTV.text = hostContext.getString(R.string.year)
        } else {
            endDayTV.text = calendar[Calendar.DAY_OF_MONTH].toString()
            endMonthTV.text = month.format(calendar.time)
            endYearTV.text = calendar[Calendar.YEAR].toString()
        }
    }

    /**
     * Changes only the title's typeface, not its text. Highlighting copies title into
     * selectedTitle with !!, so a null title throws here.
     */
    private fun highlightTitle(isHighlight: Boolean) {
        if (isHighlight) {
            calendarData.selectedTitle = calendarData.title!!
            calendarData.isSelected = true
            titleView.setTypeface(null, Typeface.BOLD)
        } else {
            calendarData.selectedTitle = ""
            calendarData.isSelected = false
            titleView.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Restores any dates from the data, then attaches the click listeners. The expanded flag sets
     * visibility directly, with no animation and no change to the arrow icon.
     */
    private fun populateViews() {
        val startDate = calendarData.startDate
        if (startDate != null && startDate.isNotEmpty()) {
            startDateMillis = convertYYYYMMDDToMilliSeconds(startDate)
            // The start is shown before endDateMillis is read from the data, so the check against
            // the end inside onStartDateSelect sees the value left from any earlier data.
            onStartDateSelect(startDateMillis)
        }
        val endDate = calendarData.endDate
        if (endDate != null && endDate.isNotEmpty()) {
            endDateMillis = convertYYYYMMDDToMilliSeconds(endDate)
            onEndDateSelect(endDateMillis)
        }
        startDateView.setOnClickListener { onStartDateClick(it) }
        endDateView.setOnClickListener { onEndDateClick(it) }
        if (calendarData.expanded) subItem.visibility = VISIBLE else subItem.visibility = GONE
        if (calendarData.isSelected) {
            // The text is set from selectedTitle before highlightTitle(true) replaces
            // selectedTitle with title, so the shown text is the old selected title.
            titleView.text = calendarData.selectedTitle
            highlightTitle(true)
        } else {
            titleView.text = calendarData.title
            highlightTitle(false)
        }
        expandableView.setOnClickListener { onExpandClick(it) }
    }

    fun onStartDateClick(view: View) {
        onDatePickerClick(0, calendarData)
    }

    fun onEndDateClick(view: View) {
        // If user has not selected the start date, then launch start date picker else end date picker.
        if (startDateMillis == 0L) {
            onDatePickerClick(0, calendarData)
        } else {
            onDatePickerClick(1, calendarData)
        }
    }

    /**
     * Flips expanded first and logs "native_filter_click" with the title under "value" only when
     * opening; collapsing is not logged.
     */
    fun onExpandClick(view: View) {
        calendarData.expanded = !calendarData.expanded
        if (calendarData.expanded) {
            val filterName = calendarData.title
            val eventParams = bundleOf(
                "value" to filterName
            )
            logEvent("native_filter_click", eventParams)
            subItem.expand()
            arrowIcon.setImageResource(R.drawable.up_arrow_icon)
        } else {
            subItem.collapse()
            arrowIcon.setImageResource(R.drawable.arrow_icon)
        }
    }

    // Resets the selection and restores the dates provided during initialization.
    fun reset() {
        calendarData.isSelected = false
        calendarData.selectedTitle = ""
        // All six date fields go back to placeholders first, so a side with no initial date stays
        // blank. The selected-underline backgrounds stay as they were.
        startDayTV.text = hostContext.getString(R.string.day)
        startMonthTV.text = hostContext.getString(R.string.month)
        startYearTV.text = hostContext.getString(R.string.year)
        endDayTV.text = hostContext.getString(R.string.day)
        endMonthTV.text = hostContext.getString(R.string.month)
        endYearTV.text = hostContext.getString(R.string.year)
        val startDate = calendarData.startDate
        // An initial date that is missing or empty resets the field to 0 (unset).
        startDateMillis = if (startDate != null && startDate.isNotEmpty()) {
            convertYYYYMMDDToMilliSeconds(startDate)
        } else {
            0
        }
        val endDate = calendarData.endDate
        endDateMillis = if (endDate != null && endDate.isNotEmpty()) {
            convertYYYYMMDDToMilliSeconds(endDate)
        } else {
            0
        }
        // Restored dates are shown again in place of the placeholders.
        if (startDateMillis > 0) onStartDateSelect(startDateMillis)
        if (endDateMillis > 0) onEndDateSelect(endDateMillis)
        // Clears the bold title and the selection after the dates are restored; calling
        // onStartDateSelect or onEndDateSelect does not set the selection.
        highlightTitle(false)
    }

    /**
     * Must run before any other public method or getter. Calling it again replaces the data and
     * attaches the click listeners again.
     */
    fun setData(data: CalendarUiData) {
        this.calendarData = data
        populateViews()
    }
}
