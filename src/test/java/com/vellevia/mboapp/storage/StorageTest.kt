/*
 * Checks the app's storage under Robolectric: the Android key store holds the app's key, LoginUtil
 * round-trips credentials through SecureStore encryption, and AppPreference values and stored
 * credentials reach the shared-preferences XML file on the device.
 */
package com.vellevia.mboapp.storage

import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.util.LoginUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.security.KeyStore

/** The app's key store key and preferences. */
@RunWith(RobolectricTestRunner::class)
class StorageTest : StandInsTest() {

    @Test
    fun credentialsAreKeptEncryptedWithTheAppsKey() {
        // The alias is checked before storeCreds runs, so it must already exist once the app has
        // started.
        assertTrue(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias("mboAndroidKey"))
        LoginUtil.storeCreds("tina@talent.test", "Welcome#2026")
        assertEquals("tina@talent.test", LoginUtil.userName)
        assertEquals("Welcome#2026", LoginUtil.pass)
        // getEncryptedDataPair returns the IV first and the ciphertext bytes second; the
        // ciphertext is handled as a byte array below.
        val (iv, cipher) = SecureStore.getEncryptedDataPair("Welcome#2026")
        assertNotEquals("Welcome#2026", String(cipher))
        // Dropping the last ciphertext byte makes decryption fail, and decryptData reports that as
        // an empty string instead of throwing.
        assertEquals("", SecureStore.decryptData(iv, cipher.copyOf(cipher.size - 1)))
    }

    @Test
    fun preferencesAreWrittenToTheDeviceForTheNextStart() {
        AppPreference.currentEnv = 3
        AppPreference.isBiometricEnabled = true
        LoginUtil.storeCreds("tina@talent.test", "Welcome#2026")
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.dataDir, "shared_prefs/com.vellevia.mboapp.preference16138.xml")
        // Polls for up to 10 until the file holds both the biometric flag and the pa_iv_encrypt
        // entry, so the reads below see a finished write.
        assertTrue(TestSession.await(10) { file.exists() && file.readText().contains("is_biometric_enabled") && file.readText().contains("pa_iv_encrypt") })
        val text = file.readText()
        assertTrue(text.contains("<int name=\"currentEnv\" value=\"3\" />"))
        assertTrue(text.contains("<boolean name=\"is_biometric_enabled\" value=\"true\" />"))
        // The password is kept only in encrypted form, so its plain text must not appear anywhere
        // in the XML.
        assertFalse(text.contains("Welcome#2026"))
    }
}
