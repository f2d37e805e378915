/*
 * Stand-in for the Selrotia marketing SDK's customer-dimension event (the rest of the SDK beside
 * the classes in src/main/java; not served by the registry): reports the device's time zone.
 */
package com.selrotia.androidsdk;

import java.util.TimeZone;

public class SelrotiaCustomersDimension extends SelrotiaEvent {
    public static final String TYPE = "customers";
    public static final String TIMEZONE = "timezone";

    public SelrotiaCustomersDimension() {
        super(TYPE);
        action("dimension");
        putField(TIMEZONE, TimeZone.getDefault().getID());
    }
}
