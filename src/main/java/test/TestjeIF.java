package test;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.server.ServiceLifecycle;

/**
 * Extends ServiceLifecycle, so implementations must also supply init and destroy.
 */
public interface TestjeIF
  extends Remote,
          ServiceLifecycle
{

  //this is the function to implement
  public int doEcho(int i) throws RemoteException;
}
