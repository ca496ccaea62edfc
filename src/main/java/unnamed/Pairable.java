/*
 * Generic interface with type parameters P and Q and no methods, extending Record.
 */
package unnamed;

public interface Pairable<P, Q> extends Record {}
