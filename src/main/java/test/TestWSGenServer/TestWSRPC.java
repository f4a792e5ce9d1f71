/*
 * Remote interface exposing the single doEcho integer call to the RPC tie.
 */
package test.TestWSGenServer;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TestWSRPC  extends Remote {
    public int doEcho(int int_1) throws RemoteException;
}
