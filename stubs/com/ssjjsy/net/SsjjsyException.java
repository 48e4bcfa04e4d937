// Stand-in for the publisher's platform SDK (not rebuilt): an exception it reports.
package com.ssjjsy.net;

public class SsjjsyException extends Exception {

	public SsjjsyException(String message) {
		super(message);
	}
}
