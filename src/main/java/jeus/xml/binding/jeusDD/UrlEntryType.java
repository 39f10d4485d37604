/*
 * An export name paired with a URL string, both null when absent.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class UrlEntryType implements Serializable {
	protected String exportName;
	protected String url;

	public String getExportName() {
		return exportName;
	}

	public String getUrl() {
		return url;
	}
}
