// Stand-in for the publisher's platform SDK (not rebuilt): answers a sign-in.
package com.ssjjsy.net;

import android.os.Bundle;

public interface SsjjsyDialogListener {
	void onComplete(Bundle values);

	void onError(DialogError e);

	void onCancel();

	void onSsjjsyException(SsjjsyException e);
}
