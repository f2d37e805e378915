// Stand-in for Google Fit (com.google.android.gms:play-services-fitness, not served): only the members the
// app calls. No fitness service runs on this host: the history holds the data points recorded through
// HistoryClient.insertSteps (none unless a caller records some) and reads aggregate them per time bucket.
package com.google.android.gms.fitness

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(private val types: Map<DataType, Int>) : GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    override fun getImpliedScopes(): List<Scope> =
        types.map { (type, access) -> Scope(if (access == ACCESS_WRITE) type.writeScope else type.readScope) }.distinct()

    override fun toBundle(): android.os.Bundle = android.os.Bundle()

    class Builder internal constructor() {
        private val types = LinkedHashMap<DataType, Int>()

        fun addDataType(dataType: DataType): Builder = addDataType(dataType, ACCESS_READ)

        fun addDataType(dataType: DataType, access: Int): Builder {
            types[dataType] = access
            return this
        }

        fun build(): FitnessOptions = FitnessOptions(types.toMap())
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
