/*
 * Pairs the request and response encoding settings; either is null until set.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class AppEncodingType implements Serializable {
	protected EncodingType requestEncoding;
	protected EncodingType responseEncoding;

	public EncodingType getRequestEncoding() {
		return requestEncoding;
	}

	public EncodingType getResponseEncoding() {
		return responseEncoding;
	}
}
