/*
 * Maps a Volley error to one of three fixed user-facing messages, or to the server's own error
 * message for some HTTP codes. getErrorMessage picks a branch by error type, and getStatusMessage
 * then chooses by status code for server and auth failures. Null or non-Volley input falls through
 * to NETWORK_EXCEPTION_MESSAGE.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.apache.http.HttpStatus;

public class ErrorMessages {
    public static final String NETWORK_EXCEPTION_MESSAGE = "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5!";
    public static final String NO_NETWORK_MESSAGE = "\u65e0\u7f51\u7edc\u8fde\u63a5!";
    public static final String SERVER_ERROR_MESSAGE = "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25!";

    public static String getErrorMessage(Object errorInfo) {
        // Check order matters: TimeoutError wins over the server-error types, and those win over
        // the network types. Any other input gets the generic network exception message.
        return errorInfo instanceof TimeoutError ? SERVER_ERROR_MESSAGE : isServerError(errorInfo) ? getStatusMessage(errorInfo) : isNetworkError(errorInfo) ? NO_NETWORK_MESSAGE : NETWORK_EXCEPTION_MESSAGE;
    }

    private static boolean isNetworkError(Object errorInfo) {
        return (errorInfo instanceof NetworkError) || (errorInfo instanceof NoConnectionError);
    }

    private static boolean isServerError(Object errorInfo) {
        return (errorInfo instanceof ServerError) || (errorInfo instanceof AuthFailureError);
    }

    private static String getStatusMessage(Object errorInfo) {
        // The cast holds because only ServerError and AuthFailureError, both VolleyError
        // subclasses, reach this method.
        NetworkResponse response = ((VolleyError) errorInfo).networkResponse;
        if (response != null) {
            // 401, 404 and 422 return the error's own message; any other code, e.g. a 500
            // ServerError, gets SERVER_ERROR_MESSAGE.
            switch (response.statusCode) {
                case HttpStatus.SC_UNAUTHORIZED:
                case HttpStatus.SC_NOT_FOUND:
                case HttpStatus.SC_UNPROCESSABLE_ENTITY:
                    return ((VolleyError) errorInfo).getMessage();
                default:
                    return SERVER_ERROR_MESSAGE;
            }
        }
        // A server or auth error carrying no network response gets the generic message.
        return NETWORK_EXCEPTION_MESSAGE;
    }
}
