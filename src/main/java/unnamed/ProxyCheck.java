/*
 * Callback given to sHttpDns that ignores the host and reports whether a system HTTP proxy is set.
 */
package unnamed;

class ProxyCheck implements dp {
    final HttpClientHelper helper;

    ProxyCheck(HttpClientHelper httpClientHelper) {
        this.helper = httpClientHelper;
    }

    @Override
    public boolean a(String host) {
        return HttpClientHelper.isProxySet();
    }
}
