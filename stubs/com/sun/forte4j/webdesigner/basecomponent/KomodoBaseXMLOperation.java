// Stand-in for the Forte for Java runtime (served by no registry): only what TestWS calls.
package com.sun.forte4j.webdesigner.basecomponent;

public class KomodoBaseXMLOperation {

    private String securityRole;

    public KomodoBaseXMLOperation(String securityRole) {
        this.securityRole = securityRole;
    }

    public String getSecurityRole() {
        return securityRole;
    }
}
