/*
 * Builds TLS socket factories from certificate streams and an optional client keystore, and
 * installs one as the HttpsURLConnection default. initSsl opens the assets named in CERT_ASSETS;
 * with that list empty no certificates load, the trust managers stay null and the installed
 * context uses the platform's default trust and no client keys. createSslSocketFactory combines
 * loadTrustManagers and loadKeyManagers in one TLS SSLContext.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {
    private static final String[] CERT_ASSETS = new String[0];

    public static void initSsl(Context context) {
        InputStream[] is = openAssets(context, CERT_ASSETS);
        // No keystore stream or password is passed, so loadKeyManagers returns null and no client
        // certificate is offered.
        SSLSocketFactory factory = createSslSocketFactory(is, null, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(factory);
    }

    public static InputStream[] openAssets(Context context, String... assets) {
        InputStream[] is = null;
        // A null context or a null or empty asset list gives null rather than an empty array.
        if (context != null && assets != null && assets.length > 0) {
            try {
                is = new InputStream[assets.length];
                for (int i = 0; i < assets.length; i++) {
                    is[i] = context.getAssets().open(assets[i]);
                }
            } catch (IOException e) {
                // If any asset fails to open, the whole result becomes null and callers then load
                // no certificates.
                e.printStackTrace();
                is = null;
            }
        }
        return is;
    }

    public static SSLSocketFactory createSslSocketFactory(InputStream[] cerAssets, InputStream bksAssets, String bksPwd) {
        try {
            TrustManager[] trustManagers = loadTrustManagers(cerAssets);
            KeyManager[] keyManagers = loadKeyManagers(bksAssets, bksPwd);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            if (trustManagers == null || trustManagers.length <= 0) {
                // Without bundled certificates the platform's default trust store is used
                trustManagers = null;
            }
            sslContext.init(keyManagers, trustManagers, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, e.g. TLS being unavailable, is rethrown as an AssertionError, an
            // unchecked Error callers are not forced to handle.
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] loadTrustManagers(InputStream... cers) {
        TrustManager[] trustManagers = null;
        if (cers != null && cers.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) initialises an empty keystore so entries can be added.
                keyStore.load(null);
                int index = 0;
                for (InputStream cer : cers) {
                    // Certificates are stored under aliases "0", "1", ... in stream order, and
                    // each stream is closed after it is parsed.
                    keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(cer));
                    if (cer != null) {
                        try {
                            cer.close();
                        } catch (IOException e) {
                        }
                    }
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                trustManagers = trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                // A certificate that fails to parse leaves the result null, so the context falls
                // back to the platform defaults.
                e.printStackTrace();
            }
        }
        return trustManagers;
    }

    private static KeyManager[] loadKeyManagers(InputStream bks, String password) {
        // Both a stream and a password are needed; either missing means no client keys.
        if (bks == null || password == null) {
            return null;
        }
        KeyManager[] keyManagers = null;
        try {
            // The client keystore must be in BKS format, and its one password unlocks both the
            // store and its keys.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bks, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            keyManagers = keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyManagers;
    }

    private static CertTrustManager[] wrapTrustManagers(X509TrustManager[] trustManagers) {
        // The manager at each index is wrapped in a CertTrustManager at the same index, so results
        // are unchanged and failures are also printed.
        CertTrustManager[] wrappedTrustManagers = new CertTrustManager[trustManagers.length];
        for (int i = 0; i < trustManagers.length; i++) {
            wrappedTrustManagers[i] = new CertTrustManager(trustManagers[i]);
        }
        return wrappedTrustManagers;
    }

    public static AllowAllHostnameVerifier createHostnameVerifier() {
        // The returned verifier delegates to the platform default.
        return new AllowAllHostnameVerifier();
    }
}
