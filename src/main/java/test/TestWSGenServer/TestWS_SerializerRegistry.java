/*
 * Builds the type mapping registry the tie uses: the standard JAX-RPC registry plus the two doEcho
 * struct serializers, registered under the SOAP encoding style.
 */
package test.TestWSGenServer;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class TestWS_SerializerRegistry
        implements SerializerConstants {
    
    public TypeMappingRegistry getRegistry() {
        // Starts from the standard mappings, which supply the int serializer the struct
        // serializers fetch in their initialize.
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        TypeMapping mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        
        
        QName DoEcho_QNAME = new QName("urn:TestWS/types", "DoEcho");
        // Built with DONT_ENCODE_TYPE and NULLABLE, under the same DoEcho name the tie uses to
        // look it up.
        CombinedSerializer DoEcho_CombinedSerializer = new TestWSRPC_DoEcho_RequestStruct_SOAPSerializer(DoEcho_QNAME, DONT_ENCODE_TYPE, NULLABLE, "http://schemas.xmlsoap.org/soap/encoding/");
        // Wrapping with DONT_SERIALIZE_AS_REF writes the struct inline rather than as a reference.
        ReferenceableSerializerImpl DoEcho_ReferenceableSerializerImpl = new ReferenceableSerializerImpl(DONT_SERIALIZE_AS_REF, DoEcho_CombinedSerializer);
        registerSerializer(mapping, TestWSRPC_DoEcho_RequestStruct.class, DoEcho_QNAME, DoEcho_ReferenceableSerializerImpl);
        QName DoEchoResponse_QNAME = new QName("urn:TestWS/types", "DoEchoResponse");
        CombinedSerializer DoEchoResponse_CombinedSerializer = new TestWSRPC_DoEcho_ResponseStruct_SOAPSerializer(DoEchoResponse_QNAME, DONT_ENCODE_TYPE, NULLABLE, "http://schemas.xmlsoap.org/soap/encoding/");
        ReferenceableSerializerImpl DoEchoResponse_ReferenceableSerializerImpl = new ReferenceableSerializerImpl(DONT_SERIALIZE_AS_REF, DoEchoResponse_CombinedSerializer);
        registerSerializer(mapping, TestWSRPC_DoEcho_ResponseStruct.class, DoEchoResponse_QNAME, DoEchoResponse_ReferenceableSerializerImpl);
        
        return registry;
    }
    
    
    /**
     * One serializer instance serves both directions through singleton factories, so ser must also
     * implement Deserializer or the cast throws ClassCastException.
     */
    private static void registerSerializer(TypeMapping mapping, Class javaType, QName xmlType, Serializer ser) {
        mapping.register(javaType,
                xmlType,
                new SingletonSerializerFactory(ser),
                new SingletonDeserializerFactory((Deserializer)ser));
    }
}
