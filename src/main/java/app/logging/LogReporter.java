/*
 * Contract for logging a ScrollableAdapter value through one method.
 */
package app.logging;

import app.adapter.ScrollableAdapter;

public interface LogReporter {
	void log(ScrollableAdapter action);
}
