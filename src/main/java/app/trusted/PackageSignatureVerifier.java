/*
 * Checks that an installed package is signed by the certificates held in a SignatureRecord.
 * getSignerCertificates reads the package's signing info and returns raw bytes: those of all
 * current signers when there are several, otherwise those of entry 0 of the signing history.
 * verifyPackageSigners first requires the record's package name to match the given name. For one
 * signer it passes the record's first certificate to PackageManager.hasSigningCertificate; for
 * several, it compares the record with one built from the certificates it read.
 */
package app.trusted;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import common.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A specialized implementation of the {@link SignatureVerifier} interface that
 * uses the {@link PackageManager} and its
 * {@link PackageManager#hasSigningCertificate} method to match packages
 * with their signing certificates.
 */
public final class PackageSignatureVerifier implements SignatureVerifier {
    @Override
    public final ArrayList getSignerCertificates(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException {
        final PackageInfo packageInfo = packageManager.getPackageInfo(s, 134217728);
        final ArrayList list = new ArrayList<>();
        final SigningInfo signingInfo = packageInfo.signingInfo;
        if (signingInfo.hasMultipleSigners()) {
            for (final Signature signature : packageInfo.signingInfo.getApkContentsSigners()) {
                list.add(Utils.signatureBytes(signature));
            }
        }
        else {
            list.add(Utils.signatureBytes(packageInfo.signingInfo.getSigningCertificateHistory()[0]));
        }
        return list;
    }

    @Override
    public final boolean verifyPackageSigners(final String s, final PackageManager packageManager, final SignatureRecord signatureRecord) throws PackageManager.NameNotFoundException, IOException {
        // ensureParsed must run before packageName is read, and a record that still has no name
        // afterwards throws IllegalStateException.
        signatureRecord.ensureParsed();
        if (signatureRecord.packageName == null) {
            throw new IllegalStateException();
        }
        // A name mismatch returns false before the package manager is asked anything, so an absent
        // package is not looked up.
        if (!signatureRecord.packageName.equals(s)) {
            return false;
        }
        final ArrayList signerCertificates = this.getSignerCertificates(packageManager, s);
        // Only one signer leads to the platform check on the record's first certificate, passed as
        // a copy; several signers need a whole-record match.
        if (signerCertificates.size() == 1) {
            signatureRecord.ensureParsed();
            if (signatureRecord.certificates == null) {
                throw new IllegalStateException();
            }
            return packageManager.hasSigningCertificate(s, Arrays.copyOf((byte[]) signatureRecord.certificates.get(0), ((byte[])signatureRecord.certificates.get(0)).length), 1);
        }
        else {
            return signatureRecord.equals(SignatureRecord.create(s, signerCertificates));
        }
    }
}
