package com.tappx.ads;

/**
 * A generic class to encapsulate the logic of a success or error response.
 * Can be constructed with the factory methods and communicated back with the listener callback.
 */
public class Response<T> {

    /**
     * Callback interface for delivering parsed responses.
     */
    public interface SuccessListener<T> {
        void onResponse(T response);
    }

    /**
     * Callback interface for delivering error responses.
     */
    public interface ErrorListener {
        /**
         * Callback method that an error has occurred.
         */
        void onErrorResponse(AdException2 error);
    }

    /**
     * The result may itself be null; success depends only on the error being null.
     */
    private Response(T result) {
        this.result = result;
        this.error = null;
    }

    private Response(AdException2 error) {
        this.result = null;
        this.error = error;
    }


    /** Returns whether this response is considered successful. */
    public boolean isSuccess() {
        // A response built with error(null) therefore counts as successful.
        return error == null;
    }

    /** Returns a successful response containing the parsed result. */
    public static <T> Response<T> success(T result) {
        return new Response<T>(result);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> Response<T> error(AdException2 error) {
        return new Response<T>(error);
    }

    /** Parsed response, or null in the case of error. */
    public final T result;

    /** Error details if {@link #isSuccess()} returns false. */
    public final AdException2 error;
}
