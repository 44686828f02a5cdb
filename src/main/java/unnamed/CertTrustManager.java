/*
 * X509 trust manager that forwards every check to a wrapped delegate; a rejected server chain has
 * its CertificateException printed and then rethrown, so the handshake still fails.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class CertTrustManager implements X509TrustManager {
    /**
     * Set once in the constructor; a null delegate makes every call throw NullPointerException.
     */
    private X509TrustManager delegate;

    public CertTrustManager(X509TrustManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            this.delegate.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }
}
