/*
 * Declares the web services messages of module "WSVC": stub and artifact generation and
 * compilation, JNDI binding of service references, WSDL publishing, SOAP processing and servlet
 * endpoint handling. Each message is three static fields sharing a numeric suffix: an int code, a
 * java.util.logging Level and a text template whose {n} marks take arguments by index. Most
 * entries are FINER traces that name a method and the value it is working with. The class holds no
 * logic beyond handing its own Class object to ErrorMsgManager.init after every field above is
 * set. The int code fields start at 0 and nothing here assigns them.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Message catalog class for web services (module "WSVC").
 */


public class JeusMessage_Webservices extends JeusMessage {
    /**
     * Of the three catalogs shown, only this one uses "WSVC", whereas "WEB" is shared by two.
     */
    public static final String moduleName = "WSVC";

    /**
     * Codes here run from 0500 to 1001, with gaps. The leading zero is part of each field name
     * (_0500, _0500_LEVEL, _0500_MSG), so a new entry keeps the four-digit form to match its
     * siblings.
     */
    public static int _0500;
    public static final Level _0500_LEVEL = Level.FINE;
    /**
     * Reported at FINE even though it describes a refused feature, so a logger at the
     * java.util.logging default of INFO does not show it.
     */
    public static final String _0500_MSG = "Invalid license. Webservice is not supported in the BASE and BASEPLUS edition.";

    public static int _0530;
    public static final Level _0530_LEVEL = Level.FINER;
    public static final String _0530_MSG = "opening archive where source path : {0}";

    public static int _0531;
    public static final Level _0531_LEVEL = Level.FINER;
    public static final String _0531_MSG = "closing archive where source path : {0}";

    public static int _0532;
    public static final Level _0532_LEVEL = Level.FINER;
    public static final String _0532_MSG = "loading JAX-RPC mapping from file : {0}";

    public static int _0533;
    public static final Level _0533_LEVEL = Level.INFO;
    /**
     * Arguments in index order: the source path first, then the fast-deploy setting.
     */
    public static final String _0533_MSG = "generating web services stub and other classes where path = {0}, fast deploy = {1}";

    public static int _0534;
    public static final Level _0534_LEVEL = Level.INFO;
    public static final String _0534_MSG = "compilng web services stub artifacts : class directory = {0}, classpath = {1}";

    public static int _0537;
    public static final Level _0537_LEVEL = Level.FINE;
    public static final String _0537_MSG = "file to compile : {0}";

    public static int _0550;
    public static final Level _0550_LEVEL = Level.FINER;
    /**
     * Every entry from 0550 to 0564 is FINER, just above FINEST, so these call and stub setup
     * traces appear only when the logger is set to FINER, FINEST or ALL.
     */
    public static final String _0550_MSG = "{0} is illegal operation for current service configuration.";

    public static int _0551;
    public static final Level _0551_LEVEL = Level.FINER;
    public static final String _0551_MSG = "Object method \'{0}\' not found.";

    public static int _0552;
    public static final Level _0552_LEVEL = Level.FINER;
    public static final String _0552_MSG = "Set global call property where name = \'{0}\', value = \'{1}\'.";

    public static int _0553;
    public static final Level _0553_LEVEL = Level.FINER;
    public static final String _0553_MSG = "Set call where port local name = \'{0}\'.";

    public static int _0554;
    public static final Level _0554_LEVEL = Level.FINER;
    public static final String _0554_MSG = "Compare call with port QName \'{0}\'.";

    public static int _0555;
    public static final Level _0555_LEVEL = Level.FINER;
    public static final String _0555_MSG = "PortQName is established to call as found \'{0}\'.";

    public static int _0556;
    public static final Level _0556_LEVEL = Level.FINER;
    /**
     * 0556 and 0563 report the same kind of size with slightly different wording. The code, not
     * the text, tells which call site wrote the line.
     */
    public static final String _0556_MSG = "Size of stub properties is \'{0}\'.";

    public static int _0557;
    public static final Level _0557_LEVEL = Level.FINER;
    public static final String _0557_MSG = "Set stub call property where name = \'{0}\', value = \'{1}\'.";

    public static int _0558;
    public static final Level _0558_LEVEL = Level.FINER;
    public static final String _0558_MSG = "Setup of stub properties to call begins.";

    public static int _0559;
    public static final Level _0559_LEVEL = Level.FINER;
    public static final String _0559_MSG = "Call is registered to JNDI with serviceReference \'{0}\'.";

    public static int _0560;
    public static final Level _0560_LEVEL = Level.FINER;
    public static final String _0560_MSG = "Set stub where port local name = \'{0}\'.";

    public static int _0561;
    public static final Level _0561_LEVEL = Level.FINER;
    public static final String _0561_MSG = "Compare stub with port QName \'{0}\'.";

    public static int _0562;
    public static final Level _0562_LEVEL = Level.FINER;
    public static final String _0562_MSG = "PortName is established to call as found \'{0}\'.";

    public static int _0563;
    public static final Level _0563_LEVEL = Level.FINER;
    public static final String _0563_MSG = "Size of stub properties size is \'{0}\'.";

    public static int _0564;
    public static final Level _0564_LEVEL = Level.FINER;
    public static final String _0564_MSG = "Set stub property where name = \'{0}\', value = \'{1}\'.";

    public static int _0570;
    public static final Level _0570_LEVEL = Level.FINER;
    /**
     * 0570 and 0573 open and close a generator run and take no arguments. 0571 and 0572 in between
     * give the descriptor file and the class loader.
     */
    public static final String _0570_MSG = "In client container, a specific generator for web services artifacts begins.";

    public static int _0571;
    public static final Level _0571_LEVEL = Level.FINER;
    public static final String _0571_MSG = "Descriptor file is \'{0}\'.";

    public static int _0572;
    public static final Level _0572_LEVEL = Level.FINER;
    public static final String _0572_MSG = "Classloader is \'{0}\'.";

    public static int _0573;
    public static final Level _0573_LEVEL = Level.FINER;
    public static final String _0573_MSG = "In client container, the specific generator for web services artifacts ends.";

    public static int _0580;
    public static final Level _0580_LEVEL = Level.FINER;
    public static final String _0580_MSG = "binding service ref to JNDI : ref name = \'{0}\' , class loader = \'{1}\'";

    public static int _0581;
    public static final Level _0581_LEVEL = Level.FINER;
    /**
     * {0} is the atomic name and {1} the JNDI name it was bound under, so the arrow in the text
     * points from argument 0 to argument 1.
     */
    public static final String _0581_MSG = "binded service ref : atomic name \'{0}\' -> JNDI name \'{1}\'";

    public static int _0590;
    public static final Level _0590_LEVEL = Level.INFO;
    public static final String _0590_MSG = "Generating web services - wsdl file path is \'{0}\' ";

    public static int _0600;
    public static final Level _0600_LEVEL = Level.INFO;
    public static final String _0600_MSG = "Compile server side artifacts where classes directory = \'{0}\'";

    public static int _0601;
    public static final Level _0601_LEVEL = Level.FINE;
    public static final String _0601_MSG = "Compile server side artifacts where classpath = \'{0}\'";

    public static int _0602;
    public static final Level _0602_LEVEL = Level.WARNING;
    /**
     * 0602, 0691 and 0741 all log compiler errors at WARNING, and 0602 and 0691 have identical
     * text. The \n starts the details on a new line, so a multi-line {0} reads as a block under
     * the heading.
     */
    public static final String _0602_MSG = "Error in compiling generated java classes :\n{0}";

    public static int _0610;
    public static final Level _0610_LEVEL = Level.FINER;
    public static final String _0610_MSG = "WsdlPublisher#publish() : containerName = \'{0}\' ";

    public static int _0620;
    public static final Level _0620_LEVEL = Level.FINER;
    public static final String _0620_MSG = "WsdlPublisher#getHttpPort() : firstServletEngine = \'{0}\' ";

    public static int _0630;
    public static final Level _0630_LEVEL = Level.FINE;
    public static final String _0630_MSG = "Invoking web services : url = {0}";

    public static int _0631;
    public static final Level _0631_LEVEL = Level.WARNING;
    /**
     * The status code is argument 0 and the URL argument 1. In 0632 the URL is the only argument,
     * so it sits at index 0 there.
     */
    public static final String _0631_MSG = "HTTP error code returned : HTTP status code = {0}, URL = {1}";

    public static int _0632;
    public static final Level _0632_LEVEL = Level.WARNING;
    public static final String _0632_MSG = "HTTP connect error : URL = {0}";

    public static int _0640;
    public static final Level _0640_LEVEL = Level.FINER;
    public static final String _0640_MSG = "WsdlPublisher#publish() : server url = \'{0}\' ";

    public static int _0641;
    public static final Level _0641_LEVEL = Level.FINER;
    public static final String _0641_MSG = "WsdlPublisher#publishWsdlFile() : WSDL publish path = \'{0}\' ";

    public static int _0642;
    public static final Level _0642_LEVEL = Level.FINER;
    public static final String _0642_MSG = "WsdlPublisher#publishWsdlFile() : WSDL publish full path = \'{0}\' ";

    public static int _0643;
    public static final Level _0643_LEVEL = Level.FINER;
    public static final String _0643_MSG = "WsdlPublisher#handleImport() : location = {0} ";

    public static int _0644;
    public static final Level _0644_LEVEL = Level.FINER;
    public static final String _0644_MSG = "WsdlPublisher#handleImport() : importedFile = {0} ";

    public static int _0645;
    public static final Level _0645_LEVEL = Level.FINER;
    /**
     * 0643 to 0646 trace one import rewrite in order: the original location, the imported file,
     * its canonical published path, then the new location.
     */
    public static final String _0645_MSG = "WsdlPublisher#handleImport() : publishedFile (canonical path) = {0} ";

    public static int _0646;
    public static final Level _0646_LEVEL = Level.FINER;
    public static final String _0646_MSG = "WsdlPublisher#handleImport() : new location = \'{0}\' ";

    public static int _0660;
    public static final Level _0660_LEVEL = Level.FINER;
    /**
     * 0660 and 0661 carry a whole SOAP envelope as {0}, so at FINER each such line may be as large
     * as the envelope itself.
     */
    public static final String _0660_MSG = "Before security processing, SOAP envelope is \'{0}\'.";

    public static int _0661;
    public static final Level _0661_LEVEL = Level.FINER;
    public static final String _0661_MSG = "After security processing, SOAP envelope is \'{0}\'.";

    public static int _0670;
    public static final Level _0670_LEVEL = Level.INFO;
    /**
     * The INFO entries are 0533, 0534, 0590, 0600, 0670 and 0687. Together with the WARNING and
     * SEVERE ones, they are all that a logger at INFO prints from this catalog.
     */
    public static final String _0670_MSG = "The class \'{0}\' already exists.  Only helper class for that class is generated.";

    public static int _0680;
    public static final Level _0680_LEVEL = Level.FINER;
    public static final String _0680_MSG = "J2eeEmitter#loadJaxRpcMapping() : JAX-RPC mapping file path = \'{0}\' ";

    public static int _0681;
    public static final Level _0681_LEVEL = Level.FINER;
    /**
     * 0680 and 0681 share the same text and level, so only the code shows which of the two logged
     * the line.
     */
    public static final String _0681_MSG = "J2eeEmitter#loadJaxRpcMapping() : JAX-RPC mapping file path = \'{0}\' ";

    public static int _0682;
    public static final Level _0682_LEVEL = Level.FINER;
    public static final String _0682_MSG = "J2eeEmitter#loadJaxRpcMapping() : JAX-RPC mapping file = \'{0}\' ";

    public static int _0683;
    public static final Level _0683_LEVEL = Level.FINER;
    public static final String _0683_MSG = "J2eeEmitter#loadJaxRpcMapping() : return with no mapping file ";

    public static int _0684;
    public static final Level _0684_LEVEL = Level.FINER;
    public static final String _0684_MSG = "J2eeEmitter#loadJaxRpcMapping() : contain wrapped method \'{0}\' ";

    public static int _0686;
    public static final Level _0686_LEVEL = Level.FINE;
    public static final String _0686_MSG = "Deleting generated source files.";

    public static int _0687;
    public static final Level _0687_LEVEL = Level.INFO;
    public static final String _0687_MSG = "WSDL processing is done.";

    public static int _0688;
    public static final Level _0688_LEVEL = Level.FINER;
    public static final String _0688_MSG = "J2eeEmitter#createSymbolTable()";

    public static int _0689;
    public static final Level _0689_LEVEL = Level.FINER;
    public static final String _0689_MSG = "J2eeEmitter.super#createSymbolTable()";

    public static int _0690;
    public static final Level _0690_LEVEL = Level.FINER;
    public static final String _0690_MSG = "Create J2eeSymbolTable().";

    public static int _0691;
    public static final Level _0691_LEVEL = Level.WARNING;
    public static final String _0691_MSG = "Error in compiling generated java classes :\n{0}";

    public static int _0700;
    public static final Level _0700_LEVEL = Level.FINER;
    public static final String _0700_MSG = "J2eeGeneratorFactory#addServiceGenerator() : emitter = \'{0}\' ";

    public static int _0701;
    public static final Level _0701_LEVEL = Level.FINER;
    /**
     * 0701 and 0702 carry only a variable name and value. They make sense as context only next to
     * 0700, which names the method and emitter.
     */
    public static final String _0701_MSG = "genLevel = \'{0}\' ";

    public static int _0702;
    public static final Level _0702_LEVEL = Level.FINER;
    public static final String _0702_MSG = "isXmlGen = \'{0}\' ";

    public static int _0710;
    public static final Level _0710_LEVEL = Level.FINER;
    public static final String _0710_MSG = "WebservicesDDGenerator#generate()";

    public static int _0711;
    public static final Level _0711_LEVEL = Level.FINER;
    public static final String _0711_MSG = "arcRootDir = \'{0}\' ";

    public static int _0712;
    public static final Level _0712_LEVEL = Level.FINER;
    public static final String _0712_MSG = "wsdlFileUri = \'{0}\' ";

    public static int _0720;
    public static final Level _0720_LEVEL = Level.FINER;
    public static final String _0720_MSG = "jaxRpcMappingFileUri = \'{0}\' ";

    public static int _0730;
    public static final Level _0730_LEVEL = Level.FINER;
    /**
     * 0730, 0790 and 0791 share one text, so searching logs by message text will not tell them
     * apart; search by code instead.
     */
    public static final String _0730_MSG = "Exception occurred : \'{0}\' ";

    public static int _0740;
    public static final Level _0740_LEVEL = Level.FINER;
    public static final String _0740_MSG = "web services stub compiliation complete";

    public static int _0741;
    public static final Level _0741_LEVEL = Level.WARNING;
    public static final String _0741_MSG = "Error in compiling generated sources :\n{0}";

    public static int _0750;
    public static final Level _0750_LEVEL = Level.FINE;
    /**
     * 0750 and 0751 are FINE, while the ServiceReferenceFactory traces around them are FINER. At
     * FINE, a lookup shows the name and the creation but not the factory's inner steps.
     */
    public static final String _0750_MSG = "getting service ref instance for name = \'{0}\'";

    public static int _0751;
    public static final Level _0751_LEVEL = Level.FINE;
    public static final String _0751_MSG = "creating service ref instance - wsdl : \'{0}\', service impl class : {1}";

    public static int _0755;
    public static final Level _0755_LEVEL = Level.FINER;
    public static final String _0755_MSG = "ServiceReferenceFactory#wsdlOverride : service implementation class = \'{0}\' ";

    public static int _0756;
    public static final Level _0756_LEVEL = Level.FINER;
    public static final String _0756_MSG = "ServiceReferenceFactory#getObjectInstance() : url = \'{0}\' ";

    public static int _0757;
    public static final Level _0757_LEVEL = Level.FINER;
    public static final String _0757_MSG = "Service from default constructor = \'{0}\' ";

    public static int _0758;
    public static final Level _0758_LEVEL = Level.FINE;
    public static final String _0758_MSG = "creating Service object - wsdl : \'{0}\', service QName : \'{1}\'";

    public static int _0770;
    public static final Level _0770_LEVEL = Level.FINER;
    public static final String _0770_MSG = "EndpointTie#addTypeMappings() : this = \'{0}\' ";

    public static int _0771;
    public static final Level _0771_LEVEL = Level.FINER;
    public static final String _0771_MSG = "encodingURI = \'{0}\' ";

    public static int _0772;
    public static final Level _0772_LEVEL = Level.FINER;
    /**
     * 0770 to 0773 bracket one method: 0770 on entry with the tie itself, 0771 and 0772 for the
     * encoding URI and the type mapping in between, and 0773 on return.
     */
    public static final String _0772_MSG = "Type mapping = \'{0}\' ";

    public static int _0773;
    public static final Level _0773_LEVEL = Level.FINER;
    public static final String _0773_MSG = "EndpointTie#addTypeMappings() : return ";

    public static int _0780;
    public static final Level _0780_LEVEL = Level.FINER;
    public static final String _0780_MSG = "WebservicesServlet#init() : contextLoader = \'{0}\' ";

    public static int _0781;
    public static final Level _0781_LEVEL = Level.FINER;
    public static final String _0781_MSG = "WebservicesServlet#init() : WebEndpointRegistry#register() : url =  \'{0}\', tie = \'{1}\', tie.classLoader = \'{2}\' ";

    public static int _0782;
    public static final Level _0782_LEVEL = Level.FINER;
    /**
     * Four arguments by index: the context path, the servlet path, the query URL and the tie it
     * resolved to.
     */
    public static final String _0782_MSG = "WebservicesServlet#getTie() : contextPath = \'{0}\', servletPath = \'{1}\', query url = \'{2}\' --> tie = {3}";

    public static int _0785;
    public static final Level _0785_LEVEL = Level.FINER;
    public static final String _0785_MSG = "WebservicesServlet#doPost() : contextLoader = \'{0}\' ";

    public static int _0786;
    public static final Level _0786_LEVEL = Level.SEVERE;
    /**
     * This is the only SEVERE entry in this catalog. It has no {n} mark, so no argument is
     * substituted into its text, which ends with a colon and a space.
     */
    public static final String _0786_MSG = "Exception occurred while initializing WebservicesServlet : ";

    public static int _0787;
    public static final Level _0787_LEVEL = Level.FINER;
    public static final String _0787_MSG = "reportTroubleInGet : \'{0}\' ";

    public static int _0788;
    public static final Level _0788_LEVEL = Level.FINER;
    public static final String _0788_MSG = "processAxisFault : \'{0}\' ";

    public static int _0789;
    public static final Level _0789_LEVEL = Level.FINER;
    public static final String _0789_MSG = "processAxisFault : \'{0}\' ";

    public static int _0790;
    public static final Level _0790_LEVEL = Level.FINER;
    public static final String _0790_MSG = "Exception occurred : \'{0}\' ";

    public static int _0791;
    public static final Level _0791_LEVEL = Level.FINER;
    public static final String _0791_MSG = "Exception occurred : \'{0}\' ";

    public static int _0800;
    public static final Level _0800_LEVEL = Level.FINER;
    public static final String _0800_MSG = "Exception occurred while writing WSDL definition : \'{0}\' ";

    public static int _0900;
    public static final Level _0900_LEVEL = Level.FINER;
    /**
     * Reported at FINER although it records an exception, so it is hidden at the INFO default. {0}
     * is the context name and {1} the EJB module path.
     */
    public static final String _0900_MSG = "Exception occurred while creating a web router for EJB endpoints module : context name = \'{0}\', EJB module path = \'{1}\' ";

    public static int _1000;
    public static final Level _1000_LEVEL = Level.FINER;
    public static final String _1000_MSG = "Exception occurred in setting a character encoding to a request SOAP message : \'{0}\' ";

    public static int _1001;
    public static final Level _1001_LEVEL = Level.FINER;
    /**
     * 1000 and 1001 differ only in request versus response, matching the direction of the SOAP
     * message whose encoding could not be set.
     */
    public static final String _1001_MSG = "Exception occurred in setting a character encoding to a response SOAP message : \'{0}\' ";

    // Runs after the level fields above have been initialized.
    static {
        // Has to remain the last member. The _LEVEL fields are ordinary static initializers run in
        // textual order, so any placed below this block would still be null during init, while the
        // _MSG literals are compile-time constants set before it.
        ErrorMsgManager.init(JeusMessage_Webservices.class);
    }
}
