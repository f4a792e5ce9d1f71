// Stand-in for the Forte for Java runtime (served by no registry): only what TestWS calls.
package com.sun.forte4j.webdesigner.basecomponent;

public class KomodoNotFoundException extends KomodoException {

    public KomodoNotFoundException(String message) {
        super(message);
    }
}
