/*
 * Mutable Parcelable holding one translation result: source and target language, original and
 * translated text, a message and a Code. Every field starts as an empty string, and the code
 * starts as Success. writeToParcel writes the five strings in order followed by the code's int.
 * readFromParcel reads them back in that same order, and CREATOR rebuilds objects through the
 * private Parcel constructor. All setters reject null, so the fields stay non-null.
 */
package com.transsion.island.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Translation implements Parcelable {

    @NotNull
    public static final CREATOR CREATOR = new CREATOR(null);
    @NotNull
    public String sourceLanguage = "";
    @NotNull
    public String targetLanguage = "";
    @NotNull
    public String originalText = "";
    @NotNull
    public String translatedText = "";
    @NotNull
    public String message = "";
    @NotNull
    public Code code = Code.Companion.Success();

    /**
     * Runs the no-arg constructor first so the defaults are set, then overwrites every field from
     * the parcel.
     */
    private Translation(Parcel source) {
        this();
        readFromParcel(source);
    }

    public Translation(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public Translation() {
    }

    @NotNull
    public final Code getCode() {
        return this.code;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final String getOriginalText() {
        return this.originalText;
    }

    @NotNull
    public final String getSourceLanguage() {
        return this.sourceLanguage;
    }

    @NotNull
    public final String getTargetLanguage() {
        return this.targetLanguage;
    }

    @NotNull
    public final String getTranslatedText() {
        return this.translatedText;
    }

    public int describeContents() {
        return 0;
    }

    public final void readFromParcel(@NotNull Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // String.valueOf turns a null read into the text "null", not an empty string, so these
        // fields never end up null.
        this.sourceLanguage = String.valueOf(source.readString());
        this.targetLanguage = String.valueOf(source.readString());
        this.originalText = String.valueOf(source.readString());
        this.translatedText = String.valueOf(source.readString());
        this.message = String.valueOf(source.readString());
        // Only 0 or -1 decode, and any other int here throws IllegalArgumentException from
        // convertCode.
        this.code = Code.Companion.convertCode(source.readInt());
    }

    public final void setCode(@NotNull Code value) {
        // Each setter throws on null before storing, which keeps the fields non-null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.code = value;
    }

    public final void setMessage(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.message = value;
    }

    public final void setOriginalText(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.originalText = value;
    }

    public final void setSourceLanguage(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.sourceLanguage = value;
    }

    public final void setTargetLanguage(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.targetLanguage = value;
    }

    public final void setTranslatedText(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.translatedText = value;
    }

    /**
     * Field order must match readFromParcel exactly, or the strings and the code would be read
     * into the wrong fields.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.sourceLanguage);
        parcel.writeString(this.targetLanguage);
        parcel.writeString(this.originalText);
        parcel.writeString(this.translatedText);
        parcel.writeString(this.message);
        // Writes 0 for Success or -1 for Failed, the only values convertCode accepts on the way
        // back.
        parcel.writeInt(this.code.getCode());
    }

    /**
     * Parcelable creator whose single public instance is the CREATOR field, built with a null
     * marker.
     */
    public static final class CREATOR implements Parcelable.Creator<Translation> {
        private CREATOR() {
        }

        @NotNull
        public Translation createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Goes through the marker constructor because the Parcel constructor itself is
            // private.
            return new Translation(parcel, null);
        }

        @NotNull
        public Translation[] newArray(int size) {
            return new Translation[size];
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
