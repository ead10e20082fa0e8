/*
 * Declares no methods, and T appears in no signature.
 */
package app.main.api;

public interface ResponseCallback<T> {
}
