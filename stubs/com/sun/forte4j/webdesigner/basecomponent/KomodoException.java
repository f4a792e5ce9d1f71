// Stand-in for the Forte for Java runtime (served by no registry): only what TestWS calls.
package com.sun.forte4j.webdesigner.basecomponent;

public class KomodoException extends Exception {

    public KomodoException(String message) {
        super(message);
    }
}
