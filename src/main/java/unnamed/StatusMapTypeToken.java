package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Captures the generic Map<String, JsonElement> type so Gson can parse the status field whatever
 * the other fields hold.
 */
class StatusMapTypeToken extends TypeToken<Map<String, JsonElement>> {
    final JsonResponseListener responseListener;

    StatusMapTypeToken(JsonResponseListener jsonResponseListener) {
        this.responseListener = jsonResponseListener;
    }
}
