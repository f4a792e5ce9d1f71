/*
 * Holds the single int argument of a doEcho request; the no-argument constructor leaves it at 0
 * until setInt_1 fills it.
 */
package test.TestWSGenServer;

public class TestWSRPC_DoEcho_RequestStruct {

    private int int_1;

    public TestWSRPC_DoEcho_RequestStruct() {    }

    public TestWSRPC_DoEcho_RequestStruct(
        int int_1
    ) {
        this.int_1 = int_1;
    }

    public int getInt_1() {
        return this.int_1;
    }

    public void setInt_1(int _int_1) {
        this.int_1 = _int_1;
    }

}
