// Stand-in for the Forte for Java runtime (served by no registry): only what TestWS calls.
package com.sun.forte4j.webdesigner.basecomponent;

public class KomodoSecurityException extends KomodoException {

    public KomodoSecurityException(String message) {
        super(message);
    }
}
