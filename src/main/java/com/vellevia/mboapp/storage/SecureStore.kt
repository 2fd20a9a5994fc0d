/*
 * Keeps one AES key in the Android Keystore under a fixed alias and uses it to turn strings into
 * IV and ciphertext pairs and back. generateKey must run before either cipher call, because the
 * key getter reads the entry it creates. The caller must store each returned IV with its
 * ciphertext and pass both to decryptData.
 */
package com.vellevia.mboapp.storage

import timber.log.Timber

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/*
 * Using the Android Keystore for key storage and encrypts and decrypts in app.
 * */
object SecureStore {
    private const val provider = "AndroidKeyStore"
    private const val alias = "mboAndroidKey"
    private const val transformation = "AES/CBC/PKCS7Padding"

    /**
     * Reloads the keystore on every access; if generateKey has not created the alias yet, getEntry
     * returns null and the cast throws.
     */
    private val key: SecretKey
        get() {
            val keyStore = KeyStore.getInstance(provider)
            keyStore.load(null)
            val secretEntry = keyStore.getEntry(alias, null) as KeyStore.SecretKeyEntry
            return secretEntry.secretKey
        }

    fun generateKey() {
        val keyStore = KeyStore.getInstance(provider)
        keyStore.load(null)

        // Repeated calls keep the existing key, so data encrypted earlier stays readable.
        if (!keyStore.containsAlias(alias)) {
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                provider
            )
            val parameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(false)
                .build()

            keyGenerator.init(parameterSpec)
            keyGenerator.generateKey()
        }
    }

    fun getEncryptedDataPair(data: String): Pair<ByteArray, ByteArray> {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // No IV is passed to init, so the cipher generates one, which for AES is 16 bytes.
        val iv = cipher.iv
        // PKCS7 pads to whole 16-byte blocks, so a 5-byte string gives 16 bytes of ciphertext and
        // a 16-byte string gives 32.
        val encryptedByteArray = cipher.doFinal(data.toByteArray())

        return Pair(iv, encryptedByteArray)
    }

    fun decryptData(iv: ByteArray, encData: ByteArray): String {
        return try {
            val cipher = Cipher.getInstance(transformation)
            val spec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
            val decodedData = cipher.doFinal(encData)
            String(decodedData, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            // Any failure, such as a wrong IV or altered data, ends here, so an empty result means
            // either an empty plaintext or a failed decryption.
            Timber.i(e.message)
            ""
        }
    }
}
