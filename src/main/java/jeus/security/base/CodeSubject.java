/*
 * Models a subject whose principal is named "code", optionally bound to a domain. Each constructor
 * passes the finished subject to SystemPassword.initialSystemPassword. isCode recognizes such
 * subjects by type, and serialize writes them as a tag byte followed by the domain name.
 */
package jeus.security.base;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import jeus.security.resource.PrincipalImpl;
import jeus.security.resource.SystemPassword;
import jeus.security.util.LoggerUtil;
import jeus.util.message.JeusMessage_Security;

/**
 * This class represent Internal code subject.
 *
 */
public final class CodeSubject extends Subject {

    public static String CODE_PRINCIPAL_NAME = "code";

    public CodeSubject(String domainName) {
        super(domainName, new PrincipalImpl(CODE_PRINCIPAL_NAME));
        SystemPassword.initialSystemPassword(this);
    }

    public CodeSubject() {
        super(null, new PrincipalImpl(CODE_PRINCIPAL_NAME));
        SystemPassword.initialSystemPassword(this);
    }

    /**
     * Only the type counts: a plain Subject whose principal is named "code" is not treated as
     * code, unlike the name check in AnonymousSubject.isAnonymous.
     */
    public static boolean isCode(Subject s) {
        try {
            // fast check for code
            return (s instanceof CodeSubject);
        } catch (Exception e) {
            if (LoggerUtil.logger.isLoggable(JeusMessage_Security._6_LEVEL))
                LoggerUtil.logger.log(JeusMessage_Security._6_LEVEL, JeusMessage_Security._6, e);
            return false;
        }
    }

    /**
     * Serialize
     *
     * @throws SecurityException
     */
    @Override
    public byte[] serialize() throws SecurityException {
        try {
            ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream(1024);
            DataOutputStream output = new DataOutputStream(bytesOutput);
            // type tag
            output.write(0x02);

            // domainName
            String domain = getDomainName();
            // The length is the char count, and writeBytes keeps the low byte of each char, so the
            // output is 1 + 4 + length bytes; for "SYSTEM_DOMAIN" that is 1 + 4 + 13 = 18.
            output.writeInt(domain.length());
            output.writeBytes(domain);

            return bytesOutput.toByteArray();
        } catch (Throwable e) {
            // Any failure, such as a null domain name, reaches callers as a SecurityException.
            throw new SecurityException("Exception occurred during serialization", e);
        }
    }
}
