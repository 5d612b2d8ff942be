/*
 * Lets a caller ask whether something has finished getting ready.
 */
package app.core.common;

public interface ReadyChecker {

    boolean isReady();
}
