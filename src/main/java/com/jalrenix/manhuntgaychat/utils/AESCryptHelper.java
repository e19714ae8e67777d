/*
 * Encrypts and decrypts strings with AES-GCM. createKey hashes the password into a 32-byte AES
 * key. encrypt prepends a fresh random IV to the ciphertext and Base64-encodes both, and decrypt
 * splits them again. GCM's tag check then rejects altered data or a wrong password.
 */
package com.jalrenix.manhuntgaychat.utils;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 in GCM mode, keyed by the SHA-256 of a password. The result is Base64 of a random
 * 12-byte IV followed by the ciphertext; GCM's tag makes decryption with another password fail
 * with a GeneralSecurityException.
 */
public class AESCryptHelper {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * 12 bytes is the IV size GCM takes directly; it is also the fixed-length prefix that decrypt
     * cuts off.
     */
    private static final int IV_LENGTH = 12;
    /**
     * The 128-bit tag is appended to the ciphertext, so "hi" (2 bytes) gives 12 + 2 + 16 = 30
     * bytes, which is 40 Base64 characters.
     */
    private static final int TAG_BITS = 128;

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV on each call makes the same message encrypt differently every time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, createKey(password), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        byte[] result = ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    public static String decrypt(String password, String base64Encrypted) throws GeneralSecurityException {
        byte[] data;
        try {
            data = Base64.decode(base64Encrypted, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 is rethrown as GeneralSecurityException, so callers handle a single
            // exception type.
            throw new GeneralSecurityException(e);
        }
        // Data no longer than the IV holds no ciphertext. Anything shorter than the IV plus the
        // 16-byte tag passes this check but still fails in doFinal.
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Encrypted value is too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, createKey(password), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec createKey(String password) throws GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so any password, even an empty one, becomes an AES-256
        // key.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
