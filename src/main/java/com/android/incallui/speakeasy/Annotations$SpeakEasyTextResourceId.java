package com.android.incallui.speakeasy;

import javax.inject.Qualifier;

/**
 * Qualifier that separates this injected value from others of the same type.
 */
@Qualifier
public @interface Annotations$SpeakEasyTextResourceId {
}
