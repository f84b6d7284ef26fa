/*
 * Stand-in for kellinwood's zipsigner CustomKeySigner (not served): signs with a key taken from a
 * keystore file, through the ZipSigner stand-in.
 */
package kellinwood.security.zipsigner.optional;

import kellinwood.security.zipsigner.ZipSigner;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class CustomKeySigner {

    /**
     * signatureAlgorithm is never read: apksig picks the digest to suit the key, where zipsigner
     * signs with the algorithm it is given.
     */
    public static void signZip(ZipSigner zipSigner, String keystorePath, char[] keystorePw, String certAlias,
                               char[] certPw, String signatureAlgorithm, String inputZip, String outputZip)
            throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(keystorePath)) {
            keyStore.load(in, keystorePw);
        }
        PrivateKey key = (PrivateKey) keyStore.getKey(certAlias, certPw);
        List<X509Certificate> chain = new ArrayList<>();
        for (Certificate certificate : keyStore.getCertificateChain(certAlias)) {
            chain.add((X509Certificate) certificate);
        }
        zipSigner.setKeys(key, chain);
        zipSigner.signZip(inputZip, outputZip);
    }
}
