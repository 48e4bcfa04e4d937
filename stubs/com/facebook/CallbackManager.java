// Stand-in for Facebook's SDK (a sign-in service, not rebuilt): the manager that activity results
// are handed to; it logs them.
package com.facebook;

import android.content.Intent;
import android.util.Log;

public interface CallbackManager {

	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {

		public static CallbackManager create() {
			return new CallbackManager() {
				@Override
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
					// Only logs and reports the result unhandled in this stub; the Facebook SDK's
					// manager passes results to registered callbacks.
					Log.i("Facebook", "onActivityResult " + requestCode + ", " + resultCode + ", " + data);
					return false;
				}
			};
		}
	}
}
