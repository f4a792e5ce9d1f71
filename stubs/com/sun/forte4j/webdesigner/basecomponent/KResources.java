// Stand-in for the Forte for Java runtime (served by no registry): only what TestWS calls.
package com.sun.forte4j.webdesigner.basecomponent;

import java.util.ResourceBundle;

public class KResources {

    public static String getString(String key) {
        return ResourceBundle.getBundle("com.sun.forte4j.webdesigner.basecomponent.Bundle").getString(key);
    }
}
