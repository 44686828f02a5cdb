package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Captures the generic Map<String, Integer> type so Gson can parse the status field.
 */
class StatusMapTypeToken extends TypeToken<Map<String, Integer>> {
    final JsonResponseListener responseListener;

    StatusMapTypeToken(JsonResponseListener jsonResponseListener) {
        this.responseListener = jsonResponseListener;
    }
}
