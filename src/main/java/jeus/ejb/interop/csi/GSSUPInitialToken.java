/*
 * Builds and parses a GSSUP initial context token that carries username, optional scope, password
 * and target name. The encoding constructor escapes and joins the name as GSSUPExportName does and
 * packs it with the password and target name into an InitialContextToken. It encodes that token
 * through the given Codec, then wraps it in a 0x60 application tag, a DER length, the DER
 * mechanism OID and the encoded bytes. The decoding constructor reverses these steps: it steps
 * over length fields with readDERLength and getDERLengthSize, checks the tag and OID, decodes the
 * inner token and splits the name at the first unescaped '@'.
 */
package jeus.ejb.interop.csi;

import java.io.IOException;

import jeus.util.message.JeusMessage_EJB11;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import com.sun.corba.ee.org.omg.GSSUP.InitialContextToken;
import com.sun.corba.ee.org.omg.GSSUP.InitialContextTokenHelper;
import org.omg.IOP.Codec;

import sun.security.util.DerInputStream;
import sun.security.util.DerOutputStream;
import sun.security.util.ObjectIdentifier;

public class GSSUPInitialToken
{
    /**
     * Shared by both constructors: written into built tokens and matched against parsed ones.
     */
    private static ObjectIdentifier GSSUP_MECH_OID = null;

    static
    {
	try {
	    GSSUP_MECH_OID = ObjectIdentifier.of("oid:2.23.130.1.1.1".substring("oid:2.23.130.1.1.1".indexOf(':')+1));
	}
	catch (IOException e) {}
    }
    
    private String username = "";
    private String scope = "";
    private String password = "";
    private byte[] target_name = new byte[0];
    /**
     * The whole wrapped token, either built here or as received; getToken returns this same array.
     */
    private byte[] token;
    
    public GSSUPInitialToken( ORB orb,
			      Codec codec,
			      String username,
			      String scope,
			      String password,
			      byte[] target_name) throws Exception
    {
        this.username = username;
        this.scope = scope;
        this.password = password;
        this.target_name = target_name;

        // Uses the same escaping and '@' joining as GSSUPExportName's string constructor, which
        // the parsing loop below undoes.
        String scopedName = GSSUPExportName.addEscape(username);
        if (!scope.equals(""))
            scopedName += "@" + GSSUPExportName.addEscape(scope);
        byte[] name_utf8 = scopedName.getBytes("UTF8");
        byte[] password_utf8 = password.getBytes("UTF8");
        	
        InitialContextToken inctxToken =
    		new InitialContextToken(name_utf8, password_utf8, target_name);
        Any any = orb.create_any();
        InitialContextTokenHelper.insert(any, inctxToken);
        // The Codec output becomes the inner token body that follows the OID.
        byte[] encoded_token = codec.encode_value(any);

        // OID
        DerOutputStream dos = new DerOutputStream();
        dos.putOID(GSSUP_MECH_OID);
        byte[] deroid = dos.toByteArray();
        	
        // Size is one tag byte, the length field, the OID and the body; the DER length counts only
        // OID plus body, not the tag or the length field itself.
        token = new byte[1 + getDERLengthSize(deroid.length + encoded_token.length) + deroid.length + encoded_token.length];
        int index = 0;
        // APPLICATION
        token[index++] = (byte)0x60;
        // LENGTH
        index = writeDERLength(token, index, deroid.length + encoded_token.length);
        // MECH OID
        System.arraycopy(deroid, 0, token, index, deroid.length);
        index += deroid.length;
        // TOKEN
        System.arraycopy(encoded_token, 0, token, index, encoded_token.length);
    }
    
    /**
     * Gives the bytes a DER length field needs: one byte for short form below 128, otherwise one
     * prefix byte plus one to four value bytes; for example, 300 needs 3 bytes.
     */
    private int getDERLengthSize(int len)
    {
        if (len < 128)
	        return 1;
        else if (len < 256)
 	        return 2;
        else if (len < 65536)
	        return 3;
        else if (len < 16777216)
	        return 4;
        else
	        return 5;
    }

    private int writeDERLength(byte[]  token, int index, int len)
    {
        if (len < 128) {
            token[index++] = (byte)len;
        } else {
            // Long-form prefix is 0x80 plus the count of value bytes; for 300, getDERLengthSize
            // gives 3, and 3 + 127 = 130 = 0x82.
            token[index++] = (byte)(getDERLengthSize(len)+127);
            // Writes only the bytes the value needs, most significant first; for example, 300
            // becomes 0x01 0x2C.
            if (len >= 16777216) token[index++] = (byte)(len >> 24);
            if (len >= 65536) token[index++] = (byte)((len >> 16) & 0xff);
            if (len >= 256) token[index++] = (byte)((len >> 8) & 0xff);
            token[index++] = (byte)(len & 0xff);
        }
        return index;
    }

    /**
     * Returns the DER length at index, or -1 when index is out of range, when more than four or
     * too few length bytes are present, or when the value turns negative.
     */
    private int readDERLength(byte[] token, int index)
    {
        int ret, num_octets;
        ret = 0;
        if (index < 0 || index >= token.length)
            return -1;
        byte lengthByte = token[index++];
        if ((lengthByte & 0x80) == 0x80) {
            num_octets = lengthByte & 0x7f;
            if (num_octets > 4 || num_octets > token.length - index)
                return -1;
            while (num_octets != 0) {
                ret = (ret<<8) + ((int)token[index++] & 0xff);
                num_octets--;
            }
            // Four value bytes with the top bit set overflow int into a negative number.
            if (ret < 0)
                return -1;
        } else {
            ret = (int)lengthByte;
        }
        return ret;
    }

    public GSSUPInitialToken(ORB orb, Codec codec, byte[] token) throws Exception
    {
		this.token = token;
		int index = 0;
		if (token.length < 2)
			throw new CSIException(JeusMessage_EJB11._7099);
		// APPLICATION
		if (token[index++] != (byte)0x60)
			throw new CSIException(JeusMessage_EJB11._7099);
		// LENGTH
		int toklen = readDERLength(token, index);
		if (toklen < 0)
			throw new CSIException(JeusMessage_EJB11._7099);
		// Skips the length field by recomputing its width from the value, which matches the
		// minimal form that writeDERLength writes.
		index += getDERLengthSize(toklen);
		// At least the OID tag byte and its length byte must follow.
		if (index + 1 >= token.length)
			throw new CSIException(JeusMessage_EJB11._7099);
		// MECH OID
		if (token[index] != (byte)0x06)
			throw new CSIException(JeusMessage_EJB11._7099);
		// Copies everything from the OID onward; getOID reads only the first element of it.
		byte[] buf = new byte[token.length-index];
		System.arraycopy(token, index, buf, 0, token.length-index);
		DerInputStream dis = new DerInputStream(buf);
		ObjectIdentifier mechoid = dis.getOID();
		if (!mechoid.equals(GSSUP_MECH_OID))
			throw new CSIException(JeusMessage_EJB11._7099);
		// The byte after the 0x06 tag holds the OID's own length.
		int mechoidlen = readDERLength(token, index+1);
		if (mechoidlen < 0 || mechoidlen > token.length - index)
			throw new CSIException(JeusMessage_EJB11._7099);
		// Steps past tag, length field and OID contents, so whatever remains is the Codec-encoded
		// inner token.
		index = index + 1 + getDERLengthSize(mechoidlen) + mechoidlen;
		if (index > token.length)
			throw new CSIException(JeusMessage_EJB11._7099);
		// TOKEN;
		byte[] encoded_token = new byte[token.length - index];
		System.arraycopy(token, index, encoded_token, 0, token.length-index);
		Any any = orb.create_any();
		// The helper's TypeCode tells the Codec how to read the bytes as an InitialContextToken.
		any = codec.decode_value(encoded_token, com.sun.corba.ee.org.omg.GSSUP.InitialContextTokenHelper.type());
		com.sun.corba.ee.org.omg.GSSUP.InitialContextToken inctxToken = com.sun.corba.ee.org.omg.GSSUP.InitialContextTokenHelper.extract(any);
		byte[] name_utf8 = inctxToken.username;
		byte[] password_utf8 = inctxToken.password;
		target_name = inctxToken.target_name;
		String scopedName = new String(name_utf8, "UTF8");
		password = new String(password_utf8, "UTF8");
		
		// Uses the same unescaped-'@' split as GSSUPExportName; for example, "bob@corp" gives bob
		// and corp.
		int from_idx = 0;
		int at_idx;
		while ( (at_idx = scopedName.indexOf('@', from_idx)) != -1 )
		{
		    if (at_idx == 0) {
				scope = scopedName.substring(1);
				break;
		    }
		    
		    if (scopedName.charAt(at_idx-1) != '\\')
		    {
				username = scopedName.substring(0, at_idx);
				scope = scopedName.substring(at_idx + 1);
				break;
		    }
		    from_idx = at_idx + 1;
		}
		// With no separator the whole name becomes the username.
		if (username.equals("") && scope.equals(""))
		    username = scopedName;
		
		username = GSSUPExportName.removeExcape(username);
		scope = GSSUPExportName.removeExcape(scope);
    }
    
    public String getUsername() {
	return username;
    }

    public String getScope() {
	return scope;
    }

    public String getScopedUsername() {
	if (scope.equals(""))
	    return username;
	else
	    return username + "@" + scope;
    }

    public String getPassword() {
	return password;
    }
    
    public byte[] getToken() {
	return token;
    }
}
