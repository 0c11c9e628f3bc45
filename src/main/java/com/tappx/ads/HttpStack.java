/*
 * Abstract transport that executes one Request with the given string parameters and returns its
 * HttpResponse.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

public abstract class HttpStack {

    public abstract HttpResponse performRequest(@NonNull final Request<?> request, @NonNull Map<String, String> params)
            throws IOException;

}
