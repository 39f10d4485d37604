/*
 * Client-side portable interceptor that attaches a CSIv2 security context to outgoing requests and
 * checks the one in replies. send_request reads the target's security mechanism list from the
 * object reference, looks only at its first entry, and from the current login Subject builds an
 * authentication token, an identity token or both, encoding them in an EstablishContext message
 * sent as a service context. receive_reply accepts only complete-establish or context-error
 * replies. setORB must be called before requests flow, because component decoding and token
 * building use the ORB; the Codec from the constructor does the CDR encoding.
 */
package jeus.ejb.interop.csi;

import com.sun.corba.ee.impl.encoding.CDRInputObject;
import com.sun.corba.ee.impl.encoding.EncapsInputStream;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.Set;

import jeus.ejb.interop.ORBReceiver;
import jeus.ejb.interop.csi.login.AnonymousCredential;
import jeus.ejb.interop.csi.login.X509CertificateCredential;
import jeus.security.base.AnonymousSubject;
import jeus.security.base.Subject;
import jeus.security.spi.LoginService;
import jeus.security.spi.SubjectNotExistsException;
import jeus.security.util.LoginUtil;
import jeus.util.SecurityUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB11;
import jeus.util.properties.JeusEJBProperties;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import com.sun.corba.ee.org.omg.CSI.AuthorizationElement;
import com.sun.corba.ee.org.omg.CSI.EstablishContext;
import com.sun.corba.ee.org.omg.CSI.GSS_NT_ExportedNameHelper;
import com.sun.corba.ee.org.omg.CSI.IdentityToken;
import com.sun.corba.ee.org.omg.CSI.MTCompleteEstablishContext;
import com.sun.corba.ee.org.omg.CSI.MTContextError;
import com.sun.corba.ee.org.omg.CSI.SASContextBody;
import com.sun.corba.ee.org.omg.CSI.SASContextBodyHelper;
import com.sun.corba.ee.org.omg.CSI.X501DistinguishedNameHelper;
import com.sun.corba.ee.org.omg.CSI.X509CertificateChainHelper;
import com.sun.corba.ee.org.omg.CSIIOP.AS_ContextSec;
import com.sun.corba.ee.org.omg.CSIIOP.CompoundSecMech;
import com.sun.corba.ee.org.omg.CSIIOP.CompoundSecMechList;
import com.sun.corba.ee.org.omg.CSIIOP.CompoundSecMechListHelper;
import com.sun.corba.ee.org.omg.CSIIOP.EstablishTrustInClient;
import com.sun.corba.ee.org.omg.CSIIOP.IdentityAssertion;
import com.sun.corba.ee.org.omg.CSIIOP.SAS_ContextSec;
import org.omg.IOP.Codec;
import org.omg.IOP.ServiceContext;
import com.sun.corba.ee.org.omg.CSIIOP.TAG_CSI_SEC_MECH_LIST;
import org.omg.IOP.TaggedComponent;
import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.ForwardRequest;

import sun.security.util.DerOutputStream;
import sun.security.util.DerValue;
import sun.security.x509.X500Name;

/**
 * The ClientSideRequestInterceptor, one of the Portable Interceptors, manages the security context, send,
 * receive client token or certification chain to the server.
 */
public class ClientSideRequestInterceptorFor5 extends LocalObject
        implements ClientRequestInterceptor, ORBReceiver {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.interop.csi");

    private String name = "csi.ClientSideRequestInterceptor";
    private Codec codec;
    private ORB orb;

    /**
     * Service context id under which the security message is both sent and looked for in replies.
     */
    protected static final int SECURITY_ATTRIBUTE_SERVICE_ID = 15;

    /**
     * Principal name treated as a default user: when checkPrincipal is true, this user gets an
     * empty authentication token instead of a password token.
     */
    private static String defaultUser = JeusEJBProperties.CSI_DEFAULT_USER;
    /**
     * Empty array, so every EstablishContext sent carries no authorization elements.
     */
    private static final AuthorizationElement[] AUTHORIZATION_TOKEN = new AuthorizationElement[0];
    /**
     * Shared empty token meaning no client authentication is sent; being shared, it must never be
     * written to.
     */
    private static final byte[] DUMMY_BYTE = new byte[0];

    public ClientSideRequestInterceptorFor5(Codec codec) {
        this.codec = codec;
    }

    public void setORB(ORB orb) {
        this.orb = orb;
    }

    public String name() {
        return name;
    }

    /**
     * The component data is a CDR encapsulation whose first byte gives the byte order, so the
     * endian flag is consumed before the mechanism list is read.
     */
    private CompoundSecMech[] getCompoundSecMechList(TaggedComponent comp) {
        byte[] componentData = comp.component_data;
        CDRInputObject in = new EncapsInputStream(orb, componentData, componentData.length);
        in.consumeEndian();
        CompoundSecMechList secMechList = CompoundSecMechListHelper.read(in);
        CompoundSecMech[] list = secMechList.mechanism_list;

        return list;
    }

    /**
     * Returns a GSSUP username and password token bound to the target name, or the empty token
     * when the subject is anonymous or has no principal, when checkPrincipal is set and the
     * principal is the default user, or when no plain password exists for the subject.
     */
    private byte[] createClientTokenFromExecutionContext(Subject subj, byte[] target_name, boolean checkPrincipal) throws Exception {
        byte[] clientToken = null;
        if (AnonymousSubject.isAnonymous(subj) || subj.getPrincipal() == null) {
            clientToken = DUMMY_BYTE;
        } else {
            String username = subj.getPrincipal().getName();
            if (checkPrincipal && username.equals(this.defaultUser)) {
                clientToken = DUMMY_BYTE;
            } else {
                try {
                    String password = SecurityUtil.getPlainPassword(subj);
                    GSSUPInitialToken tok = new GSSUPInitialToken(orb, codec, username, "default", password, target_name);
                    clientToken = tok.getToken();
                } catch (SubjectNotExistsException ex) {
                    clientToken = DUMMY_BYTE;
                }
            }
        }
        return clientToken;
    }

    /**
     * Asserts the principal currently known to the login service as a GSS exported name, or an
     * anonymous identity when there is none.
     */
    private IdentityToken createIdentityTokenFromExecutionContext(byte[] target_name, boolean checkPrincipal) throws Exception {
        IdentityToken idtok = new IdentityToken();

        Principal principal = LoginService.getCurrentPrincipal();
        if (principal != null) {
            String username = principal.getName();
            Any any = orb.create_any();
            GSSUPExportName gssname = new GSSUPExportName(username, "default");
            byte[] expname = gssname.getExportedName();
            GSS_NT_ExportedNameHelper.insert(any, expname);
            idtok.principal_name(codec.encode_value(any));
        } else {
            idtok.anonymous(true);
        }

        return idtok;
    }

    /**
     * Takes the first public credential in the set's iteration order and encodes it by type: an
     * X500Name becomes a DER distinguished name, an X509CertificateCredential a DER sequence of
     * its certificates in chain order, a GSSUPExportName an exported principal name. Any other
     * type, and a null or empty set, yields an anonymous token. Each form is wrapped in an Any and
     * CDR-encoded by the codec.
     */
    private IdentityToken createIdentityToken(Set credSet) throws Exception {
        Object cred = null;
        Class cls = null;
        if (credSet != null && !credSet.isEmpty()) {
            cred = credSet.iterator().next();
            cls = cred.getClass();
        } else {
            cred = null;
            cls = AnonymousCredential.class;
        }
        IdentityToken idtok = new IdentityToken();
        Any any = orb.create_any();

        if (X500Name.class.isAssignableFrom(cls)) {
            DerOutputStream dos = new DerOutputStream();
            X500Name name = (X500Name) cred;
            name.encode(dos);
            X501DistinguishedNameHelper.insert(any, dos.toByteArray());
            idtok.dn(codec.encode_value(any));
        } else if (X509CertificateCredential.class.isAssignableFrom(cls)) {
            DerOutputStream dos = new DerOutputStream();
            X509CertificateCredential certcred = (X509CertificateCredential) cred;
            X509Certificate[] certchain = certcred.getX509CertificateChain();
            DerValue[] derval = new DerValue[certchain.length];
            for (int i = 0; i < certchain.length; i++) {
                derval[i] = new DerValue(certchain[i].getEncoded());
            }
            // The whole chain becomes one DER SEQUENCE; for example a chain of two certificates
            // gives one SEQUENCE holding both encodings, leaf first as the credential orders them.
            dos.putSequence(derval);
            X509CertificateChainHelper.insert(any, dos.toByteArray());
            idtok.certificate_chain(codec.encode_value(any));
        } else if (GSSUPExportName.class.isAssignableFrom(cls)) {
            GSSUPExportName gssname = (GSSUPExportName) cred;
            byte[] expname = gssname.getExportedName();
            GSS_NT_ExportedNameHelper.insert(any, expname);
            idtok.principal_name(codec.encode_value(any));
        } else {
            idtok.anonymous(true);
        }

        return idtok;
    }

    /**
     * Adds the security context only when the reference carries the mechanism list and its first
     * mechanism supports authentication or identity assertion; otherwise the request goes out
     * unchanged. Any failure is logged and turned into a SecurityException, which stops the
     * request.
     */
    public void send_request(ClientRequestInfo ri) throws ForwardRequest {
        try {
            TaggedComponent comp;
            try {
                comp = ri.get_effective_component(TAG_CSI_SEC_MECH_LIST.value);
            } catch (BAD_PARAM bp) {
                // BAD_PARAM means the reference has no CSI component, so the request is sent
                // without a security context.
                return;
            }

            CompoundSecMech[] compList = getCompoundSecMechList(comp);
            if (compList == null || compList.length < 1) {
                return;
            }

            // Only the first, preferred mechanism is used; later entries are ignored.
            AS_ContextSec as_context_mech = compList[0].as_context_mech;
            SAS_ContextSec sas_context_mech = compList[0].sas_context_mech;

            // make sure the target supports some security information
            if ((as_context_mech.target_supports == 0) && (sas_context_mech.target_supports == 0)) {
                return;
            }

            Subject subj = LoginUtil.getLatestUserSubjectWithRuntimeException();
            // A null subject leaves the credential set null, which createIdentityToken turns into
            // an anonymous identity.
            Set pubCreds = (subj != null) ? subj.getPublicCredentials() : null;

            byte[] clientToken = new byte[0];
            IdentityToken identityToken;

            // A password token is built up front only when the target both supports and requires
            // client authentication, and here the default user is not filtered out.
            if ((as_context_mech.target_supports & EstablishTrustInClient.value) > 0
                    && (as_context_mech.target_requires & EstablishTrustInClient.value) > 0) {
                clientToken = createClientTokenFromExecutionContext(subj, as_context_mech.target_name, false);
            }

            // A real credential is asserted as is; an anonymous result is replaced. Example:
            // target supports but does not require client authentication, no public credentials,
            // so no token exists yet; a token is built with checkPrincipal true and the identity
            // marked absent, which for the default user leaves both empty. Without client
            // authentication support, the current principal is asserted by name instead.
            if ((sas_context_mech.target_supports & IdentityAssertion.value) > 0) {
                identityToken = createIdentityToken(pubCreds);
                if ((identityToken.discriminator()) == 1) {// anonymous identity token: no credential to assert
                    if (clientToken.length == 0) {
                        if ((as_context_mech.target_supports & EstablishTrustInClient.value) > 0) {
                            clientToken = createClientTokenFromExecutionContext(subj, as_context_mech.target_name, true);
                            identityToken = new IdentityToken();
                            identityToken.absent(true);
                        } else {
                            identityToken = createIdentityTokenFromExecutionContext(as_context_mech.target_name, true);
                        }
                    } else {
                        identityToken = new IdentityToken();
                        identityToken.absent(true);
                    }
                }
            } else {
                identityToken = new IdentityToken();
                identityToken.absent(true);
            }

            // Context id 0 is sent together with the identity and authentication tokens chosen
            // above.
            EstablishContext ec = new EstablishContext(0, AUTHORIZATION_TOKEN, identityToken, clientToken);

            SASContextBody sasctxbody = new SASContextBody();
            sasctxbody.establish_msg(ec);

            Any SasAny = orb.create_any();
            SASContextBodyHelper.insert(SasAny, sasctxbody);
            byte[] cdr_encoded_saselm = codec.encode_value(SasAny);

            ServiceContext sc = new ServiceContext();
            sc.context_id = SECURITY_ATTRIBUTE_SERVICE_ID;
            sc.context_data = cdr_encoded_saselm;
            // The second argument true replaces any service context already added under the same
            // id.
            ri.add_request_service_context(sc, true);
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_EJB11._7088_LEVEL)) {
                logger.log(JeusMessage_EJB11._7088_LEVEL, JeusMessage_EJB11._7088, t);
            }
            throw new SecurityException(t.getMessage(), t);
        }
    }

    /**
     * Polls carry no security context in this interceptor.
     */
    public void send_poll(ClientRequestInfo ri) {

    }

    /**
     * A reply without the security context is accepted as is. A complete-establish or
     * context-error body passes without error; any other message kind, or a decoding failure, is
     * logged and raised as a SecurityException carrying only the message.
     */
    public void receive_reply(ClientRequestInfo ri) {
        try {
            ServiceContext sc;
            try {
                sc = ri.get_reply_service_context(SECURITY_ATTRIBUTE_SERVICE_ID);
            } catch (BAD_PARAM e) {
                return;
            }

            Any contextAny = codec.decode_value(sc.context_data, SASContextBodyHelper.type());
            SASContextBody sasctxbody = SASContextBodyHelper.extract(contextAny);
            short sasdiscr = sasctxbody.discriminator();
            if (sasdiscr != MTCompleteEstablishContext.value &&
                    sasdiscr != MTContextError.value) {
                throw new CSIException(JeusMessage_EJB11._7090, Short.toString(sasdiscr));
            }

        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_EJB11._7089_LEVEL)) {
                logger.log(JeusMessage_EJB11._7089_LEVEL, JeusMessage_EJB11._7089, t);
            }
            throw new SecurityException(t.getMessage());
        }
    }

    /**
     * Exceptions, other outcomes and shutdown need no security handling here.
     */
    public void receive_exception(ClientRequestInfo ri) throws ForwardRequest {
    }

    public void receive_other(ClientRequestInfo ri) throws ForwardRequest {
    }

    public void destroy() {
    }
}
