/*
 * Dispatches incoming SOAP requests for the TestWSRPC port to the doEcho call and builds the
 * response. Each request passes through three TieBase hooks that depend on each other's results
 * stored in the handler state. peekFirstBodyElement turns the body element name into an operation
 * code, and readFirstBodyElement uses that code to deserialize the body into a request struct.
 * processingHook then uses the same code to call the target and set the response body. The two
 * struct serializers are looked up once, in the constructor, from the registry built by
 * TestWS_SerializerRegistry.
 */
package test.TestWSGenServer;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.server.TieBase;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException;
import com.sun.xml.rpc.streaming.XMLReader;

import javax.xml.namespace.QName;

public class TestWSRPC_Tie
  extends TieBase
  implements SerializerConstants
{

  private final static QName portName =
    new QName("urn:TestWS/wsdl", "TestWSRPC");

  /**
   * The only operation code; it links peekFirstBodyElement to the two switch statements below.
   */
  private static final int doEcho_OPCODE = 0;
  private final static javax.xml.namespace.QName ns1_doEcho_doEcho_QNAME =
    new QName("urn:TestWS/wsdl", "doEcho");

  private final static javax.xml.namespace.QName ns2_DoEcho_TYPE_QNAME =
    new QName("urn:TestWS/types", "DoEcho");
  private CombinedSerializer myTestWSRPC_DoEcho_RequestStruct_SOAPSerializer;

  private final static javax.xml.namespace.QName ns1_doEcho_doEchoResponse_QNAME =
    new QName("urn:TestWS/wsdl", "doEchoResponse");

  private final static javax.xml.namespace.QName ns2_DoEchoResponse_TYPE_QNAME =
    new QName("urn:TestWS/types", "DoEchoResponse");
  private CombinedSerializer myTestWSRPC_DoEcho_ResponseStruct_SOAPSerializer;

  /**
   * Prefix and namespace pairs, here binding ns0 to the types namespace, returned by
   * getNamespaceDeclarations.
   */
  private static final String[] myNamespace_declarations = {"ns0", "urn:TestWS/types"};
  /**
   * No SOAP headers are declared understood, so getUnderstoodHeaders reports an empty array.
   */
  private static final QName[] understoodHeaderNames = new QName[] {};

  public TestWSRPC_Tie()
    throws Exception
  {

    // A new registry is built for each tie, and initialize reads it through the inherited
    // internalTypeMappingRegistry, so initialize has to follow this call.
    super(new TestWS_SerializerRegistry().getRegistry());

    initialize(internalTypeMappingRegistry);
  }

  private void invoke_doEcho(StreamingHandlerState _state)
    throws Exception
  {

    TestWSRPC_DoEcho_RequestStruct myTestWSRPC_DoEcho_RequestStruct = null;
    Object myTestWSRPC_DoEcho_RequestStructObj = _state.getRequest().getBody().getValue();
    // The request serializer may return a deserialization state instead of the struct, so the
    // struct is taken from that state when needed.
    if (myTestWSRPC_DoEcho_RequestStructObj instanceof SOAPDeserializationState)
    {
      myTestWSRPC_DoEcho_RequestStruct = (TestWSRPC_DoEcho_RequestStruct)((SOAPDeserializationState)myTestWSRPC_DoEcho_RequestStructObj).getInstance();
    }
    else
    {
      myTestWSRPC_DoEcho_RequestStruct = (TestWSRPC_DoEcho_RequestStruct)myTestWSRPC_DoEcho_RequestStructObj;
    }

    // The target must implement TestWSRPC, as TestWSRPCBean does; a request with int_1 = 7 yields
    // result 7.
    int result = ((TestWSRPC)getTarget()).doEcho(myTestWSRPC_DoEcho_RequestStruct.getInt_1());

    TestWSRPC_DoEcho_ResponseStruct myTestWSRPC_DoEcho_ResponseStruct = new TestWSRPC_DoEcho_ResponseStruct();
    myTestWSRPC_DoEcho_ResponseStruct.setResult(result);

    // The response element is named doEchoResponse and is written with the response serializer set
    // just below.
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_doEcho_doEchoResponse_QNAME);
    bodyBlock.setValue(myTestWSRPC_DoEcho_ResponseStruct);
    bodyBlock.setSerializer(myTestWSRPC_DoEcho_ResponseStruct_SOAPSerializer);

    _state.getResponse().setBody(bodyBlock);
  }

  protected void peekFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState _state)
    throws Exception
  {

    // Only an element named doEcho in the urn:TestWS/wsdl namespace is accepted; any other name is
    // rejected with soap.operation.unrecognized before the body is read.
    if (bodyReader.getName().equals(ns1_doEcho_doEcho_QNAME))
    {
      _state.getRequest().setOperationCode(doEcho_OPCODE);
      return;
    }
    else
    {
      throw new SOAPProtocolViolationException("soap.operation.unrecognized", bodyReader.getName().toString());
    }

  }

  protected void readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState _state)
    throws Exception
  {

    // The code comes from peekFirstBodyElement, so this hook depends on that one having run first.
    int opcode = _state.getRequest().getOperationCode();
    switch (opcode)
    {

    case doEcho_OPCODE:
      deserialize_doEcho(bodyReader, deserializationContext, _state);
      return;
    default:
      throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(opcode));
    }
  }

  private void deserialize_doEcho(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState _state)
    throws Exception
  {

    // The result becomes the request body value, where invoke_doEcho picks it up during
    // processingHook.
    Object myTestWSRPC_DoEcho_RequestStructObj = myTestWSRPC_DoEcho_RequestStruct_SOAPSerializer.deserialize(ns1_doEcho_doEcho_QNAME, bodyReader, deserializationContext);

    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_doEcho_doEcho_QNAME);
    bodyBlock.setValue(myTestWSRPC_DoEcho_RequestStructObj);
    _state.getRequest().setBody(bodyBlock);

  }

  protected void processingHook(StreamingHandlerState _state)
    throws Exception
  {

    // Relies on the code set while peeking and the body set by deserialize_doEcho.
    switch (_state.getRequest().getOperationCode())
    {
    case doEcho_OPCODE:
      invoke_doEcho(_state);
      return;
    default:
      throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(_state.getRequest().getOperationCode()));
    }
  }

  protected String[] getNamespaceDeclarations()
  {

    return myNamespace_declarations;
  }

  public QName[] getUnderstoodHeaders()
  {

    return understoodHeaderNames;
  }

  /**
   * Looks up both serializers by Java class and by the same type names TestWS_SerializerRegistry
   * registers them under, in the SOAP encoding style mapping.
   */
  private void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
    throws Exception
  {

    myTestWSRPC_DoEcho_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", TestWSRPC_DoEcho_ResponseStruct.class, ns2_DoEchoResponse_TYPE_QNAME);

    myTestWSRPC_DoEcho_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", TestWSRPC_DoEcho_RequestStruct.class, ns2_DoEcho_TYPE_QNAME);
  }
}
