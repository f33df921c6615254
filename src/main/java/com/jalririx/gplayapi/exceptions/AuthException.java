/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.jalririx.gplayapi.exceptions;

public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
