/*
 * Encrypts UTF-8 text with AES in ECB mode with PKCS5 padding under the fixed key KEY, and returns
 * the result as Base64 text.
 */
package com.briverex.tool;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密，密钥与服务器约定（stubs/server解密用同一个）
 */
public class EncrypAES {
    private static final String KEY = "briverexcompany1";

    public static String Encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        // NO_WRAP keeps the Base64 output on one line.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
