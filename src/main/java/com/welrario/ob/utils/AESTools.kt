/*
 * Encrypts and decrypts through javax.crypto, both via one shared cipher builder. decrypt returns
 * null when the key, padding or data are rejected, while encrypt lets such exceptions through.
 */
package com.welrario.ob.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding; key zero-padded to 16/24/32 bytes, iv to 16 bytes
 */
class AESTools {
    fun encrypt(text: String, key: String, iv: String): ByteArray =
        cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.toByteArray(Charsets.UTF_8))

    fun decrypt(bytes: ByteArray, key: String, iv: String): ByteArray? = try {
        cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(bytes)
    } catch (e: Exception) {
        null
    }

    private fun cipher(mode: Int, key: String, iv: String): Cipher {
        val k = key.toByteArray(Charsets.UTF_8)
        // The smallest fitting AES key size is picked: a 10-byte key becomes 16, a 20-byte key
        // becomes 24, and keys over 32 bytes are cut to 32. An IV longer than 16 bytes is likewise
        // cut.
        val size = listOf(16, 24, 32).firstOrNull { k.size <= it } ?: 32
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(k.copyOf(size), "AES"), IvParameterSpec(iv.toByteArray(Charsets.UTF_8).copyOf(16)))
        }
    }
}
