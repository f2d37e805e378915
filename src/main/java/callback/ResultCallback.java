/*
 * Abstract callback that reports either a Result or an error to its subclass.
 */
package callback;

import base.BaseCallback;

import result.Result;

public abstract class ResultCallback extends BaseCallback {
    public abstract void onResult(final Result p0);

    public abstract void onError();
}
