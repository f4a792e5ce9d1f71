/*
 * Converts a doEcho request between its SOAP-encoded XML form and TestWSRPC_DoEcho_RequestStruct.
 * The registry creates it with the DoEcho type name. initialize must run before any read or write,
 * because it fetches the int serializer that both doDeserialize and doSerializeInstance use for
 * the int_1 child element. Reading walks the children of the request element, and writing emits
 * one int_1 element.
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

public class TestWSRPC_DoEcho_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    private final static javax.xml.namespace.QName ns1_int_1_QNAME =
        new QName("", "int_1");
    private final static javax.xml.namespace.QName ns2_int_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_INT;
    private CombinedSerializer myns2__int__int_Int_Serializer;

    private final static int myINT_1_INDEX = 0;

    public TestWSRPC_DoEcho_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Without this call the field stays null and both conversion methods throw
        // NullPointerException.
        myns2__int__int_Int_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", int.class, ns2_int_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        TestWSRPC_DoEcho_RequestStruct instance = new TestWSRPC_DoEcho_RequestStruct();
        Object member = null;
        QName elementName = null;

        boolean isComplete = true;
        // Moves the reader to the first child element, or to the end tag when the request element
        // is empty.
        reader.nextElementContent();
        elementName = reader.getName();
        // The int_1 child is optional: if it is missing, int_1 stays 0. A child with another name
        // is not read here, and the END check below then fails.
        if (reader.getState() == XMLReader.START && elementName.equals(ns1_int_1_QNAME)) {
            member = myns2__int__int_Int_Serializer.deserialize(ns1_int_1_QNAME, reader, context);

            // The int serializer hands back a boxed Integer, which is unboxed into the struct.
            instance.setInt_1(((Integer)member).intValue());
            reader.nextElementContent();
        }
        // Anything other than the closing tag of the request element after at most one child makes
        // this throw.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // isComplete is never set false here, so the filled instance is returned.
        return (isComplete) ? instance : state;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        TestWSRPC_DoEcho_RequestStruct instance = (TestWSRPC_DoEcho_RequestStruct)obj;

        // The int is boxed so the shared int serializer can write it as an int_1 element.
        myns2__int__int_Int_Serializer.serialize(new Integer(instance.getInt_1()), ns1_int_1_QNAME, null, writer, context);

    }

}
