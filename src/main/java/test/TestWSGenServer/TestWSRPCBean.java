/*
 * Serves the doEcho RPC call by fetching the TestjeIF user object through the inherited lookup and
 * passing the integer to it, so with TestjeImpl a 5 comes back as 5. A lookup failure is logged to
 * debugOut and rethrown unchecked, and a RemoteException from the user method is logged and
 * rethrown as is.
 */
package test.TestWSGenServer;

import com.sun.forte4j.webdesigner.basecomponent.KomodoException;

import java.rmi.RemoteException;

import test.TestjeIF;

public class TestWSRPCBean
  extends TestWS
  implements TestWSRPC
{

    public int doEcho(int int_1) throws RemoteException
    {
      TestjeIF _obj = null;
      try {
        _obj = (TestjeIF)getUserObject("TestjeIF", null);
      } catch (KomodoException e) {
        e.printStackTrace(debugOut);
        throw new RuntimeException(e.getMessage());
      }

      try
      {
        debugPrintln("Calling user method 'doEcho'", 100);
        int _komodoResult;
        try {
          _komodoResult = _obj.doEcho(int_1);
        }
        catch (RemoteException e) {
          debugOut.println("Error in user method 'doEcho'");
          e.printStackTrace(debugOut);
          throw e;
        }
        return _komodoResult;
      }
      finally {
        // Runs after both success and failure of the user call, so the inherited deallocate step
        // happens once per request.
        deallocate();
      }
    }

}
