/*
 * Writes an AbstractAddress as JSON using its runtime class, so fields declared by the concrete
 * subclass are included.
 */
package com.eldarix.android.model;

import java.lang.reflect.Type;

import qe.JsonElement;
import qe.JsonSerializationContext;
import qe.JsonSerializer;

public class AddressSerializer implements JsonSerializer<AbstractAddress> {
  @Override
  public JsonElement serialize(AbstractAddress src, Type typeOfSrc, JsonSerializationContext context) {
    return context.serialize(src, src.getClass());
  }
}
