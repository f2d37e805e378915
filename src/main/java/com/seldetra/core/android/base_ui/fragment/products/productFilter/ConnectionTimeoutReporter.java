/*
 * Acts as a no-argument callback whose behaviour depends on index. Index 0 forwards a Function1
 * and a flag to ProductCategoryFilterPageKt.notifyChecked. Any other value treats manager as
 * ConnectionPools and raises an SQL error that describes a connection timeout. The readOnly flag
 * serves both purposes: it is the flag passed to notifyChecked, or it picks the pool kind named in
 * the message.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import app.compose.SqlUtils;
import room.ConnectionPools;

import android.database.SQLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConnectionTimeoutReporter implements Function0 {
    public final int index;
    public final Object manager;
    public final boolean readOnly;

    public ConnectionTimeoutReporter(int i, Object obj, boolean z) {
        this.index = i;
        this.manager = obj;
        this.readOnly = z;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProductCategoryFilterPageKt.notifyChecked((Function1) this.manager, this.readOnly);
            default:
                // The cast fails with ClassCastException if manager is not a ConnectionPools, so
                // callers that use a non-zero index must pass one.
                ConnectionPools connectionPools = (ConnectionPools) this.manager;
                // With readOnly true the text begins "Timed out attempting to acquire a reader
                // connection.", followed by a dump of the writer pool and then one of the reader
                // pool.
                String str = this.readOnly ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append("\n\nWriter pool:\n");
                connectionPools.writerPool.appendTo(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                connectionPools.readerPool.appendTo(sb);
                String string = sb.toString();
                try {
                    // throwSqlError never returns normally
                    SqlUtils.throwSqlError(5, string);
                    throw null;
                } catch (SQLException e) {
                    throw e;
                }
        }
    }
}
