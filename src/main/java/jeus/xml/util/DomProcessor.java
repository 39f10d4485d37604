/*
 * Parses XML into DOM documents and writes DOM nodes back out as indented text, using a DOM Level
 * 3 implementation and its Load and Save feature looked up once when the class loads. Both parse
 * methods build a synchronous parser whose resource resolver answers every resource request with
 * empty content, so referenced external resources are not read from their locations. Serialization
 * prefers the Load and Save serializer with pretty printing and falls back to the shared
 * TransformerFactory when that parameter cannot be set. refreshDocument copies a document through
 * an identity transform into a fresh empty document from the same implementation.
 */
package jeus.xml.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSResourceResolver;
import org.w3c.dom.ls.LSSerializer;

public class DomProcessor {

    private static final String FORMAT_PRETTY_PRINT = "format-pretty-print";

    /**
     * Set only in the static block below; every parse, serialize and createEmptyDocument call
     * relies on these two being present.
     */
    private static DOMImplementation implementation;
    private static DOMImplementationLS feature;
    private static TransformerFactory transformerFactory = TransformerFactory.newInstance();
    static {
        // Applies to every Transformer this factory creates, so both serializeByTransformer and
        // refreshDocument indent by four spaces.
        transformerFactory.setAttribute("indent-number", new Integer(4));

        try {
            // Asks the registry for an implementation supporting XML 3.0 together with Traversal
            // and Events 2.0.
            implementation =
                DOMImplementationRegistry.newInstance().getDOMImplementation("XML 3.0 Traversal +Events 2.0");
            /*
            DOMImplementationRegistry also consults the system property
            org.w3c.dom.DOMImplementationSourceList, a list of fully qualified
            class names that are queried for DOM implementations.
            In case no implementation is found and the system property is not
            set, point it at the JDK's Xerces implementation and retry.
            */

            if(implementation == null && System.getProperty("org.w3c.dom.DOMImplementationSourceList") == null)
            {
                System.setProperty("org.w3c.dom.DOMImplementationSourceList",
                    "com.sun.org.apache.xerces.internal.dom.DOMXSImplementationSourceImpl");
            }
            // Runs even when the first lookup succeeded; a new registry instance picks up the
            // source list property as it stands now.
            implementation =
                            DOMImplementationRegistry.newInstance().getDOMImplementation("XML 3.0 Traversal +Events 2.0");
            if (implementation == null) {
                // Drops the Traversal and Events requirement and accepts any XML 3.0
                // implementation.
                implementation = DOMImplementationRegistry.newInstance().getDOMImplementation("XML 3.0");
            }
            assert implementation != null;

            // A ClassCastException here, if the returned object is not a DOMImplementationLS, is
            // caught and wrapped below.
            feature = (DOMImplementationLS)implementation.getFeature("LS", "3.0");
        }
        catch (ClassCastException e) {
            // Rethrowing from a static initializer makes class initialization fail, so later uses
            // of this class fail too.
            throw new RuntimeException(e);
        }
        catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static Document parse(InputStream is) {
        LSInput input = feature.createLSInput();
        // A byte stream leaves charset detection to the parser, which can use the XML declaration.
        input.setByteStream(is);
        LSParser parser = createParser();

        return parser.parse(input);
    }

    public static Document parse(Reader r) {
        LSInput input = feature.createLSInput();
        // A character stream is already decoded, so the declared encoding does not drive decoding
        // here.
        input.setCharacterStream(r);
        LSParser parser = createParser();

        return parser.parse(input);
    }

    private static LSParser createParser() {
        // The second argument names the schema language the parser may use for validation.
        LSParser parser = feature.createLSParser(DOMImplementationLS.MODE_SYNCHRONOUS, "http://www.w3.org/2001/XMLSchema");
        parser.getDomConfig().setParameter("resource-resolver", new LSResourceResolver() {
            public LSInput resolveResource(String type, String namespaceURI, String publicId,
                                           String systemId, String baseURI) {
                LSInput empty = feature.createLSInput();
                empty.setPublicId(publicId);
                empty.setSystemId(systemId);
                empty.setBaseURI(baseURI);
                // Empty string data makes the parser treat each resolved resource as having no
                // content instead of fetching its system id.
                empty.setStringData("");
                return empty;
            }
        });
        return parser;
    }

    public static void serialize(Node node, OutputStream os) {
        String encoding = null;

        if (node instanceof Document) {
            // Returns the encoding from the parsed XML declaration, or null when there was none;
            // nodes that are not Documents always end up with UTF-8.
            encoding = ((Document)node).getXmlEncoding();
        }
        if (encoding == null) {
            encoding = "UTF-8";
        }

        // first try to serialize with DOM L3; if "format-pretty-print" cannot be set,
        // fall back to a Transformer.
        LSSerializer serializer = feature.createLSSerializer();
        DOMConfiguration domConfig = serializer.getDomConfig();
        // Only queries support; the parameter is set later, on the Load and Save branch alone.
        boolean canUseDomL3Beautify = domConfig.canSetParameter(FORMAT_PRETTY_PRINT, Boolean.TRUE);

        if (canUseDomL3Beautify) {
            LSOutput output = feature.createLSOutput();
            // The LSOutput encoding controls both the bytes written and the encoding named in the
            // output declaration.
            output.setEncoding(encoding);
            output.setByteStream(os);
            domConfig.setParameter(FORMAT_PRETTY_PRINT, Boolean.TRUE);
            serializer.write(node, output);
        } else {
            serializeByTransformer(node, os, encoding);
        }
    }

    private static void serializeByTransformer(Node node, OutputStream os, String encoding) {
        try {
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");

            // The writer encodes characters with the chosen encoding; an unknown name raises
            // UnsupportedEncodingException, wrapped below.
            transformer.transform(new DOMSource(node), new StreamResult(new OutputStreamWriter(os, encoding)));
        }
        catch (TransformerConfigurationException e) {
            throw new RuntimeException(e);
        }
        catch (TransformerException e) {
            throw new RuntimeException(e);
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static Document refreshDocument(Document doc) {
        Document resultDoc = null;
        try {
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The target must be an empty document so the transform can attach the copied root
            // element to it.
            resultDoc = createEmptyDocument();
            transformer.transform(
                new DOMSource(doc),
                new DOMResult(resultDoc));
        }
        catch (TransformerConfigurationException e) {
            throw new RuntimeException(e);
        }
        catch (TransformerException e) {
            throw new RuntimeException(e);
        }

        return resultDoc;
    }

    public static Document createEmptyDocument() {
        // Null namespace, qualified name and doctype yield a document with no document element.
        return implementation.createDocument(null, null, null);
    }
}
