/*
 * Holds fixed integer-to-integer code tables and their inverses as static fields, all built once
 * when the class is initialized. Each table is written as a list of Kotlin pairs made with
 * TuplesKt.to and handed to x_2.f. The invert method then walks the result's entries and builds a
 * LinkedHashMap that uses each value as a key and each key as a value. Some tables keep both
 * directions in paired fields, such as mainCodes and mainInverse, while others store only the
 * inverted form. Static fields initialize in textual order, so each inverse must stay below the
 * table it reads.
 */
package app.codes;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.k_2;
import kotlin.collections.w_2;
import kotlin.collections.x_2;

/**
 * Abstract and made only of static members, so it cannot be instantiated itself; callers read the
 * fields and call invert or lookupOrZero directly.
 */
public abstract class CodeMaps {

    // Source maps of the inverted tables below; always null.
    public static final Object sixAltSource = null;
    public static final Object sevenCodesSource = null;
    public static final Object smallIdentitySource = null;
    public static final Object fiveCodesSource = null;
    public static final Object threeCodesSource = null;
    public static final Object fourWithZeroSource = null;
    public static final Object threeCodesBSource = null;
    public static final Object twoCodesSource = null;
    /**
     * Every pair maps a number to itself, 1 through 6, so inverting yields the same six pairs and
     * only the LinkedHashMap type is new.
     */
    public static final LinkedHashMap smallIdentity = invert(x_2.f(TuplesKt.to(Integer.valueOf(5), Integer.valueOf(5)), TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(6))));
    /**
     * Declared as Object and cast to Map where it is used, so any other reader of baseCodes must
     * cast it the same way; baseInverse just below is built from it.
     */
    public static final Object baseCodes = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)));
    public static final LinkedHashMap baseInverse = invert((Map) baseCodes);
    /**
     * Sixty-one pairs whose values are 1 through 61 with none repeated, so inversion drops no
     * entry. Most keys map in rising order onto 1 to 57, while keys 0, 25, 54 and 69 take 58, 60,
     * 61 and 59. For example, key 8 gives 4 and key 0 gives 58. No value is 0, which lets
     * lookupOrZero use 0 as its absent result.
     */
    public static final Object mainCodes = x_2.f(TuplesKt.to(Integer.valueOf(0), Integer.valueOf(58)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(8), Integer.valueOf(4)), TuplesKt.to(Integer.valueOf(9), Integer.valueOf(5)), TuplesKt.to(Integer.valueOf(10), Integer.valueOf(6)), TuplesKt.to(Integer.valueOf(11), Integer.valueOf(7)), TuplesKt.to(Integer.valueOf(13), Integer.valueOf(8)), TuplesKt.to(Integer.valueOf(14), Integer.valueOf(9)), TuplesKt.to(Integer.valueOf(16), Integer.valueOf(10)), TuplesKt.to(Integer.valueOf(25), Integer.valueOf(60)), TuplesKt.to(Integer.valueOf(26), Integer.valueOf(11)), TuplesKt.to(Integer.valueOf(27), Integer.valueOf(12)), TuplesKt.to(Integer.valueOf(28), Integer.valueOf(13)), TuplesKt.to(Integer.valueOf(29), Integer.valueOf(14)), TuplesKt.to(Integer.valueOf(31), Integer.valueOf(15)), TuplesKt.to(Integer.valueOf(32), Integer.valueOf(16)), TuplesKt.to(Integer.valueOf(33), Integer.valueOf(17)), TuplesKt.to(Integer.valueOf(34), Integer.valueOf(18)), TuplesKt.to(Integer.valueOf(35), Integer.valueOf(19)), TuplesKt.to(Integer.valueOf(36), Integer.valueOf(20)), TuplesKt.to(Integer.valueOf(37), Integer.valueOf(21)), TuplesKt.to(Integer.valueOf(38), Integer.valueOf(22)), TuplesKt.to(Integer.valueOf(39), Integer.valueOf(23)), TuplesKt.to(Integer.valueOf(44), Integer.valueOf(24)), TuplesKt.to(Integer.valueOf(46), Integer.valueOf(25)), TuplesKt.to(Integer.valueOf(47), Integer.valueOf(26)), TuplesKt.to(Integer.valueOf(48), Integer.valueOf(27)), TuplesKt.to(Integer.valueOf(50), Integer.valueOf(28)), TuplesKt.to(Integer.valueOf(51), Integer.valueOf(29)), TuplesKt.to(Integer.valueOf(52), Integer.valueOf(30)), TuplesKt.to(Integer.valueOf(53), Integer.valueOf(31)), TuplesKt.to(Integer.valueOf(54), Integer.valueOf(61)), TuplesKt.to(Integer.valueOf(55), Integer.valueOf(32)), TuplesKt.to(Integer.valueOf(56), Integer.valueOf(33)), TuplesKt.to(Integer.valueOf(57), Integer.valueOf(34)), TuplesKt.to(Integer.valueOf(58), Integer.valueOf(35)), TuplesKt.to(Integer.valueOf(59), Integer.valueOf(36)), TuplesKt.to(Integer.valueOf(60), Integer.valueOf(37)), TuplesKt.to(Integer.valueOf(61), Integer.valueOf(38)), TuplesKt.to(Integer.valueOf(62), Integer.valueOf(39)), TuplesKt.to(Integer.valueOf(63), Integer.valueOf(40)), TuplesKt.to(Integer.valueOf(64), Integer.valueOf(41)), TuplesKt.to(Integer.valueOf(65), Integer.valueOf(42)), TuplesKt.to(Integer.valueOf(66), Integer.valueOf(43)), TuplesKt.to(Integer.valueOf(68), Integer.valueOf(44)), TuplesKt.to(Integer.valueOf(69), Integer.valueOf(59)), TuplesKt.to(Integer.valueOf(70), Integer.valueOf(45)), TuplesKt.to(Integer.valueOf(71), Integer.valueOf(46)), TuplesKt.to(Integer.valueOf(72), Integer.valueOf(47)), TuplesKt.to(Integer.valueOf(73), Integer.valueOf(48)), TuplesKt.to(Integer.valueOf(74), Integer.valueOf(49)), TuplesKt.to(Integer.valueOf(75), Integer.valueOf(50)), TuplesKt.to(Integer.valueOf(76), Integer.valueOf(51)), TuplesKt.to(Integer.valueOf(78), Integer.valueOf(52)), TuplesKt.to(Integer.valueOf(79), Integer.valueOf(53)), TuplesKt.to(Integer.valueOf(80), Integer.valueOf(54)), TuplesKt.to(Integer.valueOf(81), Integer.valueOf(55)), TuplesKt.to(Integer.valueOf(82), Integer.valueOf(56)), TuplesKt.to(Integer.valueOf(83), Integer.valueOf(57)));
    /**
     * Reverse of mainCodes, so mainInverse.get(58) is 0 and mainInverse.get(4) is 8. It must stay
     * below mainCodes, because a static initializer that reads a later field either fails to
     * compile or sees null.
     */
    public static final LinkedHashMap mainInverse = invert((Map) mainCodes);
    public static final Object altCodes = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)));
    public static final LinkedHashMap altInverse = invert((Map) altCodes);
    /**
     * Identity pairs 1 to 5, stored only in inverted form, which holds the same pairs.
     */
    public static final LinkedHashMap fiveCodes = invert(x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(5))));
    public static final LinkedHashMap threeCodes = invert(x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3))));
    /**
     * Ten identity pairs, 1 to 10, so tenInverse below holds exactly the same key and value pairs.
     */
    public static final Object tenCodes = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(5)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(6)), TuplesKt.to(Integer.valueOf(7), Integer.valueOf(7)), TuplesKt.to(Integer.valueOf(8), Integer.valueOf(8)), TuplesKt.to(Integer.valueOf(9), Integer.valueOf(9)), TuplesKt.to(Integer.valueOf(10), Integer.valueOf(10)));
    public static final LinkedHashMap tenInverse = invert((Map) tenCodes);
    public static final Object fourCodes = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)));
    public static final LinkedHashMap fourInverse = invert((Map) fourCodes);
    /**
     * Unlike the other short tables of three or four entries, this one includes 0 mapping to 0, so
     * a lookup of 0 finds an entry here.
     */
    public static final LinkedHashMap fourWithZero = invert(x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(0), Integer.valueOf(0))));
    public static final LinkedHashMap threeCodesB = invert(x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3))));
    public static final LinkedHashMap twoCodes = invert(x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2))));
    public static final Object threeSet = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)));
    public static final LinkedHashMap threeInverse = invert((Map) threeSet);
    public static final Object sixCodes = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(5)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(6)));
    public static final LinkedHashMap sixInverse = invert((Map) sixCodes);
    public static final Object fourSet = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)));
    public static final LinkedHashMap fourSetInverse = invert((Map) fourSet);
    /**
     * Identity pairs 0 to 5, so 0 is a valid key here as it is in fourWithZero, while sevenCodes
     * below covers 1 to 7 without 0.
     */
    public static final LinkedHashMap sixAlt = invert(x_2.f(TuplesKt.to(Integer.valueOf(0), Integer.valueOf(0)), TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(5))));
    public static final LinkedHashMap sevenCodes = invert(x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(4)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(5)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(6)), TuplesKt.to(Integer.valueOf(7), Integer.valueOf(7))));
    /**
     * Sixty-seven pairs keyed 1 through 67 whose values also cover 1 through 67 exactly once, so
     * the table is a permutation and its inverse has the same size. For example, 1 maps to 26, 4
     * maps to 1, 24 maps to 62 and 61 maps to itself.
     */
    public static final Object pairTable = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(26)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(27)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(28)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(29)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(7), Integer.valueOf(3)), TuplesKt.to(Integer.valueOf(8), Integer.valueOf(4)), TuplesKt.to(Integer.valueOf(9), Integer.valueOf(30)), TuplesKt.to(Integer.valueOf(10), Integer.valueOf(31)), TuplesKt.to(Integer.valueOf(11), Integer.valueOf(32)), TuplesKt.to(Integer.valueOf(12), Integer.valueOf(33)), TuplesKt.to(Integer.valueOf(13), Integer.valueOf(5)), TuplesKt.to(Integer.valueOf(14), Integer.valueOf(6)), TuplesKt.to(Integer.valueOf(15), Integer.valueOf(7)), TuplesKt.to(Integer.valueOf(16), Integer.valueOf(8)), TuplesKt.to(Integer.valueOf(17), Integer.valueOf(34)), TuplesKt.to(Integer.valueOf(18), Integer.valueOf(9)), TuplesKt.to(Integer.valueOf(19), Integer.valueOf(10)), TuplesKt.to(Integer.valueOf(20), Integer.valueOf(11)), TuplesKt.to(Integer.valueOf(21), Integer.valueOf(12)), TuplesKt.to(Integer.valueOf(22), Integer.valueOf(13)), TuplesKt.to(Integer.valueOf(23), Integer.valueOf(35)), TuplesKt.to(Integer.valueOf(24), Integer.valueOf(62)), TuplesKt.to(Integer.valueOf(25), Integer.valueOf(36)), TuplesKt.to(Integer.valueOf(26), Integer.valueOf(37)), TuplesKt.to(Integer.valueOf(27), Integer.valueOf(38)), TuplesKt.to(Integer.valueOf(28), Integer.valueOf(39)), TuplesKt.to(Integer.valueOf(29), Integer.valueOf(40)), TuplesKt.to(Integer.valueOf(30), Integer.valueOf(41)), TuplesKt.to(Integer.valueOf(31), Integer.valueOf(42)), TuplesKt.to(Integer.valueOf(32), Integer.valueOf(43)), TuplesKt.to(Integer.valueOf(33), Integer.valueOf(44)), TuplesKt.to(Integer.valueOf(34), Integer.valueOf(45)), TuplesKt.to(Integer.valueOf(35), Integer.valueOf(46)), TuplesKt.to(Integer.valueOf(36), Integer.valueOf(47)), TuplesKt.to(Integer.valueOf(37), Integer.valueOf(48)), TuplesKt.to(Integer.valueOf(38), Integer.valueOf(64)), TuplesKt.to(Integer.valueOf(39), Integer.valueOf(67)), TuplesKt.to(Integer.valueOf(40), Integer.valueOf(14)), TuplesKt.to(Integer.valueOf(41), Integer.valueOf(49)), TuplesKt.to(Integer.valueOf(42), Integer.valueOf(50)), TuplesKt.to(Integer.valueOf(43), Integer.valueOf(51)), TuplesKt.to(Integer.valueOf(44), Integer.valueOf(66)), TuplesKt.to(Integer.valueOf(45), Integer.valueOf(15)), TuplesKt.to(Integer.valueOf(46), Integer.valueOf(16)), TuplesKt.to(Integer.valueOf(47), Integer.valueOf(17)), TuplesKt.to(Integer.valueOf(48), Integer.valueOf(52)), TuplesKt.to(Integer.valueOf(49), Integer.valueOf(53)), TuplesKt.to(Integer.valueOf(50), Integer.valueOf(54)), TuplesKt.to(Integer.valueOf(51), Integer.valueOf(55)), TuplesKt.to(Integer.valueOf(52), Integer.valueOf(18)), TuplesKt.to(Integer.valueOf(53), Integer.valueOf(19)), TuplesKt.to(Integer.valueOf(54), Integer.valueOf(20)), TuplesKt.to(Integer.valueOf(55), Integer.valueOf(57)), TuplesKt.to(Integer.valueOf(56), Integer.valueOf(58)), TuplesKt.to(Integer.valueOf(57), Integer.valueOf(59)), TuplesKt.to(Integer.valueOf(58), Integer.valueOf(56)), TuplesKt.to(Integer.valueOf(59), Integer.valueOf(60)), TuplesKt.to(Integer.valueOf(60), Integer.valueOf(21)), TuplesKt.to(Integer.valueOf(61), Integer.valueOf(61)), TuplesKt.to(Integer.valueOf(62), Integer.valueOf(22)), TuplesKt.to(Integer.valueOf(63), Integer.valueOf(23)), TuplesKt.to(Integer.valueOf(64), Integer.valueOf(24)), TuplesKt.to(Integer.valueOf(65), Integer.valueOf(63)), TuplesKt.to(Integer.valueOf(66), Integer.valueOf(25)), TuplesKt.to(Integer.valueOf(67), Integer.valueOf(65)));
    /**
     * Reverse of pairTable, so pairTableInverse.get(1) is 4 and get(26) is 1, following the
     * entries 4 to 1 and 1 to 26.
     */
    public static final LinkedHashMap pairTableInverse = invert((Map) pairTable);
    /**
     * Three identity pairs, 1 to 3, with the same contents as threeSet, threeCodes and
     * threeCodesB.
     */
    public static final Object tripleCodes = x_2.f(TuplesKt.to(Integer.valueOf(1), Integer.valueOf(1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(3)));
    public static final LinkedHashMap tripleInverse = invert((Map) tripleCodes);

    // Returns a new map with the keys and values of the given map swapped.
    public static final LinkedHashMap invert(Map map) {
        // Reads the caller's map through its entry set and never changes it; the result is always
        // a separate new map.
        Iterable entries = (Iterable) map.entrySet();
        // The count from k_2.p and w_2.a is used only as the starting capacity and has no effect
        // on which entries end up in the result.
        int capacity = w_2.a(k_2.p(entries, 10));
        // Sets a floor of 16 on the starting capacity, so even a two-entry table such as twoCodes
        // starts with room for 16.
        if (capacity < 16) {
            capacity = 16;
        }

        // A LinkedHashMap keeps the inverted entries in the iteration order of the source entries.
        // A value that repeats keeps the position where it first appeared.
        LinkedHashMap container = new LinkedHashMap(capacity);
        // Empty input skips the loop and returns an empty map.
        for (Object element : entries) {
            Map.Entry entry = (Map.Entry) element;
            // Keys and values are unboxed through Number, so a null throws NullPointerException
            // and a non-number throws ClassCastException, and the whole inversion fails.
            int key = ((Number) entry.getKey()).intValue();
            // The int value is boxed back to Integer as the new key. When two keys share one
            // value, the later entry overwrites the earlier one, so the result can be smaller than
            // the input; for example, 1 to 9 and then 2 to 9 leave only 9 to 2.
            container.put(((Number) entry.getValue()).intValue(), key);
        }
        return container;
    }

    // Looks the code up in mainCodes; 0 when it is absent.
    public static final int lookupOrZero(int code) {
        // The int code is boxed to Integer for the lookup, matching the Integer keys built with
        // Integer.valueOf, so code 8 returns 4 and code 0 returns 58.
        Integer value = (Integer) ((Map) mainCodes).get(code);
        // A null result means the code is not a key of mainCodes; every stored value is a non-null
        // Integer.
        if (value != null) {
            return value;
        }
        // Absent codes such as 1, 3 or 84 end here. Since no value in mainCodes is 0, a result of
        // 0 always means the code was missing.
        return 0;
    }
}
