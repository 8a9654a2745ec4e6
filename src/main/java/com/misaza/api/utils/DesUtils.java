/*
 * Encrypts and decrypts UTF-8 text with DES and exchanges ciphertext as Base64 strings. Both
 * directions get their Cipher from cipher(), which derives key and IV from the same key string, so
 * decrypt only recovers text encrypted with that string. Any exception, such as malformed Base64
 * or bad padding after decryption, is logged and turned into null.
 */
package com.misaza.api.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;

/**
 * DES 加解密: "DES/CBC/PKCS5Padding", 密钥字符串(UTF-8)的前 8 个字节同时作密钥和向量,
 * 密文为 Base64 文本. 出错时返回 null.
 */
public class DesUtils {

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    private static Cipher cipher(int mode, String key) throws Exception {
        // copyOf keeps the first 8 UTF-8 bytes of the key and pads a shorter key with zero bytes,
        // giving DESKeySpec exactly 8 bytes.
        byte[] keyBytes = Arrays.copyOf(key.getBytes("UTF-8"), 8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A new Cipher is built on every call, so calls share no cipher state.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                new IvParameterSpec(keyBytes));
        return cipher;
    }

    public static String encrypt(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            return Base64.encodeBase64String(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8")));
        } catch (Exception e) {
            LogUtils.e("DES encrypt failed: " + e);
            return null;
        }
    }

    public static String decrypt(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            // trim drops surrounding whitespace, such as a trailing newline, before decoding.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decodeBase64(data.trim())), "UTF-8");
        } catch (Exception e) {
            LogUtils.e("DES decrypt failed: " + e);
            return null;
        }
    }
}
