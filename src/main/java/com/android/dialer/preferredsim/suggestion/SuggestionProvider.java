package com.android.dialer.preferredsim.suggestion;


/** Suggests a SIM for a number; the graph binds SuggestionProviderFactory's default. */
public interface SuggestionProvider {
}
