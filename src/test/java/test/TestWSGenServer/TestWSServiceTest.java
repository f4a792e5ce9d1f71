/*
 * Starts the webapp under src/main/webapp in an embedded Jetty server, posts hand-built SOAP
 * envelopes to /TestWS through call, and checks both the XML answer and what the service printed.
 * System.out is swapped for an in-memory buffer before the server starts and restored after it
 * stops, so lines the webapp prints while the class runs land in out.
 */
package test.TestWSGenServer;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestWSServiceTest {

    /**
     * Never reset, so it gathers output from every call made by any test in the class.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static PrintStream systemOut;
    private static Server server;

    @BeforeClass
    public static void startWebApp() throws Exception {
        systemOut = System.out;
        System.setOut(new PrintStream(out, true));
        // Port 0 lets the system pick a free port; call reads the chosen one back from the first
        // connector.
        server = new Server(0);
        server.setHandler(new WebAppContext("src/main/webapp", "/"));
        server.start();
    }

    @AfterClass
    public static void stopWebApp() throws Exception {
        server.stop();
        System.setOut(systemOut);
    }

    private static String call(String operation, int value) throws Exception {
        int port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
        HttpURLConnection http = (HttpURLConnection)new URL("http://localhost:" + port + "/TestWS").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "text/xml");
        http.setRequestProperty("SOAPAction", "\"\"");
        // An rpc/encoded SOAP 1.1 request: the body element is the operation in namespace
        // urn:TestWS/wsdl, carrying one xsd:int parameter named int_1.
        String envelope = "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " env:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><env:Body>"
            + "<ns0:" + operation + " xmlns:ns0=\"urn:TestWS/wsdl\"><int_1 xsi:type=\"xsd:int\">" + value + "</int_1></ns0:" + operation + ">"
            + "</env:Body></env:Envelope>";
        try (OutputStream body = http.getOutputStream()) {
            body.write(envelope.getBytes("UTF-8"));
        }
        // A SOAP fault comes back with an HTTP error status, and HttpURLConnection then throws
        // from getInputStream, so the body has to be read from the error stream.
        InputStream answer = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        // The \A delimiter matches only at the start of input, so next() returns the whole body as
        // one token.
        return new Scanner(answer, "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void doEchoAnswersTheValueSent() throws Exception {
        String answer = call("doEcho", 42);
        // (?s) lets .* span line breaks, and \w+ accepts whatever prefix the response binds to the
        // namespace.
        assertTrue(answer, answer.matches("(?s).*doEchoResponse xmlns:\\w+=\"urn:TestWS/wsdl\"><result xsi:type=\"xsd:int\">42</result>.*"));
        String printed = out.toString("UTF-8");
        int initialized = printed.indexOf("Test webservice is initialized!");
        int echo = printed.indexOf("do echo for value 42");
        // println ends lines with the platform separator, so the expected two-line text is
        // converted to match it.
        int destroyed = printed.indexOf("Test webservice is destroyed!\nbeenThere: true".replace("\n", System.lineSeparator()));
        // The three messages must appear in this order, so the endpoint has to be initialized
        // before the echo and destroyed, with beenThere true, by the time the response has been
        // read.
        assertTrue(printed, 0 <= initialized && initialized < echo && echo < destroyed);
    }

    @Test
    public void anUnknownOperationGetsAClientFault() throws Exception {
        String answer = call("doOther", 42);
        // env:Client marks the fault as caused by the request, here an operation the service does
        // not know.
        assertTrue(answer, answer.contains("<faultcode>env:Client</faultcode>"));
        assertTrue(answer, answer.contains("unrecognized operation"));
    }
}
