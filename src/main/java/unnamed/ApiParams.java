/*
 * Builds the ordered list of HTTP name-value pairs for an API request. The constructor first adds
 * six common pairs, read once at construction: platform, app name, profile, session id, partner
 * and app version. Each addParam overload then appends one more pair after them. getParams returns
 * the list itself, not a copy, so pairs added later are still visible through a list fetched
 * earlier.
 */
package unnamed;

import com.belvilor.android.framework.Application;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * API请求参数
 */
public class ApiParams {

    /**
     * Keys are not deduplicated, so adding the same key twice gives two pairs with that name.
     */
    private ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

    public static final int SIZE_SMALL = 5;
    public static final int SIZE_MEDIUM = 10;
    public static final int SIZE_LARGE = 20;

    public static final String PARAM_SIZE = "size";

    public static final String PARAM_PAGE = "page";

    public static final String PARAM_START = "start";

    public ApiParams() {
        params.add(new BasicNameValuePair("platform", AppConfig.PLATFORM));
        params.add(new BasicNameValuePair("appName", AppConfig.APP_NAME));
        params.add(new BasicNameValuePair("profile", Prefs.getProfile()));
        params.add(new BasicNameValuePair("sid", SessionUtils.getSid()));
        params.add(new BasicNameValuePair("partner", AppConfig.PARTNER));
        params.add(new BasicNameValuePair("appVersion", Application.getInstance().getVersionName()));
    }

    public void addParam(String key, String value) {
        params.add(new BasicNameValuePair(key, value));
    }

    /**
     * Numbers are stored as their String.valueOf text, e.g. 20 becomes "20" and 1.5 becomes "1.5".
     */
    public void addParam(String key, long value) {
        params.add(new BasicNameValuePair(key, String.valueOf(value)));
    }

    public void addParam(String key, int value) {
        params.add(new BasicNameValuePair(key, String.valueOf(value)));
    }

    public void addParam(String key, double value) {
        params.add(new BasicNameValuePair(key, String.valueOf(value)));
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    /** 清空参数 */
    public void clearParams() {
        // This also removes the six common pairs added by the constructor, so they are not sent
        // unless added again.
        params.clear();
    }
}
