// Stand-in for the Forte for Java runtime (served by no registry): only what TestWS and
// TestWSRPCBean call. The JAX-RPC runtime hands the endpoint its context through init().
package com.sun.forte4j.webdesigner.basecomponent;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;

public abstract class KomodoBaseXMLServiceWeb implements ServiceLifecycle {

    protected Map userObjectMap = new HashMap();
    protected PrintStream debugOut = System.out;
    private Object context;
    private KomodoBaseXMLOperation xmlOperation;

    public void init(Object context) throws ServiceException {
        this.context = context;
    }

    public void destroy() {
        context = null;
    }

    protected void debugPrintln(String msg, int level) {
        if (KomodoBaseRT.debugLevel >= level)
            debugOut.println(msg);
    }

    protected boolean isInRole(String role) {
        return ((ServletEndpointContext)context).isUserInRole(role);
    }

    protected KomodoBaseXMLOperation getNewXMLOperation(String operationName) throws KomodoException {
        return null;
    }

    protected void setXMLOperationData(KomodoBaseXMLOperation xmlOperation) {
        this.xmlOperation = xmlOperation;
    }

    protected abstract Object getNewUserObject(String name, String operationName) throws KomodoException;

    protected Object getUserObjectNoNew(String name) {
        return userObjectMap.get(name);
    }

    public Object getUserObject(String name, String operationName) throws KomodoException {
        Object obj = getUserObjectNoNew(name);
        if (obj == null) {
            obj = getNewUserObject(name, operationName);
            if (obj instanceof ServiceLifecycle) {
                try {
                    ((ServiceLifecycle)obj).init(context);
                } catch (ServiceException e) {
                    throw new KomodoNestedException(e);
                }
            }
        }
        return obj;
    }

    protected void deallocate() {
        for (Iterator i = userObjectMap.values().iterator(); i.hasNext();) {
            Object obj = i.next();
            if (obj instanceof ServiceLifecycle)
                ((ServiceLifecycle)obj).destroy();
        }
        userObjectMap.clear();
    }

    protected void dumpSharedObjects(PrintStream out) {
        for (Iterator i = userObjectMap.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            out.println(entry.getKey() + ": " + entry.getValue());
        }
    }
}
