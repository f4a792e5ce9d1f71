/*
 * Unit tests for TestWSRPCBean's lookups: getObjectName maps the method id doEcho to the user
 * object name TestjeIF and rejects any other id with a KomodoException whose message names that
 * id, while getUserObject refuses an unknown object name with a KomodoNotFoundException.
 */
package test.TestWSGenServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.forte4j.webdesigner.basecomponent.KomodoException;
import com.sun.forte4j.webdesigner.basecomponent.KomodoNotFoundException;

import org.junit.Test;

public class TestWSRPCBeanTest {

    private final TestWSRPCBean bean = new TestWSRPCBean();

    @Test
    public void mapsTheDoEchoIdToTheUserObject() throws Exception {
        assertEquals("TestjeIF", bean.getObjectName("", "doEcho"));
        try {
            bean.getObjectName("", "doNothing");
            fail("an unknown method id was mapped");
        } catch (KomodoException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("doNothing"));
        }
    }

    @Test
    public void anUnknownUserObjectIsNotFound() throws Exception {
        try {
            bean.getUserObject("OtherIF", null);
            fail("an unknown user object was made");
        } catch (KomodoNotFoundException e) {
            // The message has to name both the requested object and the service TestWS for the
            // test to pass.
            assertTrue(e.getMessage(), e.getMessage().contains("OtherIF") && e.getMessage().contains("TestWS"));
        }
    }
}
