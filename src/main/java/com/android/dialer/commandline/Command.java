package com.android.dialer.commandline;


/** A developer command-line command, keyed by name in CommandsComponent's map. */
public interface Command {
}
