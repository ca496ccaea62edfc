package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.torsario.base.utils.Assert;

/**
 * Functions for proto manipulation.
 */
public final class ProtoExtras {

    /**
     * Parse {@link ContentValues} as a {@link MessageLite}.
     *
     * @param values The {@link ContentValues}.
     * @param keyName The name of the field that contains the proto.
     * @param prototype The proto as a prototype.
     * @param <T> The type of the proto.
     * @return A new instance of T that represents the proto found in values.
     */
    @SuppressWarnings("unchecked")
    public static <T extends MessageLite> T parseFromValues(
            @NonNull ContentValues values, @NonNull String keyName, @NonNull T prototype)
            throws InvalidProtocolBufferException {
        Assert.isNotNull(values);
        Assert.isNotNull(keyName);
        Assert.isNotNull(prototype);
        // Parsing starts from the prototype's default instance, so only the prototype's type
        // matters. Its field values are not carried into the result.
        return (T) parseFromBytes(values.getAsByteArray(keyName), prototype.getDefaultInstanceForType());
    }

    /**
     * Parse {@link Bundle} as a {@link MessageLite}.
     *
     * @param extras The {@link Bundle}.
     * @param keyName The name of the field that contains the proto.
     * @param prototype The proto as a prototype.
     * @param <T> The type of the proto.
     * @return A new instance of T that represents the proto found in the parameter.
     */
    @SuppressWarnings("unchecked")
    public static <T extends MessageLite> T parseFromBundle(
            @NonNull Bundle extras, @NonNull String keyName, @NonNull T prototype)
            throws InvalidProtocolBufferException {
        Assert.isNotNull(extras);
        Assert.isNotNull(keyName);
        Assert.isNotNull(prototype);
        // getByteArray yields null when the key is absent or holds another type. As in the
        // ContentValues variant, the prototype contributes only its type.
        return (T) parseFromBytes(extras.getByteArray(keyName), prototype.getDefaultInstanceForType());
    }

    /**
     * Parse {@link ContentValues} as a {@link MessageLite}.
     *
     * @param values The {@link ContentValues}.
     * @param keyName The name of the field that contains the proto.
     * @param prototype The proto as a prototype.
     * @param <T> The type of the proto.
     * @return A new instance of T that represents the proto found in the extras.
     */
    public static <T extends MessageLite> T getFromValues(
            @NonNull ContentValues values, @NonNull String keyName, @NonNull T prototype) {
        try {
            return parseFromValues(values, keyName, prototype);
        } catch (InvalidProtocolBufferException e) {
            // Turns the checked parse exception into the failure built by Assert, so callers see
            // no checked exception.
            throw Assert.createFailure(e.toString());
        }
    }

    /**
     * Parse the extras of an {@link Intent} as a {@link MessageLite}.
     *
     * @param intent The {@link Intent}.
     * @param keyName The name of the field that contains the proto.
     * @param prototype The proto as a prototype.
     * @param <T> The type of the proto.
     * @return A new instance of T that represents the proto found in the extras.
     */
    public static <T extends MessageLite> T getFromIntent(
            @NonNull Intent intent, @NonNull String keyName, @NonNull T prototype) {
        Assert.isNotNull(intent);
        // Intent.getExtras() returns null for an intent with no extras. That null then reaches the
        // Assert.isNotNull check in parseFromBundle.
        return getFromBundle(intent.getExtras(), keyName, prototype);
    }

    /**
     * Parse {@link Bundle} as a {@link MessageLite}.
     *
     * @param extras The {@link Bundle}.
     * @param keyName The name of the field that contains the proto.
     * @param prototype The proto as a prototype.
     * @param <T> The type of the proto.
     * @return A new instance of T that represents the proto found in the extras.
     */
    public static <T extends MessageLite> T getFromBundle(
            @NonNull Bundle extras, @NonNull String keyName, @NonNull T prototype) {
        try {
            return parseFromBundle(extras, keyName, prototype);
        } catch (InvalidProtocolBufferException e) {
            throw Assert.createFailure(e.toString());
        }
    }

    /**
     * Parse a byte array as a {@link MessageLite}.
     *
     * @param bytes The byte array that contains the serialized proto.
     * @param prototype The proto as a prototype.
     * @return A new instance of T that represents the proto found in the bytes.
     */
    @SuppressWarnings("unchecked")
    public static <T extends MessageLite> T parseFromBytes(byte[] bytes, T prototype) {
        try {
            // Merges into a builder seeded with the prototype, so fields already set on it survive
            // unless the bytes overwrite them. A malformed payload becomes an Assert failure, not
            // a checked exception.
            return (T) prototype.toBuilder().mergeFrom(bytes).build();
        } catch (InvalidProtocolBufferException e) {
            throw Assert.createFailure(e.toString());
        }
    }

    /**
     * Put a complex object into {@link Intent} as a {@link MessageLite}.
     *
     * @param intent The {@link Intent}.
     * @param keyName The name of the field to save the proto in the extras.
     * @param proto The proto to store.
     */
    public static void putToIntent(
            @NonNull Intent intent, @NonNull String keyName, @NonNull MessageLite proto) {
        Assert.isNotNull(proto);
        Assert.isNotNull(intent);
        Assert.isNotNull(keyName);
        // Stored as serialized bytes. Read it back with getFromIntent using the same key and a
        // prototype of the same message type.
        intent.putExtra(keyName, proto.toByteArray());
    }

    /**
     * Put a complex object into {@link Bundle} as a {@link MessageLite}.
     *
     * @param bundle The {@link Bundle}.
     * @param keyName The name of the field to save the proto in the extras.
     * @param proto The proto to store.
     */
    public static void putToBundle(
            @NonNull Bundle bundle, @NonNull String keyName, @NonNull MessageLite proto) {
        Assert.isNotNull(proto);
        Assert.isNotNull(bundle);
        Assert.isNotNull(keyName);
        // Stored as bytes, so the matching read is getFromBundle with the same key and message
        // type.
        bundle.putByteArray(keyName, proto.toByteArray());
    }
}
