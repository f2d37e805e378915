/*
 * Holds six slider values fixed at construction. When invoked, it casts its argument to v_2 and
 * forwards it with those values to SliderKt.dotsIndicatorRowContent, returning that call's result.
 */
package com.seldetra.core.android.common.compose;

import kotlin.jvm.functions.Function1;

import q0.v_2;

public final class SliderStateFunction implements Function1
{
	public final long maxTick;
	public final long minTick;
	public final int segments;
	public final int steps;
	public final float value;
	public final float gap;
	
	public SliderStateFunction(int steps, float value, long minTick, long maxTick, int segments, float gap) {
		this.steps = steps;
		this.segments = segments;
		this.value = value;
		this.minTick = minTick;
		this.maxTick = maxTick;
		this.gap = gap;
	}
	
	@Override
	public final Object invoke(Object obj) {
		// An argument of any other type fails here with a ClassCastException.
		v_2 LazyRow = (v_2) obj;
		
		float gap = this.gap;
		return SliderKt.dotsIndicatorRowContent(steps, segments, value, minTick, maxTick, gap, LazyRow);
	}
}
