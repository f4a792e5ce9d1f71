/*
 * Resolves the user objects behind the TestWS web service for the Komodo base runtime.
 * getObjectName maps an operation name and id pair to an object name, and getNewUserObject turns
 * that name into an instance. The first lookup creates one TestjeImpl and stores it in the
 * inherited userObjectMap, so later lookups reuse it. Only the name TestjeIF is known, and any
 * other name or id pair ends in a KomodoException subtype.
 */
package test.TestWSGenServer;

import com.sun.forte4j.webdesigner.basecomponent.KResources;
import com.sun.forte4j.webdesigner.basecomponent.KomodoBaseRT;
import com.sun.forte4j.webdesigner.basecomponent.KomodoBaseXMLOperation;
import com.sun.forte4j.webdesigner.basecomponent.KomodoBaseXMLServiceWeb;
import com.sun.forte4j.webdesigner.basecomponent.KomodoException;
import com.sun.forte4j.webdesigner.basecomponent.KomodoNestedException;
import com.sun.forte4j.webdesigner.basecomponent.KomodoNotFoundException;
import com.sun.forte4j.webdesigner.basecomponent.KomodoSecurityException;

import java.text.MessageFormat;

import test.TestjeImpl;

public class TestWS
  extends KomodoBaseXMLServiceWeb
{

  public String getName()
  {
    return "TestWS";
  }

  protected KomodoBaseXMLOperation getNewXMLOperation(String operationName)
    throws KomodoException
  {

    debugPrintln("getNewXMLOperation for " + operationName, 200);

    KomodoBaseXMLOperation xmlOperation = null;
    if (xmlOperation != null)
    {

      String role = xmlOperation.getSecurityRole();

      if (role != null)
      {
        boolean authorized = isInRole(role);

        debugPrintln("isInRole for web service: authorized=" + authorized, 100);

        if (!authorized)
        {
          throw new KomodoSecurityException(MessageFormat.format(KResources.getString("NotAuthorized"), new Object[] {operationName, role}));
        }
      }

      setXMLOperationData(xmlOperation);
      return xmlOperation;
    }
    else
      return super.getNewXMLOperation(operationName);
  }

  protected Object getNewUserObject(String name, String operationName)
    throws KomodoException
  {
    debugPrintln("getNewUserObject for " + name, 200);
    Object result = null;

    // Matching ignores case, so "testjeif" is accepted too, and a null name throws
    // NullPointerException.
    if (name.equalsIgnoreCase("TestjeIF"))
    {

      // An object already stored under TestjeIF is returned as is, so each call sees the same
      // instance while it stays stored.
      Object reusableResult = getUserObjectNoNew("TestjeIF");
      if (reusableResult != null)
      {
        debugPrintln("Reusing object since session scope: " + reusableResult, 150);

        return reusableResult;
      }


      TestjeImpl constructObj = null;
      try
      {
        constructObj = new TestjeImpl();
      }
      catch (Throwable t)
      {
        // Any failure in the constructor, Errors included, is wrapped, so callers only deal with
        // KomodoException types.
        throw new KomodoNestedException(t);
      }

      result = constructObj;


      // Storing the object here is what lets the reuse check above find it on the next call.
      userObjectMap.put("TestjeIF", result);


      debugPrintln("Using object " + result, 200);
    }
    else
    {
      // At debug level 200 or above, the shared objects are written to debugOut before the
      // not-found error is thrown.
      if (KomodoBaseRT.debugLevel >= 200)
        dumpSharedObjects(debugOut);
      throw new KomodoNotFoundException(MessageFormat.format(KResources.getString("CouldNotFindObjectReference"), new Object[] {name, "TestWS"}));
    }


    return result;
  }

  public String getObjectName(String operationName, String id)
    throws KomodoException
  {
    // Interning both strings makes the == comparisons below compare contents, since string
    // literals are interned. A null argument throws NullPointerException.
    operationName = operationName.intern();
    id = id.intern();
    // Only an empty operation name with id doEcho resolves. For example, ("", "doEcho") gives
    // TestjeIF, while ("x", "doEcho") throws.
    if ((operationName == "") && (id == "doEcho"))
      return "TestjeIF";
    else
      throw new KomodoException(MessageFormat.format(KResources.getString("CouldNotFindObjectId"), new Object[] {id, operationName}));
  }
}
