/*
 * Applies DES in CBC mode with PKCS5 padding to strings, with Base64 as the text form of the
 * ciphertext, but only while the shared bEncode flag is set. Both directions read the same static
 * key string and the same fixed IV. A value can therefore only be recovered by decrypt if
 * setCryptKey has not changed the key between the two calls.
 */
package com.bd.okhttp.utils;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtil {
    /**
     * Its platform-default bytes feed DESKeySpec, which uses only the first 8 bytes and throws if
     * there are fewer. setCryptKey replaces it for every later call.
     */
    private static String CRYPT_KEY = "DES_KEY_PLACEHOLDER";// 编解码key
    /**
     * Off by default; while it is false, encrypt and decrypt both return their input untouched.
     */
    public static boolean bEncode;
    /**
     * An 8-byte CBC initialization vector shared by encrypt and decrypt; both sides must use the
     * same one for decryption to succeed.
     */
    private static final byte[] IV_STRING = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };

    public static void  setCryptKey(String key){
        CRYPT_KEY = key;
    }

    public static void main(String[] args) {}

    /**
     * DES/CBC 解密，bEncode 为 false 时原样返回
     * @param decryptString 待解密数据
     * @return 解密字串，失败时返回原数据
     */
    public static String decrypt(String decryptString) {
        if (!bEncode)
            return decryptString;

        byte[] byteMi = null;
        String strMi = "";
        try {
            // The input is expected to be Base64 text as produced by encrypt; malformed input
            // throws here and lands in the catch.
            byte[] byteMing = Base64.decode(decryptString, Base64.DEFAULT);
            byte[] byteKey = CRYPT_KEY.getBytes();
            DESKeySpec desKeySpec = new DESKeySpec(byteKey);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            IvParameterSpec iv = new IvParameterSpec(IV_STRING);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byteMi = cipher.doFinal(byteMing);
            strMi = new String(byteMi, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DESUtil","decrypt erroe");
            // Any failure, from bad Base64 to a wrong key or bad padding, returns the input
            // unchanged, so the caller sees the same result as when decryption is turned off.
            return decryptString;
        }
        return strMi;
    }

    /**
     * DES/CBC 加密，bEncode 为 false 时原样返回
     * @param encryptString 待加密数据
     * @return 加密字符串
     */
    public static String encrypt(String encryptString) {
        if (!bEncode)
            return encryptString;

        // If any cipher step below throws, this empty array is what gets Base64-encoded and
        // returned.
        byte[] byteFina = new byte[0];
        try {
            byte[] byteMing = encryptString.getBytes("UTF-8");
            byte[] byteKey = CRYPT_KEY.getBytes();
            DESKeySpec desKeySpec = new DESKeySpec(byteKey);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            IvParameterSpec iv = new IvParameterSpec(IV_STRING);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byteFina = cipher.doFinal(byteMing);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DESUtil","encrypt erroe");
        }

        // Base64.DEFAULT inserts line breaks into long output, and decrypt decodes with the same
        // flag.
        return Base64.encodeToString(byteFina, Base64.DEFAULT);
    }
}
