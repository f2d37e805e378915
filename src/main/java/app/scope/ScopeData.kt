package app.scope

import kotlinx.coroutines.Job

/** A scope's job. */
data class ScopeData(val job: Job)
