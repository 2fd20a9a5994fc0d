/*
 * Checks the native pop-ups that a page requests with a popUp message, and the reply the user's
 * choice sends back. The message and item helpers build the request JSON, which portalSends hands
 * to the bridge. popUp() finds the dialog by its ModalBottomSheet tag, and sentToPage reads the
 * reply from the last script run in the web view. A single select replies on the tap, while
 * multi-select and sort reply only on apply or reset, and cancel sends nothing. The remaining
 * tests cover escaping, recreating the screen and malformed messages.
 */
package com.vellevia.mboapp.bridge

import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import com.google.gson.JsonObject
import com.vellevia.mboapp.R
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.nativecomponents.SortView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 25-26: the page asks for a native pop-up through the bridge and gets the user's choice back. */
@RunWith(RobolectricTestRunner::class)
class PopUpTest : PortalPageBase() {

    /**
     * evenListenerName carries the listener name the reply must come back under, and parentType
     * picks the pop-up kind. options holds one group, whose data array holds the items.
     */
    private fun message(parentType: String, listener: String, title: String, items: String) =
        """{"key":"popUp","data":{"evenListenerName":"$listener","parentType":"$parentType","resettable":true,
        "title":"$title","hasTab":false,"options":[{"type":"checkbox","multi":false,"subTitle":"","startYear":"",
        "endYear":"","isSelected":false,"selectedTitle":"","data":[$items]}]}}"""

    /**
     * value is the lowercased name, so item("Closed", false) has value "closed", which the first
     * test reads back from the reply.
     */
    private fun item(name: String, selected: Boolean, icon: String = "") =
        """{"name":"$name","value":"${name.lowercase()}","isSelected":$selected,"icon":"$icon","options":[]}"""

    /**
     * Maps each item of a group's data array to its isSelected flag, for example [false, true]
     * after the second of two radio buttons is tapped.
     */
    private fun selected(data: JsonObject) = data.getAsJsonArray("data").map { it.asJsonObject["isSelected"].asBoolean }

    @Test
    fun singleSelectSendsTheTappedOptionToTheMessagesListener() {
        val page = openDashboard()
        portalSends(page, message("selectOption", "statusListener", "Status", item("Open", true) + "," + item("Closed", false)))
        val dialog = popUp()!!
        assertEquals("Status", dialog.binding.titleTv.text.toString())

        // Radio buttons follow item order, so index 1 is "Closed"; a single select sends on this
        // tap alone, with no apply step.
        click(find(dialog.requireView(), RadioButton::class.java)[1])
        val (listener, data) = sentToPage(page)!!
        assertEquals("statusListener", listener)
        // The reply carries the whole item list with updated flags, not only the tapped item.
        assertEquals(listOf(false, true), selected(data))
        assertEquals("closed", data.getAsJsonArray("data")[1].asJsonObject["value"].asString)
        assertNull(popUp())
    }

    @Test
    fun quotesAndBackslashesInOptionsReachThePageUnchanged() {
        val page = openDashboard()
        // The Kotlin strings put Say \"hi\" and C:\\temp into the JSON, which decode to Say "hi"
        // and C:\temp. The reply, parsed as JSON again, must give back those same decoded names.
        portalSends(page, message("selectOption", "statusListener", "Status", item("Say \\\"hi\\\"", true) + "," + item("C:\\\\temp", false)))
        click(find(popUp()!!.requireView(), RadioButton::class.java)[1])
        val names = sentToPage(page)!!.second.getAsJsonArray("data").map { it.asJsonObject["name"].asString }
        assertEquals(listOf("Say \"hi\"", "C:\\temp"), names)
    }

    @Test
    fun multiSelectSendsTheCheckedOptionsOnApplyOnly() {
        val page = openDashboard()
        val clients = message("multiSelectOption", "clientListener", "Clients", listOf(item("Acme", true), item("Globex", false), item("Initech", false)).joinToString(","))
        portalSends(page, clients)
        // Checking Globex and then cancelling closes the dialog without running any script in the
        // page.
        click(find(popUp()!!.requireView(), CheckBox::class.java)[1])
        click(popUp()!!.requireView().findViewById<Button>(R.id.cancel))
        assertNull(popUp())
        assertNull(sentToPage(page))

        portalSends(page, clients)
        val view = popUp()!!.requireView()
        // Reset unchecks every box, including Acme's preset one.
        click(view.findViewById(R.id.resetClickView))
        assertTrue(find(view, CheckBox::class.java).none { it.isChecked })
        click(find(view, CheckBox::class.java)[2])
        click(view.findViewById<Button>(R.id.apply))
        val (listener, data) = sentToPage(page)!!
        assertEquals("clientListener", listener)
        // After the reset only Initech is checked, so the flags read [false, false, true].
        assertEquals(listOf(false, false, true), selected(data))
        assertNull(popUp())
    }

    @Test
    fun sortSendsTheChosenOrderToTheDefaultListenerAndResetSendsTheFirst() {
        val page = openDashboard()
        // The listener name is empty here, and the reply is expected under
        // receiveMessageFromNative instead.
        val sort = message("sort", "", "Sort by", listOf(item("Newest", true, "newest"), item("Oldest", false, "oldest"), item("A to Z", false, "alphabeticalascending")).joinToString(","))
        portalSends(page, sort)
        val views = find(popUp()!!.requireView(), SortView::class.java)
        assertEquals(listOf("Newest", "Oldest", "A to Z"), views.map { it.sortTVText })
        // tap sends a real press and release to the middle of the row, instead of calling
        // performClick.
        tap(views[2])
        assertEquals(listOf(false, false, true), views.map { it.isSelected })
        click(popUp()!!.requireView().findViewById<Button>(R.id.apply))
        val (listener, data) = sentToPage(page)!!
        assertEquals("receiveMessageFromNative", listener)
        // Unlike the single select, the sort reply wraps the option group, so the flags are read
        // from the first element of its data array.
        assertEquals(listOf(false, false, true), selected(data.getAsJsonArray("data")[0].asJsonObject))

        portalSends(page, sort)
        tap(find(popUp()!!.requireView(), SortView::class.java)[1])
        // Reset on a sort sends at once and closes the dialog, with the first item selected again
        // even though Oldest was tapped: [true, false, false].
        click(popUp()!!.requireView().findViewById(R.id.resetClickView))
        assertEquals(listOf(true, false, false), selected(sentToPage(page)!!.second.getAsJsonArray("data")[0].asJsonObject))
        assertNull(popUp())
    }

    @Test
    fun aPopUpShownWhileTheScreenIsRecreatedIsRestored() {
        val page = openDashboard()
        portalSends(page, message("selectOption", "statusListener", "Status", item("Open", true)))
        // dashboard is reassigned so that popUp() searches the recreated activity's fragment
        // manager.
        dashboard = opened.last().recreate().get() as com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
        settle()
        assertTrue(popUp() != null)
    }

    @Test
    fun malformedMessagesAreLoggedAndIgnored() {
        val page = openDashboard()
        // An option without its selection flag, a pop-up of a kind the app doesn't know, a user list without a user.
        portalSends(page, message("selectOption", "statusListener", "Status", """{"name":"Open","value":"open","options":[]}"""))
        // calendarOnly is a pop-up kind the app does not handle.
        portalSends(page, message("calendarOnly", "statusListener", "Status", item("Open", true)))
        portalSends(page, """{"key":"impersonate_user","data":[]}""")
        assertNull(popUp())
        assertNull(sentToPage(page))
        assertEquals("", AppModel.impersonateId)
        // The errors land in mbo_log in the files directory, each under an exception_msg tag that
        // names the failing method. The file is written asynchronously, so the test polls for it.
        val log = File(dashboard.filesDir, "mbo_log")
        assertTrue(runUntil({ log.exists() && log.readText().contains("exception_msg - onPortalEvent") && log.readText().contains("exception_msg - handlerToSendDataToAndroid") }, 10))
    }
}
