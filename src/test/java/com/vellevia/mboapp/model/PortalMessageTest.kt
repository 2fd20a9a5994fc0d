/*
 * Parses one sample popUp message with Gson into PortalToNativeData. It checks the top-level key,
 * the data fields and a nested option entry.
 */
package com.vellevia.mboapp.model

import com.google.gson.Gson
import com.vellevia.mboapp.model.portaldata.PortalToNativeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The portal's pop-up message, as the JS bridge hands it over, reads into the app's model. */
class PortalMessageTest {
    @Test
    fun popUpMessageReadsIntoTheModel() {
        val json = """{"key":"popUp","data":{"evenListenerName":"sortListener","parentType":"sort",
            "resettable":true,"title":"Sort by","hasTab":false,"options":[{"type":"checkbox","multi":false,
            "subTitle":"","startYear":"","endYear":"","isSelected":false,"selectedTitle":"","data":[
            {"name":"Newest","value":"newest","isSelected":true,"options":[]}]}]}}"""
        // Gson maps the JSON keys to fields by name. Key spellings such as evenListenerName must
        // match the model exactly, or the field stays unset.
        val message = Gson().fromJson(json, PortalToNativeData::class.java)
        assertEquals("popUp", message.key)
        assertEquals("sortListener", message.data.evenListenerName)
        assertEquals("sort", message.data.parentType)
        assertTrue(message.data.resettable)
        assertEquals("Newest", message.data.options[0].data[0].name)
        assertEquals(true, message.data.options[0].data[0].isSelected)
    }
}
