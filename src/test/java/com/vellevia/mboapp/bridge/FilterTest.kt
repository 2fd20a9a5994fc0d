/*
 * Drives the filter pop-up end to end. Each test opens the dashboard, has the portal page send a
 * popUp message and works the native sections as a user would. It then reads the listener name and
 * JSON that the pop-up hands back to the page. Sections are found by view type and position inside
 * the pop-up, and the reply's options are read by index in the order the message listed them. Each
 * new popUp message opens a fresh pop-up, so views found for an earlier one are looked up again.
 */
package com.vellevia.mboapp.bridge

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.vellevia.mboapp.R
import com.vellevia.mboapp.ui.view.nativecomponents.CalendarView
import com.vellevia.mboapp.ui.view.nativecomponents.CheckBoxListWithSearchView
import com.vellevia.mboapp.ui.view.nativecomponents.SliderView
import com.vellevia.mboapp.ui.view.nativecomponents.TabView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** Job 27: the filter pop-up's sections (dates, amount, check box lists, tabs with toggles) and the JSON they send. */
@RunWith(RobolectricTestRunner::class)
class FilterTest : PortalPageBase() {

    /**
     * Five options, in the order the reply is indexed: 0 dates with a fixed start and an empty
     * end, 1 amount from 0 to 5000, 2 clients with an "All" box, 3 projects without one, 4 tabs
     * whose first, selected tab holds two toggles.
     */
    private val filter = """{"key":"popUp","data":{"evenListenerName":"paymentsFilter","parentType":"filter","resettable":true,
        "title":"Filter","hasTab":true,"options":[
        {"type":"calendar","subTitle":"Date","multi":false,"startYear":"2020-01-01","endYear":"2030-12-31","isSelected":false,"selectedTitle":"",
         "data":[{"name":"startDate","value":"2026-11-01","options":[]},{"name":"endDate","value":"","options":[]}]},
        {"type":"slider","subTitle":"Amount","multi":false,"startYear":"","endYear":"","isSelected":false,"selectedTitle":"",
         "data":[{"name":"min","value":"0","options":[]},{"name":"max","value":"5000","options":[]}]},
        {"type":"checkbox","subTitle":"Client","multi":true,"hasAll":true,"startYear":"","endYear":"","isSelected":false,"selectedTitle":"",
         "data":[{"name":"Acme","value":"acme","isSelected":false,"options":[]},{"name":"Globex","value":"globex","isSelected":false,"options":[]}]},
        {"type":"multiselectbox","subTitle":"Project","multi":true,"hasAll":false,"startYear":"","endYear":"","isSelected":false,"selectedTitle":"",
         "data":[{"name":"Apollo","value":"apollo","isSelected":false,"options":[]},{"name":"Gemini","value":"gemini","isSelected":false,"options":[]}]},
        {"type":"tab","subTitle":"","multi":false,"startYear":"","endYear":"","isSelected":false,"selectedTitle":"",
         "data":[{"name":"","value":"","status":"Completed","isSelected":true,"options":[{"type":"togglebutton","subTitle":"","multi":true,
           "startYear":"","endYear":"","isSelected":false,"selectedTitle":"","data":[
           {"name":"","value":"","status":"Paid","icon":"completed","isSelected":false,"options":[]},
           {"name":"","value":"","status":"Refunded","icon":"cancelled","isSelected":false,"options":[]}]}]},
          {"name":"","value":"","status":"Pending","isSelected":false,"options":[]}]}]}}"""

    /** A filter of one amount section with the given min and max entries. */
    private fun amountFilter(entries: String) = """{"key":"popUp","data":{"evenListenerName":"amountFilter","parentType":"filter",
        "resettable":true,"title":"Filter","hasTab":false,"options":[{"type":"slider","subTitle":"Amount","multi":false,"startYear":"",
        "endYear":"","isSelected":false,"selectedTitle":"","data":[$entries]}]}}"""

    /**
     * The reply's "data" array holds one object per option, in the message's order.
     */
    private fun option(data: JsonObject, index: Int) = data.getAsJsonArray("data")[index].asJsonObject
    private fun items(option: JsonObject) = option.getAsJsonArray("data").map { it.asJsonObject }
    /**
     * The index-th view of that type in the pop-up; popUp()!! fails the test if no pop-up is
     * showing.
     */
    private fun section(type: Class<out View>, index: Int = 0) = find(popUp()!!.requireView(), type)[index]

    @Test
    fun filterSendsWhatEachSectionShows() {
        val page = openDashboard()
        portalSends(page, filter)
        assertEquals("Filter", popUp()!!.binding.titleTv.text.toString())

        // Dates: the start comes from the message, the end from the picker, which opens a day later.
        click(section(CalendarView::class.java).findViewById(R.id.endDateLayout))
        // Confirming without picking keeps the day the picker opened on, so the end date goes out
        // as 2026-11-02, the day after the start.
        val picker = dashboard.supportFragmentManager.findFragmentByTag("datePicker") as MaterialDatePicker<*>
        click(picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button))
        // Amount: typed into the min and max fields.
        val amount = section(SliderView::class.java)
        amount.findViewById<EditText>(R.id.minET).setText("100")
        // These reach the reply as selectedValue 100 and 2500.
        amount.findViewById<EditText>(R.id.maxET).setText("2500")
        // Clients: opened, then "All".
        val clients = section(CheckBoxListWithSearchView::class.java, 0)
        // The list is opened before its "All" box and its rows are used.
        click(clients.findViewById(R.id.clientExpandableView))
        // Checking "All" marks both clients selected and makes the title "Client: All".
        click(clients.findViewById<CheckBox>(R.id.allCheckBox))
        // Projects: searched, then the one row left checked.
        val projects = section(CheckBoxListWithSearchView::class.java, 1)
        click(projects.findViewById(R.id.clientExpandableView))
        projects.findViewById<EditText>(R.id.searchField).setText("gem")
        // settle lets the search result reach the list before its rows are read; only Gemini
        // matches "gem".
        settle()
        val rows = find(projects.findViewById(R.id.clientRV), CheckBox::class.java)
        assertEquals(listOf("Gemini"), rows.map { it.text.toString() })
        // Gemini is the second project, so the reply carries false and then true.
        click(rows[0])
        // Tabs: the second toggle of the selected tab.
        tap(find(section(TabView::class.java), ComposeView::class.java)[1])

        click(popUp()!!.requireView().findViewById<Button>(R.id.apply))
        // sentToPage gives the listener name and the data that the pop-up sent to the page; !!
        // fails if nothing was sent.
        val (listener, data) = sentToPage(page)!!
        assertEquals("paymentsFilter", listener)
        val dates = option(data, 0)
        assertEquals(listOf("2026-11-01", "2026-11-02"), items(dates).map { it["value"].asString })
        // A section with a choice comes back selected, with its selectedTitle set from its
        // subTitle.
        assertEquals(true to "Date", dates["isSelected"].asBoolean to dates["selectedTitle"].asString)
        val range = option(data, 1)
        assertEquals(listOf(100f, 2500f), items(range).map { it["selectedValue"].asFloat })
        assertEquals(true to "Amount", range["isSelected"].asBoolean to range["selectedTitle"].asString)
        val client = option(data, 2)
        assertEquals(listOf(true, true), items(client).map { it["isSelected"].asBoolean })
        assertEquals("Client: All", client["selectedTitle"].asString)
        val project = option(data, 3)
        assertEquals(listOf(false, true), items(project).map { it["isSelected"].asBoolean })
        // The title joins the subTitle and the checked names, as in "Project: Gemini".
        assertEquals("Project: Gemini", project["selectedTitle"].asString)
        val tabs = items(option(data, 4))
        // The first tab stays selected, and inside its toggle option only the second toggle,
        // Refunded, is on.
        assertEquals(listOf(true, false), tabs.map { it["isSelected"].asBoolean })
        assertEquals(listOf(false, true), items(tabs[0].getAsJsonArray("options")[0].asJsonObject).map { it["isSelected"].asBoolean })
        // Apply also closes the pop-up.
        assertNull(popUp())
    }

    @Test
    fun minAboveMaxIsRefusedAndResetSendsEverySectionCleared() {
        val page = openDashboard()
        portalSends(page, filter)
        val amount = section(SliderView::class.java)
        amount.findViewById<EditText>(R.id.minET).setText("3000")
        amount.findViewById<EditText>(R.id.maxET).setText("2000")
        // A minimum of 3000 over a maximum of 2000 is refused and shows the range error.
        assertEquals(View.VISIBLE, amount.findViewById<View>(R.id.errorText).visibility)
        // While refused, the top of the range goes out in place of the typed maximum.
        click(popUp()!!.requireView().findViewById<Button>(R.id.apply))
        // The minimum 3000 goes out as typed, and the refused 2000 becomes 5000, the message's
        // max.
        assertEquals(listOf(3000f, 5000f), items(option(sentToPage(page)!!.second, 1)).map { it["selectedValue"].asFloat })

        portalSends(page, filter)
        // The cast reaches startDate, which is checked after the reset.
        val dates = section(CalendarView::class.java) as CalendarView
        val refused = section(SliderView::class.java)
        refused.findViewById<EditText>(R.id.minET).setText("100")
        refused.findViewById<EditText>(R.id.maxET).setText("50")
        // Moves the selection to the second tab, Pending, so the reset's return to the first tab
        // shows in the reply.
        section(TabView::class.java).findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Reset sends the cleared sections to the page and closes the pop-up.
        click(popUp()!!.requireView().findViewById(R.id.resetClickView))
        // Reset clears the range error and shows the dates it restores.
        assertEquals(View.GONE, refused.findViewById<View>(R.id.errorText).visibility)
        val shown = listOf(R.id.startDay, R.id.startMonth, R.id.startYear).joinToString(" ") { dates.findViewById<TextView>(it).text }
        // The view keeps showing the message's start date, 2026-11-01 as "1 Nov 2026", while the
        // reply below sends both dates empty.
        assertEquals("2026-11-01" to "1 Nov 2026", dates.startDate to shown)
        val data = sentToPage(page)!!.second
        assertEquals(listOf("", ""), items(option(data, 0)).map { it["value"].asString })
        // Both amounts go out as 0, not as the message's 0 and 5000.
        assertEquals(listOf(0f, 0f), items(option(data, 1)).map { it["selectedValue"].asFloat })
        // Amount, clients and projects all come back unselected.
        assertEquals(listOf(false, false, false), listOf(1, 2, 3).map { option(data, it)["isSelected"].asBoolean })
        assertEquals(listOf(true, false), items(option(data, 4)).map { it["isSelected"].asBoolean })
        assertNull(popUp())
    }

    @Test
    fun amountKeepsDecimalsAndItsSliderStaysInRange() {
        val page = openDashboard()
        portalSends(page, filter)
        // Declared with var because both are looked up again for the later pop-ups.
        var amount = section(SliderView::class.java)
        var slider = amount.findViewById<RangeSlider>(R.id.rangeSlider)
        // Typed decimals keep their point.
        amount.findViewById<EditText>(R.id.minET).setText("$100.50")
        amount.findViewById<EditText>(R.id.maxET).setText("$2500.50")
        // The "$" is dropped and the decimals are kept: 100.50 and 2500.50 become 100.5 and 2500.5
        // on the slider.
        assertEquals(listOf(100.5f, 2500.5f), slider.values)
        // A drag in a decimal-comma locale writes the amount with a point.
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma; the old default is put back in finally
        // so later tests keep their own.
        Locale.setDefault(Locale.GERMANY)
        try {
            // The section is opened before the drag, whose points are fractions of slider.width.
            click(amount.findViewById(R.id.expandableView))
            val t = SystemClock.uptimeMillis()
            // One gesture with a single down time: press at 40% of the width, move to 12% and
            // release there.
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0.4f, MotionEvent.ACTION_MOVE to 0.12f, MotionEvent.ACTION_UP to 0.12f))
                slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, slider.width * x, slider.height / 2f, 0))
            settle()
        } finally {
            Locale.setDefault(locale)
        }
        // Formatted with Locale.US, the expected text has a point whatever the default was during
        // the drag; a first value of 612.5, for example, must read "$612.50".
        assertEquals("$" + String.format(Locale.US, "%.2f", slider.values[0]), amount.findViewById<EditText>(R.id.minET).text.toString())
        // Clearing the max field ends a range error.
        amount.findViewById<EditText>(R.id.minET).setText("3000")
        // "$" alone holds no number, so the maximum counts as cleared and the error from 3000
        // hides.
        amount.findViewById<EditText>(R.id.maxET).setText("$")
        assertEquals(View.GONE, amount.findViewById<View>(R.id.errorText).visibility)
        click(popUp()!!.requireView().findViewById(R.id.cancel))

        // With a lower bound, a low or cleared minimum leaves the slider at the bound.
        portalSends(page, amountFilter("""{"name":"min","value":"100","options":[]},{"name":"max","value":"5000","options":[]}"""))
        amount = section(SliderView::class.java)
        slider = amount.findViewById(R.id.rangeSlider)
        // 5 is below the message's min of 100, so the slider's lower value stays at 100 and the
        // top stays at 5000.
        amount.findViewById<EditText>(R.id.minET).setText("5")
        assertEquals(listOf(100f, 5000f), slider.values)
        amount.findViewById<EditText>(R.id.minET).setText("$")
        amount.findViewById<EditText>(R.id.maxET).setText("300")
        // With the minimum cleared, the lower value stays at the bound of 100 while the upper
        // value follows the typed 300.
        assertEquals(listOf(100f, 300f), slider.values)
        click(popUp()!!.requireView().findViewById(R.id.cancel))

        // Without a max entry the section still works and resets.
        portalSends(page, amountFilter("""{"name":"min","value":"0","options":[]}"""))
        // The message has no max entry, yet typing a maximum does not fail.
        section(SliderView::class.java).findViewById<EditText>(R.id.maxET).setText("2000")
        click(popUp()!!.requireView().findViewById(R.id.resetClickView))
        // Reset sends one selectedValue, 0, for the single entry.
        assertEquals(listOf(0f), items(option(sentToPage(page)!!.second, 0)).map { it["selectedValue"].asFloat })
    }

    @Test
    fun entriesWithoutANameOrStatusLeaveTheRestWorking() {
        val page = openDashboard()
        // The project list's first entry has no name, and the first toggle has no status.
        portalSends(page, """{"key":"popUp","data":{"evenListenerName":"projectFilter","parentType":"filter","resettable":true,"title":"Filter",
            "hasTab":true,"options":[{"type":"multiselectbox","subTitle":"Project","multi":true,"hasAll":false,"startYear":"","endYear":"",
            "isSelected":false,"selectedTitle":"","data":[{"value":"none","isSelected":false,"options":[]},
            {"name":"Apollo","value":"apollo","isSelected":false,"options":[]}]},
            {"type":"tab","subTitle":"","multi":false,"startYear":"","endYear":"","isSelected":false,"selectedTitle":"","data":[{"name":"","value":"",
            "status":"Completed","isSelected":true,"options":[{"type":"togglebutton","subTitle":"","multi":true,"startYear":"","endYear":"",
            "isSelected":false,"selectedTitle":"","data":[{"name":"","value":"","icon":"completed","isSelected":false,"options":[]},
            {"name":"","value":"","status":"Paid","icon":"completed","isSelected":false,"options":[]}]}]}]}]}}""")
        val projects = section(CheckBoxListWithSearchView::class.java)
        click(projects.findViewById(R.id.clientExpandableView))
        // After searching "apo", only Apollo is listed.
        projects.findViewById<EditText>(R.id.searchField).setText("apo")
        settle()
        assertEquals(listOf("Apollo"), find(projects.findViewById(R.id.clientRV), CheckBox::class.java).map { it.text.toString() })
        // The list has no "All" box, and a search that finds rows doesn't show one.
        assertEquals(View.GONE, projects.findViewById<View>(R.id.allCheckBox).visibility)
        // The toggle after the one without a status is shown.
        assertEquals(1, find(section(TabView::class.java), ComposeView::class.java).size)
    }
}
