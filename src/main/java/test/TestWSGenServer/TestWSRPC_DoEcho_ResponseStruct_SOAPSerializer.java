/*
 * Converts a doEcho response between SOAP-encoded XML and TestWSRPC_DoEcho_ResponseStruct, writing
 * the int as a result element. Like the request serializer, it needs initialize before use,
 * because that call fetches the int serializer. Reading is looser than on the request side: the
 * first child is taken as the result whatever its name, and verifyName is overridden with an empty
 * body.
 */
package test.TestWSGenServer;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class TestWSRPC_DoEcho_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    private final static javax.xml.namespace.QName ns1_result_QNAME =
        new QName("", "result");
    private final static javax.xml.namespace.QName ns2_int_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_INT;
    private CombinedSerializer myns2__int__int_Int_Serializer;

    private final static int myRESULT_INDEX = 0;

    public TestWSRPC_DoEcho_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Both conversion methods use this field, so it must be set before the tie writes a
        // response.
        myns2__int__int_Int_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", int.class, ns2_int_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        TestWSRPC_DoEcho_ResponseStruct instance = new TestWSRPC_DoEcho_ResponseStruct();
        Object member = null;

        boolean isComplete = true;
        reader.nextElementContent();
        // With no child element, result stays 0.
        if (reader.getState() == XMLReader.START) {
            // Unlike the request side, no expected name is passed and the child name is not
            // compared first.
            member = myns2__int__int_Int_Serializer.deserialize(null, reader, context);

            instance.setResult(((Integer)member).intValue());
            reader.nextElementContent();
        }
        // A second child element makes this check throw.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (isComplete) ? instance : state;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        TestWSRPC_DoEcho_ResponseStruct instance = (TestWSRPC_DoEcho_ResponseStruct)obj;

        // The tie attaches this serializer to the response body block, so a returned value reaches
        // the wire here; for example, result 7 is written as a result element holding 7.
        myns2__int__int_Int_Serializer.serialize(new Integer(instance.getResult()), ns1_result_QNAME, null, writer, context);

    }

    /**
     * The empty body turns this name check into a no-op, so any element name passes through it.
     */
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }

}
