/*
 * Stand-in for kellinwood's zipsigner library (ZipSigner), which no registry serves: the members
 * the clone flow calls, signing with the served apksig. Key mode "auto-testkey" signs with a test
 * key made here (RSA, self-signed, kept for the process).
 */
package kellinwood.security.zipsigner;

import com.android.apksig.ApkSigner;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ZipSigner {
    private static PrivateKey testKey;
    private static X509Certificate testCertificate;
    private PrivateKey key;
    private List<X509Certificate> certificates;

    public void setKeymode(String mode) throws Exception {
        // Only "auto-testkey" is accepted and any other mode throws, whereas zipsigner also knows
        // modes such as "testkey", "media", "platform" and "none".
        if (!"auto-testkey".equals(mode)) {
            throw new IllegalArgumentException("unknown key mode " + mode);
        }
        synchronized (ZipSigner.class) {
            if (testKey == null) makeTestKey();
            setKeys(testKey, Collections.singletonList(testCertificate));
        }
    }

    public void setKeys(PrivateKey key, List<X509Certificate> certificates) {
        this.key = key;
        this.certificates = certificates;
    }

    public void signZip(String inputZip, String outputZip) throws Exception {
        if (key == null) throw new IllegalStateException("no signing key");
        ApkSigner.SignerConfig signer = new ApkSigner.SignerConfig.Builder("CERT", key, certificates).build();
        // Signs with both the v1 (JAR) and the v2 scheme through apksig, where zipsigner itself
        // writes only the JAR signature.
        new ApkSigner.Builder(Collections.singletonList(signer))
                .setInputApk(new File(inputZip))
                .setOutputApk(new File(outputZip))
                .setMinSdkVersion(21)
                .setV1SigningEnabled(true)
                .setV2SigningEnabled(true)
                .build()
                .sign();
    }

    private static void makeTestKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Test Key, O=vitualdk");
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now),
                new Date(now - 86400000L), new Date(now + 30L * 365 * 86400000L), name, pair.getPublic());
        testCertificate = new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        testKey = pair.getPrivate();
    }
}
