package jeus.security.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import jeus.security.base.Domain;
import jeus.security.base.ServiceException;
import jeus.security.spi.SecurityInstaller;

/**
 * Reads and writes the plain XML files of the security repositories (accounts.xml, policies.xml).
 */
public class SecurityXMLUtil {

	/** @return the file of the given name in the domain's folder of the security configuration directory */
	public static File getDomainFile(Domain domain, String fileName) {
		// Domain "d1" and file "accounts.xml" give the base directory, then d1, then accounts.xml.
		return new File(NameAndPathUtil.getPathWithEndingSeparator(SecurityInstaller.getEnvironment().baseSecurityConfigurationDirectory)
				+ domain.getName() + File.separator + fileName);
	}

	/** @return the root element of the file */
	public static Element parse(File file) throws ServiceException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			// Any DOCTYPE makes the parse fail, so no DTD or external entity is read; a factory
			// without this feature also fails here, as a ServiceException.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return factory.newDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e) {
			throw new ServiceException("Failed to read the security file " + file, e);
		}
	}

	/** @return the child elements of the given name; none when parent is null */
	public static List children(Element parent, String name) {
		List result = new ArrayList();
		if (parent != null) {
			for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
				// Only direct children count, and the tag name is compared as written, any prefix
				// included.
				if (n instanceof Element && name.equals(((Element) n).getTagName()))
					result.add(n);
			}
		}
		return result;
	}

	/** @return the first child element of the given name, or null */
	public static Element child(Element parent, String name) {
		List l = children(parent, name);
		return l.isEmpty() ? null : (Element) l.get(0);
	}

	/** @return the trimmed text of the first child element of the given name, or null */
	public static String text(Element parent, String name) {
		Element e = child(parent, name);
		// The text of all its descendants, trimmed.
		return e == null ? null : e.getTextContent().trim();
	}

	/** Appends &lt;name&gt;value&lt;/name&gt; on a line of its own; nothing when value is null. */
	public static void element(StringBuffer buf, int indent, String name, String value) {
		// Reading back with text() gives null for this case; "" writes an empty element, read back
		// as "".
		if (value == null)
			return;
		for (int i = 0; i < indent; i++)
			buf.append(' ');
		buf.append('<').append(name).append('>');
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Only <, > and & are escaped; the name is written as is.
			if (c == '<')
				buf.append("&lt;");
			else if (c == '>')
				buf.append("&gt;");
			else if (c == '&')
				buf.append("&amp;");
			else
				buf.append(c);
		}
		buf.append("</").append(name).append(">\n");
	}

	public static void write(File file, String content) throws ServiceException {
		try {
			// If the folder cannot be made, opening the stream below fails into the
			// ServiceException.
			file.getParentFile().mkdirs();
			// The file is overwritten, always in UTF-8.
			Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				w.write(content);
			} finally {
				w.close();
			}
		} catch (IOException e) {
			throw new ServiceException("Failed to write the security file " + file, e);
		}
	}
}
