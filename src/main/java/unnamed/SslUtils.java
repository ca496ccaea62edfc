/*
 * Builds TLS socket factories with an optional client key store and optional custom trust anchors.
 * createSocketFactory loads key managers from a BKS stream and password, and trust managers from
 * X.509 certificate streams. It then picks the caller's chain manager first, the first X509
 * manager from the loaded certificates second, and the platform default third. It returns the
 * socket factory together with the chosen trust manager. When loading fails, the error is logged
 * and null is returned, so that layer falls back to the defaults.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    // Platform default trust manager, used when no certificates are given
    public static X509TrustManager DEFAULT_TRUST_MANAGER = loadDefaultTrustManager();

    /**
     * Each check goes to the HttpsURLConnection default verifier looked up at call time, so later
     * changes to that default are picked up.
     */
    public static HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    };

    /**
     * Initialising with a null KeyStore makes the factory use the system trust store. Any failure
     * is logged and leaves the default manager null.
     */
    private static X509TrustManager loadDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            return findX509TrustManager(trustManagerFactory.getTrustManagers());
        } catch (Exception e) {
            DefaultTagLogger.logException(e);
            return null;
        }
    }

    /**
     * Returns the first X509TrustManager in array order, or null if there is none. The array
     * itself must be non-null.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    public static SslSocketConfig createDefault() {
        // With no streams passed, ins is an empty array. Trust then falls back to
        // DEFAULT_TRUST_MANAGER and no client keys are loaded.
        return createSocketFactory(null, null, null);
    }

    //生成SSLSocketFactory
    public static SslSocketConfig createSocketFactory(X509TrustManager chainTrustManager,
                                                      InputStream bksTabletIs, String bksPwd,
                                                      //InputSream输入流，可以通过open资源文件获取这个输入流
                                                      InputStream... ins) {

        SslSocketConfig result = new SslSocketConfig();
        try {
            KeyManager[] boss_keyManagers = loadKeyManagers(bksTabletIs, bksPwd);
            TrustManager[] trustManagers = loadTrustManagers(ins);

            // A caller-supplied chain manager wins, then certificates from ins, then the platform
            // default.
            X509TrustManager mTrustManager = chainTrustManager;
            if (mTrustManager == null) {
                if (trustManagers != null) {
                    mTrustManager = findX509TrustManager(trustManagers);
                } else {
                    mTrustManager = DEFAULT_TRUST_MANAGER;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array makes SSLContext use its default key managers, and the null
            // SecureRandom selects the default randomness source.
            sslContext.init(boss_keyManagers, new TrustManager[]{mTrustManager}, null);
            SSLSocketFactory ssfFactory = sslContext.getSocketFactory();

            result.socketFactory = ssfFactory;
            result.trustManager = mTrustManager;
            return result;

        } catch (NoSuchAlgorithmException e) {
            // A missing TLS algorithm or a failed context init is rethrown unchecked as
            // AssertionError.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }
    }

    public static class SslSocketConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static KeyManager[] loadKeyManagers(InputStream bksTabletIs, String bksPwd) {
        // Both the stream and the password are required. The password unlocks both the store and
        // its keys, and the stream is read but not closed here.
        if (bksTabletIs != null && bksPwd != null) {
            try {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                char[] passwordChar = bksPwd.toCharArray();
                clientKeyStore.load(bksTabletIs, passwordChar);
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
                        KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(clientKeyStore, passwordChar);

                return keyManagerFactory.getKeyManagers();
            } catch (Exception e) {
                DefaultTagLogger.logException(e);
                return null;
            }
        } else {
            return null;
        }
    }
    public static TrustManager[] loadTrustManagers(InputStream... ins) {

        // A null or empty array returns null so the caller uses its default trust.
        if (ins != null && ins.length > 0) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

                // Loading with null creates an empty key store, which then holds only the given
                // certificates.
                keyStore.load(null);

                int index = 0;

                for (InputStream inputStream : ins) {
                    // Aliases are "0", "1" and so on in stream order, and each stream is closed
                    // right after its certificate is parsed.
                    keyStore.setCertificateEntry(Integer.toString(index++),
                            cf.generateCertificate(inputStream));

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            DefaultTagLogger.logException(e);
                        }
                    }
                }

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());

                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                DefaultTagLogger.logException(e);
                // On any failure every non-null stream is closed, including ones already closed in
                // the loop, and the method then returns null.
                for (InputStream inputStream : ins) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException closeException) {
                            DefaultTagLogger.logException(closeException);
                        }
                    }
                }
            }
        }
        return null;
    }
}
