/*
 * Parcelable record of one text style applied over an index range: a TextStyle, an arbitrary value
 * and start and end indices. writeToParcel writes the style name, the value and the two ints in
 * that order. readFromParcel reads them back in the same order and turns the name into a TextStyle
 * singleton through TextStyle.Companion.convertTextStyle. Each field carries a Version annotation
 * giving a minimum version number and a name.
 */
package com.transsion.island.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.transsion.island.sdk.annotation.Version;

import java.util.Objects;

public class CustomTextStyle implements Parcelable {
  @Version(minVersion = 200020017,name = "style")
  @Keep
  private TextStyle style;

  @Version(minVersion = 200020017,name = "value")
  @Keep
  private Object value;

  @Version(minVersion = 200020017,name = "startIndex")
  @Keep
  private int startIndex;

  @Version(minVersion = 200020017,name = "endIndex")
  @Keep
  private int endIndex;
  /**
   * The Parcel, though named out, is read from; the fields are filled in write order.
   */
  public CustomTextStyle(Parcel out) {
    readFromParcel(out);
  }

  public CustomTextStyle() {

  }
  public TextStyle getStyle() {
    return style;
  }
  public Object getValue() {
    return value;
  }
  /**
   * Only an int can be set here and it is stored boxed; setStyle accepts any Object value.
   */
  public void setValue(int value) {
    this.value = value;
  }
  public int getStartIndex() {
    return startIndex;
  }
  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }
  public int getEndIndex() {
    return endIndex;
  }
  public void setEndIndex(int endIndex) {
    this.endIndex = endIndex;
  }

  public void setStyle(TextStyle style, Object value, int startIndex, int endIndex) {
    this.style = style;
    this.value = value;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // style must already be set, since a null style fails on getStyle; the field order here must
    // match readFromParcel.
    dest.writeString(style.getStyle());
    // value must be a type that Parcel.writeValue supports, and readValue below returns it.
    dest.writeValue(value);
    dest.writeInt(startIndex);
    dest.writeInt(endIndex);
  }

  public void readFromParcel(@NonNull Parcel in) {
    // A null name fails requireNonNull, and a name other than the two known styles throws
    // IllegalArgumentException from convertTextStyle.
    style = TextStyle.Companion.convertTextStyle(Objects.requireNonNull(in.readString()));
    value = in.readValue(Object.class.getClassLoader());
    startIndex = in.readInt();
    endIndex = in.readInt();
  }

  public static final Creator<CustomTextStyle> CREATOR = new Creator<CustomTextStyle>() {
    @Override
    public CustomTextStyle createFromParcel(Parcel in) {
      return new CustomTextStyle(in);
    }

    @Override
    public CustomTextStyle[] newArray(int size) {
      return new CustomTextStyle[size];
    }
  };


  @Override
  public boolean equals(@Nullable Object o) {
    if (o == this) return true;
    if (o == null ||  getClass() != o.getClass()) return false;
    CustomTextStyle currentProgress = (CustomTextStyle) o;
    return  Objects.equals(style, currentProgress.style) &&
            Objects.equals(value, currentProgress.value) &&
            startIndex == currentProgress.startIndex&&
            endIndex == currentProgress.endIndex;
  }

  @Override
  public int hashCode() {
      // value is left out of the hash, which still keeps equal objects hashing equal because
      // equals checks every field used here.
      return Objects.hash(style, startIndex,endIndex);
  }

  @NonNull
  @Override
  public String toString() {
    return "CustomTextStyle{" +
            "style=" + style +
            ", value=" + value +
            ", startIndex=" + startIndex +
            ", endIndex=" + endIndex +
            '}';
  }
}
