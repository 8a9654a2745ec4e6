/*
 * Each method passes its argument unchanged to the commons-codec static method of the same name
 * and returns that result, so padding and invalid input are handled as the library handles them.
 */
package com.misaza.api.codec.binary;

/**
 * Base64 编解码, 交给 commons-codec (解码同时接受标准和 URL 安全字母表, 编码不分行, 带填充)
 */
public class Base64 {

    public static byte[] decodeBase64(String base64String) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64String);
    }

    public static byte[] decodeBase64(byte[] base64Data) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64Data);
    }

    public static byte[] encodeBase64(byte[] binaryData) {
        // The result is the ASCII bytes of the Base64 text, not a String.
        return org.apache.commons.codec.binary.Base64.encodeBase64(binaryData);
    }
}
