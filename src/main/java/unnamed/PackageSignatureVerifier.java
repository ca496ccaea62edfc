package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

import javax.annotation.Nullable;

/**
 * Checks package signatures against a set of known signatures.
 */
@KeepForSdk
@ShowFirstParty
public class PackageSignatureVerifier {
    @Nullable
    public static PackageSignatureVerifier instance;
    public final Context context;

    public PackageSignatureVerifier(@NonNull Context context) {
        // Keeps only the application context, so an Activity passed in is not held by the
        // singleton.
        this.context = context.getApplicationContext();
    }

    @NonNull
    @KeepForSdk
    public static PackageSignatureVerifier getInstance(@NonNull Context context) {
        Checks.checkNotNull(context);
        // Created lazily under the class lock. ContextInitializer.initialize runs only in the call
        // that creates the instance.
        synchronized (PackageSignatureVerifier.class) {
            if (instance == null) {
                ContextInitializer.initialize(context);
                instance = new PackageSignatureVerifier(context);
            }
        }
        return instance;
    }

    /**
     * Returns the matching {@code KnownSignature} or null if the package signature is not
     * recognized.
     */
    @Nullable
    public static final KnownSignature findMatchingSignature(
            PackageInfo packageInfo, KnownSignature... known) {
        if (packageInfo.signatures == null) {
            return null;
        }

        // Packages with several signers never match. Only a package with a single signer is
        // compared.
        if (packageInfo.signatures.length != 1) {
            return null;
        }

        HashedSignature sig = new HashedSignature(packageInfo.signatures[0].toByteArray());

        for (int i = 0; i < known.length; i++) {
            // Compared with KnownSignature.equals against the hashed certificate, and the first
            // match in array order wins. An empty known list gives null.
            if (known[i].equals(sig)) {
                return known[i];
            }
        }

        return null;
    }

    /**
     * Checks whether a package is signed with a known signature.
     *
     * @param allowTestKeys whether to match against all known signatures instead of only the first
     */
    public static final boolean isKnownSignature(@NonNull PackageInfo packageInfo, boolean allowTestKeys) {
        // Null input returns false rather than throwing.
        if (packageInfo == null || packageInfo.signatures == null) {
            return false;
        }

        // Without allowTestKeys, only the first entry of KnownSignatures.signatures is accepted.
        KnownSignature match =
                allowTestKeys
                        ? findMatchingSignature(packageInfo, KnownSignatures.signatures)
                        : findMatchingSignature(packageInfo, KnownSignatures.signatures[0]);

        return match != null;
    }
}
