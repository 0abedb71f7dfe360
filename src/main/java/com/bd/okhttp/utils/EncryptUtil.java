/*
 * Derives a per-device AES key once and uses it to encrypt and decrypt strings as Base64 text. The
 * constructor hashes a device identifier plus a fixed suffix with SHA-256 and keeps the first 16
 * hex characters. getInstance keeps a single instance, so every caller shares that key. encrypt
 * and decrypt use AES in ECB mode with PKCS5 padding and return null on any failure.
 */
package com.bd.okhttp.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 字符串加密工具(AES加密)
 *
 */
public class EncryptUtil {
    /**
     * Sixteen hex characters whose 16 single-byte characters form a 128-bit AES key.
     */
    private String key;
    private static EncryptUtil instance = null;

    private EncryptUtil(Context context) {
        // Only the first 16 of the 64 hex digest characters are kept, so the key stays the same
        // across runs on a device as long as its identifier does.
        key = SHA(getDeviceSerialNumber(context) + "KEY_SALT_PLACEHOLDER").substring(0,16);
    }

    public String getKey() {
        return key;
    }

    /**
     * Only the context passed on the first call is used to derive the key; contexts passed later
     * are ignored.
     */
    public static EncryptUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (EncryptUtil.class) {
                if (instance == null) {
                    instance = new EncryptUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取设备的序列号，无效时使用 ANDROID_ID
     */
    private String getDeviceSerialNumber(Context context) {
        String serial;
        try
        {
            // Build.SERIAL is read by reflection; if the field is missing or cannot be read, the
            // catch builds an identifier from other Build fields.
            serial = (String) Build.class.getField("SERIAL").get(null);
            // A null or empty serial, or the value unknown in either case, falls back to
            // ANDROID_ID.
            if(serial == null || TextUtils.isEmpty(serial) || serial.equals("unknown")|| serial.equals("UNKNOWN"))
            {
                serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        catch(Exception e)
        {
            // Last resort: concatenates the board, device, host and build ID strings.
            serial = Build.BOARD + Build.DEVICE + Build.HOST + Build.ID;
        }
        return serial;
    }

    /**
     * SHA256加密
     */
    private String SHA(final String source) {
        if (source != null && source.length() > 0) {
            try {
                MessageDigest mdInst = MessageDigest.getInstance("SHA-256");
                mdInst.update(source.getBytes());
                byte[] md = mdInst.digest();
                StringBuffer strBuf = new StringBuffer();
                for (byte stmp : md) {
                    // Masks to the range 0..255, so a byte of -1 becomes 255 and prints as ff
                    // instead of a sign-extended int.
                    int tmpInt = stmp & 0x000000FF;
                    // Values below 16 get a leading zero so that every byte yields exactly two hex
                    // characters, e.g. 10 becomes 0a.
                    if (tmpInt < 0x10) {
                        strBuf.append("0");
                    }
                    strBuf.append(Integer.toHexString(tmpInt));
                }
                return strBuf.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Null or empty input, or a missing algorithm, yields null.
        return null;
    }

    /**
     * 加密
     */
    public String encrypt(String source) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            // NO_WRAP keeps the ciphertext on a single line, matching the flag decrypt decodes
            // with.
            return  Base64.encodeToString(cipher.doFinal(source.getBytes()),Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密
     */
    public String decrypt(String content) {
        try{
            byte[]encryptBytes = Base64.decode(content,Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] result = cipher.doFinal(encryptBytes);
            // Uses the platform default charset, the same one encrypt used to turn the source into
            // bytes.
            return new String(result);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
