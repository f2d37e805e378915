/*
 * Converts a HealthDataRequest into a t0_2 message. The data type name, time range and permissions
 * are each built as nested messages, and sort order and page size are then set directly on the
 * outer builder.
 */
package app.compose

import androidx.health.platform.client.proto.C0_2
import androidx.health.platform.client.proto.n
import androidx.health.platform.client.proto.t0_2
import androidx.health.platform.client.proto.t_2
import datatypes.DataTypeNames
import healthdata.HealthDataRequest

fun toProto(request: HealthDataRequest): t0_2 {
    val requestBuilder = t0_2.t()

    // Map the data type name
    val typeName = DataTypeNames.nameMap[request.dataType]
        ?: throw UnsupportedOperationException("Not supported yet: ${request.dataType}")

    // Reaching this point means the data type had an entry in nameMap; an unmapped type has
    // already thrown before any field was set.
    val dataTypeName = t_2.r().apply {
        c()
        t_2.o(e as t_2, typeName)
    }.a() as t_2
    requestBuilder.c()
    t0_2.p(requestBuilder.e as t0_2, dataTypeName)

    // Map the time range
    val timeRange = C0_2.q().apply {
        c()
        C0_2.o(e as C0_2, request.timeRange.start.toEpochMilli())
        // The end instant is optional; when it is null, only the start millis go into the time
        // range.
        request.timeRange.end?.let {
            c()
            C0_2.p(e as C0_2, it.toEpochMilli())
        }
    }.a() as C0_2
    requestBuilder.c()
    t0_2.o(requestBuilder.e as t0_2, timeRange)

    // Map permissions
    val permissions = request.permissions.map { perm ->
        n.r().apply {
            c()
            n.o(e as n, perm.permission)
        }.a() as n
    }
    // The permission entries keep the order of request.permissions.
    requestBuilder.c()
    t0_2.q(requestBuilder.e as t0_2, permissions)

    // Map other fields
    requestBuilder.c()
    t0_2.r(requestBuilder.e as t0_2, request.ascending)
    requestBuilder.c()
    t0_2.s(requestBuilder.e as t0_2, request.pageSize)

    return requestBuilder.a() as t0_2
}
