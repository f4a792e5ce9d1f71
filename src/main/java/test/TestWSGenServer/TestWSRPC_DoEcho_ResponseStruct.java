/*
 * Holds the single int result of a doEcho call as a bean, with a no-argument constructor plus a
 * getter and setter pair.
 */
package test.TestWSGenServer;

public class TestWSRPC_DoEcho_ResponseStruct {

    private int result;

    public TestWSRPC_DoEcho_ResponseStruct() {    }

    public TestWSRPC_DoEcho_ResponseStruct(
        int result
    ) {
        this.result = result;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int _result) {
        this.result = _result;
    }

}
