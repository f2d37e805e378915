/*
 * Produces one of nine values on demand, picked by caseIndex. The values are helper delegations, a
 * map of CharDirectionality entries keyed by value, two reflective SQLite Method lookups, an
 * EmptyResult, or Boolean.FALSE. Each invoke computes its value again. The reflective cases return
 * null rather than throwing.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.seldetra.core.android.profile.TestScreenFragmentKt;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailPageKt;
import com.seldetra.core.android.utils.payments.PendingRequestStore;

import database.DatabaseWrapper;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import markers.MarkerType;

import outcomes.EmptyResult;

public final class ReflectiveLookupSupplier implements Function0 {
    public final int caseIndex;

    public ReflectiveLookupSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public ReflectiveLookupSupplier(MarkerType marker) {
        // caseIndex 8 falls to the default branch, so invoke returns Boolean.FALSE.
        this.caseIndex = 8;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return LoyaltyAvailableCouponsPageKt.invokeCreateCouponAction();
            }

            case 1: {
                return TestScreenFragmentKt.getTestScreenExerciseClick();
            }

            case 2: {
                return StoreLocatorDetailPageKt.getGalleryLauncher();
            }

            case 3: {
                return PendingRequestStore.lock();
            }

            case 4: {
                // Maps each directionality value to its enum entry.
                AbstractList entries = CharDirectionality.$ENTRIES;
                // entries is a list, so its real size is used rather than the default of 10.
                // mapCapacity leaves room under the load factor, and the check lifts any smaller
                // result to 16, so a computed 12 becomes 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }

                Map map = new LinkedHashMap(capacity);
                for (Object entry : entries) {
                    // Keys are the entries' value fields, and insertion order follows the entry
                    // list. If two entries shared a value, the later entry would replace the
                    // earlier one.
                    map.put(((CharDirectionality) entry).value, entry);
                }
                return map;
            }

            case 5: {
                // Hidden SQLiteDatabase.getThreadSession(), or null when unavailable.
                try {
                    // getDeclaredMethod throws when the platform lacks the method, and
                    // setAccessible can throw under access restrictions. Both end in the catch, so
                    // callers must handle null.
                    Method threadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    threadSessionMethod.setAccessible(true);
                    return threadSessionMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            }

            case 6: {
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session class.
                try {
                    // Reads the method stored in DatabaseWrapper's lazy delegate, which may itself
                    // be null. Its return type is used as the class that declares
                    // beginTransaction.
                    Method threadSessionMethod = (Method) ((Lazy) DatabaseWrapper.threadSessionMethod$delegate).getValue();
                    if (threadSessionMethod != null) {
                        Class sessionClass = threadSessionMethod.getReturnType();
                        if (sessionClass != null) {
                            Class[] parameterTypes = new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class};
                            // getDeclaredMethod matches only a method declared on that class
                            // itself with exactly these four parameter types. Otherwise it throws
                            // and the result is null.
                            return sessionClass.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
            }

            case 7: {
                return new EmptyResult();
            }

            default: {
                return Boolean.FALSE;
            }
        }
    }
}
