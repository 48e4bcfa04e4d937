// Stand-in for the publisher's platform SDK (not rebuilt): an error of its sign-in dialog.
package com.ssjjsy.net;

public class DialogError extends Exception {

	public DialogError(String message) {
		super(message);
	}
}
