package com.android.dialer.app.voicemail;

/**
 * Plays voicemail inside call log rows. This app has no voicemail playback: the call log passes
 * none (CallLogFragment.getVoicemailPresenter returns null).
 */
public class VoicemailPlaybackPresenter {}
