/*
 * Holds one HTTP response body with its headers and finds headers by name. The constructor turns a
 * null header array into an empty one, so both lookups can loop without a null check; null entries
 * and entries with a null name are skipped.
 */
package com.misaza.api.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 一次 HTTP 请求的结果: 响应体文本和响应头
 */
public class ResponseInfo {

    /** 响应体 */
    public String result;

    private final Header[] headers;

    public ResponseInfo(String result, Header[] headers) {
        this.result = result;
        this.headers = headers == null ? new Header[0] : headers;
    }

    /** 第一个名为 name 的响应头(不分大小写), 没有时为 null */
    public Header getFirstHeader(String name) {
        for (Header header : headers) {
            // equalsIgnoreCase returns false for a null argument, so looking up a null name finds
            // nothing.
            if (header != null && header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }

    /** 所有名为 name 的响应头(不分大小写), 没有时为空数组 */
    public Header[] getHeaders(String name) {
        List<Header> list = new ArrayList<Header>();
        for (Header header : headers) {
            if (header != null && header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                list.add(header);
            }
        }
        // A new array is built on each call, empty rather than null when nothing matches.
        return list.toArray(new Header[list.size()]);
    }
}
