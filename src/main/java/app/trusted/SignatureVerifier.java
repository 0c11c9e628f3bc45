package app.trusted;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;

// Retrieves the signer certificates of a package and checks them against a stored record.
public interface SignatureVerifier {
    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    ArrayList getSignerCertificates(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException;

    /**
     * True only when the record matches the package's signers.
     */
    boolean verifyPackageSigners(final String s, final PackageManager packageManager, final SignatureRecord signatureRecord) throws PackageManager.NameNotFoundException, IOException;
}
