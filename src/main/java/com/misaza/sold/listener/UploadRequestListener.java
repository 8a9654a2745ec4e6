/*
 * Extends the API request callback with two hooks that receive loaded and total counts plus a
 * loading flag.
 */
package com.misaza.sold.listener;

import com.misaza.sold.core.ApiRequestListener;

public interface UploadRequestListener extends ApiRequestListener {
    public void updateProgress(long loaded, long total, boolean isLoading);

    public void onLoading(long loaded, long total, boolean isLoading);
}
