/*
 * Singleton that rewrites request URLs to use an address looked up through sHttpDns, which the
 * private constructor creates and configures once, including a fixed host list and a ProxyCheck
 * callback. openConnection2 opens an HttpURLConnection to the rewritten URL while keeping the
 * original host in the Host header; replaceHostWithIp returns the rewritten string. isProxySet
 * reports whether a system HTTP proxy is configured.
 */
package unnamed;

import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.belvilor.android.framework.Application;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

public class HttpClientHelper {
    private static final String APP_ID = "YOUR_HTTPDNS_ACCOUNT_ID";
    private static HttpClientHelper instance;
    private static dr sHttpDns;

    private HttpClientHelper() {
        sHttpDns = dq.a(Application.getInstance(), APP_ID);
        sHttpDns.b(true);
        sHttpDns.a(8000);
        sHttpDns.a(!AppConfig.isRelease);
        String[] strings = new String[]{"stat.videoapp.example", "appupdate.videoapp.example", "feedback.videoapp.example", "picstat.videoapp.example", "www.videoapp.example", "static.videoapp.example", "img.videoapp.example"};
        sHttpDns.a(new ArrayList(Arrays.asList(strings)));
        // ProxyCheck answers through isProxySet, whatever host it is asked about.
        sHttpDns.a(new ProxyCheck(this));
    }

    public static synchronized HttpClientHelper getInstance() {
        HttpClientHelper httpClientHelper;
        synchronized (HttpClientHelper.class) {
            if (instance == null) {
                instance = new HttpClientHelper();
            }
            httpClientHelper = instance;
        }
        return httpClientHelper;
    }

    public HttpURLConnection openConnection2(String url) throws IOException {
        return openConnectionForUrl(new URL(url));
    }

    /**
     * A malformed URL or a null or empty lookup result returns the input unchanged; otherwise only
     * the first occurrence of the host text is replaced, and replaceFirst reads the host as a
     * regular expression.
     */
    public String replaceHostWithIp(String url) {
        if (sHttpDns != null) {
            try {
                URL url2 = new URL(url);
                String url2Ip = sHttpDns.a(url2.getHost());
                if (!TextUtils.isEmpty(url2Ip)) {
                    url = url.replaceFirst(url2.getHost(), url2Ip);
                }
            } catch (MalformedURLException e) {
            }
        }
        return url;
    }

    private HttpURLConnection openConnectionForUrl(URL url) throws IOException {
        // The original host goes into the Host header, as the URL may now carry a resolved IP
        String host = url.getHost();
        HttpURLConnection connection = (HttpURLConnection) resolveUrl(url).openConnection();
        connection.setRequestProperty("Host", host);
        return connection;
    }

    /**
     * Only a null lookup result leaves the URL as it is; a rebuilt URL that fails to parse throws
     * MalformedURLException to the caller.
     */
    private URL resolveUrl(URL url) throws MalformedURLException {
        if (sHttpDns != null) {
            String m = sHttpDns.a(url.getHost());
            if (m != null) {
                url = new URL(url.toString().replaceFirst(url.getHost(), m));
            }
        }
        return url;
    }

    public static boolean isProxySet() {
        boolean jellyBeanOrHigher = true;
        String host;
        int port;
        // Below API level 14 the proxy comes from android.net.Proxy; from 14 on, from the
        // http.proxyHost and http.proxyPort system properties.
        if (Build.VERSION.SDK_INT < 14) {
            jellyBeanOrHigher = false;
        }
        if (jellyBeanOrHigher) {
            host = System.getProperty("http.proxyHost");
            String pp = System.getProperty("http.proxyPort");
            // A missing port property counts as -1, meaning no proxy; a non-numeric one makes
            // parseInt throw NumberFormatException.
            if (pp == null) {
                pp = "-1";
            }
            port = Integer.parseInt(pp);
        } else {
            host = Proxy.getHost(Application.getInstance());
            port = Proxy.getPort(Application.getInstance());
        }
        // Any non-null host with a port other than -1 counts as a proxy, e.g. a set host with port
        // 8080 gives true.
        if (host == null || port == -1) {
            return false;
        }
        return true;
    }
}
