/*
 * Adapts a Kotlin callback to an androidx LiveData Observer: each changed value is passed,
 * together with the callback, to a LiveDataObserveProtocol.DefaultImpls helper.
 */
package com.seldetra.core.android.common.arch.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataCallbackObserver implements Observer
{
	// selects which observer callback variant is invoked
	public final int classId;
	public final Function1 callback;
	
	public LiveDataCallbackObserver(Function1 callback, int classId) {
		this.classId = classId;
		this.callback = callback;
	}
	
	@Override
	public final void onChanged(Object o) {
		// classId 0 routes to invokeObserverAlt; every other value uses invokeObserver.
		switch (classId) {
			case 0 -> LiveDataObserveProtocol.DefaultImpls.invokeObserverAlt(o, callback);
			default -> LiveDataObserveProtocol.DefaultImpls.invokeObserver(o, callback);
		}
		
	}
}
