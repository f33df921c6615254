package com.jalririx.ts.core;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Encrypts and decrypts strings with AES/CBC/PKCS7 keys held in the Android keystore under
 * caller-chosen aliases.
 */
@Singleton
public class EncryptionManager {

    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES
            + "/" + KeyProperties.BLOCK_MODE_CBC
            + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    /**
     * One Cipher is shared by all calls and re-initialized on each one, so concurrent encrypt or
     * decrypt calls on the singleton can interfere.
     */
    private Cipher cipher;
    private KeyStore keyStore;

    @Inject
    EncryptionManager() {
        // If setup fails, the exception is recorded and the fields stay null, so later calls throw
        // NullPointerException.
        try {
            cipher = Cipher.getInstance(EncryptionManager.TRANSFORMATION);
            initKeyStore();
        } catch (Exception e) {
            e.printStackTrace();
            com.jalririx.ts.core.Crashlytics.recordException(e);
        }
    }

    private void initKeyStore() throws KeyStoreException, CertificateException,
            NoSuchAlgorithmException, IOException {

        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // Loading with null is how the Android keystore is opened, since it takes no file or
        // password.
        keyStore.load(null);
    }

    /**
     * This method first generates a symmetric key using AES algorithm and using
     * block cipher mode. The generating key algorithm is told to Android AndroidKeyStore
     * and the key will be generated into it. Then encrypts the input plainText string
     * with the key. Then the cipher text and IV will be returned as a Pair, in that order.
     */
    public Pair<String, String> encryptText(String alias, String plainText)
            throws NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchProviderException, InvalidAlgorithmParameterException {

        // Each call generates a new key under the alias, replacing any earlier key, so text
        // encrypted before can no longer be decrypted.
        cipher.init(Cipher.ENCRYPT_MODE, generateSecretKey(alias));

        String ivString, cipherTextString;

        // This byte array holds the IV bytes
        byte[] iv = cipher.getIV();

        byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

        // Base64.DEFAULT inserts line breaks, and decryptData decodes with the same flag.
        ivString = Base64.encodeToString(iv, Base64.DEFAULT);
        cipherTextString = Base64.encodeToString(cipherText, Base64.DEFAULT);
        return new Pair<>(cipherTextString, ivString);
    }

    /**
     * The method uses the KeyGenerator to create the secret key
     */
    private SecretKey generateSecretKey(String alias)
            throws NoSuchAlgorithmException,
            NoSuchProviderException,
            InvalidAlgorithmParameterException {

        KeyGenerator keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);

        // The key is restricted to CBC with PKCS7, so the cipher transformation must stay in step
        // with these settings.
        KeyGenParameterSpec keyGenParameterSpec =
                new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build();

        keyGenerator.init(keyGenParameterSpec);

        return keyGenerator.generateKey();
    }

    /**
     * The method decrypts the cipher text back to plain text that encrypted in the encryptText method.
     */
    public String decryptData(String alias, String ciphertext, String encryptionIv)
            throws NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException, UnrecoverableEntryException,
            KeyStoreException {

        // The IV must be the one returned by encryptText for this same ciphertext, or the result
        // is garbage or a BadPaddingException.
        IvParameterSpec ivParams = new IvParameterSpec(Base64.decode(encryptionIv, Base64.DEFAULT));
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(alias), ivParams);

        byte[] encryption = Base64.decode(ciphertext, Base64.DEFAULT);
        byte[] result = cipher.doFinal(encryption);

        // Decodes with the platform default charset, while encryption used UTF-8. This matches on
        // Android, where the default is UTF-8.
        return new String(result);
    }

    /**
     * Get the generated symmetric key from AndroidKeyStore container using alias name
     */
    private SecretKey getSecretKey(String alias) throws NoSuchAlgorithmException,
            UnrecoverableEntryException, KeyStoreException {

        // An alias with no entry gives null here, and the next line then throws
        // NullPointerException.
        KeyStore.SecretKeyEntry secret = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);

        return secret.getSecretKey();
    }
}
