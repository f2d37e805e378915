/*
 * Decodes protobuf wire-format data directly from a byte array. Each reader takes a start position
 * and returns the position just past what it consumed, leaving its result in the shared ctx:
 * 32-bit varints in a, 64-bit varints in b, byte strings and the last finished message in c.
 * Nested messages and groups raise the nesting count in d on entry, throw once it reaches 100 and
 * lower it on normal exit. Unknown fields are either stored in an E0 set or skipped, dispatched on
 * the low three bits of the tag.
 */
package app.checkout.compose;

import androidx.health.platform.client.proto.ByteString;
import androidx.health.platform.client.proto.E0;
import androidx.health.platform.client.proto.InvalidProtocolBufferException;
import androidx.health.platform.client.proto.N_2;
import androidx.health.platform.client.proto.O;
import androidx.health.platform.client.proto.P_2;
import androidx.health.platform.client.proto.d_2;
import androidx.health.platform.client.proto.f0_2;
import androidx.health.platform.client.proto.x0_2;

public abstract class WireDecoder {
  public static int readBytes(
          byte[] data,
          int pos,
          d_2 $result
  ) throws InvalidProtocolBufferException {
    // Reads a varint length, then that many bytes. The length must be non-negative and fit in the
    // rest of the whole array. Example: 03 61 62 63 at pos 0 gives len 1 and size 3, puts a copy
    // of bytes 1 to 3 in ctx.c, and returns 4.
    int len = readVarint32(data, pos, $result);
    int size = $result.a;
    if (size < 0) throw InvalidProtocolBufferException.b();
    if (size > data.length - len) throw InvalidProtocolBufferException.d();
    if (size == 0) {
      $result.c = ByteString.EMPTY;
      return len;
    }
    ByteString value = ByteString.copyFrom(data, len, size);
    $result.c = value;
    return len + size;
  }

  /**
   * Little-endian, so the byte at pos is lowest. Example: 01 02 00 00 yields 0x0201 = 513.
   */
  public static int readFixed32(byte[] data, int pos) {
    int b2 = data[pos + 2] & 0xFF;
    int b1 = data[pos + 1] & 0xFF;
    return b1 << 8 | (data[pos] & 0xFF) | (b2 << 0x10) | ((data[pos + 3] & 0xFF) << 0x18);
  }

  /**
   * Same little-endian order over eight bytes; every byte is masked with 0xFF before shifting, so
   * sign extension cannot spill into higher bits.
   */
  public static long readFixed64(byte[] data, int pos) {
    long b7 = data[pos + 7] & 0xFF;
    long b6 = data[pos + 6] & 0xFF;
    long b5 = data[pos + 5] & 0xFF;
    long b4 = data[pos + 4] & 0xFF;
    long b3 = data[pos + 3] & 0xFF;
    return b7 << 56 | b6 << 48 | b5 << 40 | b4 << 32
        | b3 << 24 | (data[pos] & 0xFF) | ((data[pos + 2] & 0xFF) << 16)
        | ((data[pos + 1] & 0xFF) << 8);
  }

  public static int readGroup(
          Object result,
          x0_2 schema,
          byte[] data,
          int pos,
          int end,
          int tag,
          d_2 ctx
  ) throws InvalidProtocolBufferException {
    f0_2 messageSchema = (f0_2) schema;
    // Depth is raised before parsing and checked against 100, so a count already at 99 fails here.
    int depth = ctx.d;
    int newDepth = depth + 1;
    ctx.d = newDepth;
    if (newDepth >= 100) throw new InvalidProtocolBufferException(
                "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
    // The returned value becomes the position after the group, and ctx.c is set to the filled
    // message afterwards.
    int limit = messageSchema.A(result, data, pos, end, tag, ctx);
    ctx.d--;
    ctx.c = result;
    return limit;
  }

  public static int readMessage(
          Object result,
          x0_2 schema,
          byte[] data,
          int pos,
          int end,
          d_2 ctx
  ) throws InvalidProtocolBufferException {
    // Inline form of readVarint32 for the length prefix: a non-negative first byte is the whole
    // length; otherwise the slow path finishes the value into ctx.a.
    int varintStart = pos + 1;
    int length = data[pos];
    if (length < 0) {
      varintStart = readVarint32Slow(length, data, varintStart, ctx);
      length = ctx.a;
    }

    // The message must fit before end. Example: length 5 at pos 10 gives varintStart 11 and limit
    // 16.
    if (length < 0 || length > end - varintStart) throw InvalidProtocolBufferException.d();
    int depth = ctx.d;
    int newDepth = depth + 1;
    ctx.d = newDepth;
    if (newDepth >= 100) throw new InvalidProtocolBufferException(
                "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
    int limit = length + varintStart;
    // The schema parses exactly [varintStart, limit), and limit is the returned position.
    schema.e(result, data, varintStart, limit, ctx);
    ctx.d--;
    ctx.c = result;
    return limit;
  }

  public static int readPackedVarint32(
          int packedTag,
          byte[] data,
          int pos,
          int limit,
          P_2 list,
          d_2 ctx
  ) {
    O packedList = (O) list;

    // The first value is read directly, so pos must already be past its tag.
    int p = readVarint32(data, pos, ctx);
    packedList.d(ctx.a);

    while (p < limit) {
      // Each later entry is a tag and value pair. On a different tag the loop stops with p still
      // before that tag, so the caller reads it again.
      int readPos = readVarint32(data, p, ctx);
      if (packedTag != ctx.a) break;
      p = readVarint32(data, readPos, ctx);
      packedList.d(ctx.a);
    }

    return p;
  }

  public static int readRepeatedMessage(
          x0_2 schema,
          int tag,
          byte[] data,
          int pos,
          int limit,
          P_2 list,
          d_2 ctx
  ) throws InvalidProtocolBufferException {
    // Each element comes from schema.d(), is filled by readMessage and passed through schema.b,
    // then recorded in ctx.c and appended.
    N_2 message = schema.d();
    int endPos = readMessage(message, schema, data, pos, limit, ctx);
    schema.b(message);
    ctx.c = message;
    list.add(message);

    // Keep reading while the next field carries the same tag
    while (endPos < limit) {
      // As in readPackedVarint32, a mismatched tag ends the loop and endPos stays before it.
      int start = readVarint32(data, endPos, ctx);
      if (tag != ctx.a) break;
      N_2 next = schema.d();
      endPos = readMessage(next, schema, data, start, limit, ctx);
      schema.b(next);
      ctx.c = next;
      list.add(next);
    }

    return endPos;
  }

  public static int readUnknownField(
          int tag,
          byte[] data,
          int pos,
          int end,
          E0 fields,
          d_2 ctx
  ) throws InvalidProtocolBufferException {
    // Field number zero, meaning any tag below 8, is rejected before dispatch.
    if (tag >>> 3 == 0) {
      throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    // Wire type 0, the varint case, is handled after the switch and keeps the full 64-bit value
    // from ctx.b.
    int wireType = tag & 7;

    if (wireType != 0) {
      switch (wireType) {
        case 1: {
          long value = readFixed64(data, pos);
          fields.d(tag, value);
          return pos + 8;
        }
        case 2: {
          // Same length checks as readBytes; the bytes are stored under the full tag.
          int len = readVarint32(data, pos, ctx);
          int length = ctx.a;
          if (length < 0) throw InvalidProtocolBufferException.b();
          if (length > data.length - len) throw InvalidProtocolBufferException.d();
          if (length == 0) {
            ByteString emptyValue = ByteString.EMPTY;
            fields.d(tag, emptyValue);
          } else {
            ByteString value = ByteString.copyFrom(data, len, length);
            fields.d(tag, value);
          }
          return len + length;
        }
        case 3: {
          // Group: read nested fields until the matching end-group tag
          E0 subFields = E0.c();
          // Clearing the wire-type bits and setting 4 gives the matching end tag: tag 0x0B (field
          // 1, type 3) ends at 0x0C.
          int fieldNum = tag & -8;
          int endTag = fieldNum | 4;
          int fieldDepth = ctx.d;
          int newDepth = fieldDepth + 1;
          ctx.d = newDepth;
          if (newDepth >= 100) throw new InvalidProtocolBufferException(
                      "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
          int index = pos;
          int lastTag = 0;

          while (index < end) {
            index = readVarint32(data, index, ctx);
            lastTag = ctx.a;
            if (lastTag == endTag) {
              break;
            }
            // Nested fields, including inner groups, are read recursively into subFields.
            index = readUnknownField(lastTag, data, index, end, subFields, ctx);
          }

          ctx.d--;
          // Running out of input before the end tag throws instead of storing a partial group.
          if (index <= end && lastTag == endTag) {
            fields.d(tag, subFields);
            return index;
          } else {
            throw InvalidProtocolBufferException.c();
          }
        }
        // An end-group tag with no open group is rejected, as are wire types 6 and 7 in default.
        case 4:
          throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        case 5: {
          int fixed32 = readFixed32(data, pos);
          fields.d(tag, fixed32);
          return pos + 4;
        }
        default:
          throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
      }
    }

    int varInt = readVarint64(data, pos, ctx);
    long varLong = ctx.b;
    fields.d(tag, varLong);
    return varInt;
  }

  public static int readVarint32(byte[] data, int pos, d_2 ctx) {
    int next = pos + 1;
    byte first = data[pos];
    // Single-byte case: a clear top bit means the byte is the value, e.g. 0x7F gives 127.
    if (first >= 0) {
      ctx.a = first;
      return next;
    } else {
      return readVarint32Slow(first, data, next, ctx);
    }
  }

  // Continues a varint whose first byte has already been read into result
  public static int readVarint32Slow(
          int result,
          byte[] data,
          int pos,
          d_2 ctx
  ) {
    // result holds the first byte, and masking drops its continuation bit. Example: AC 02 gives
    // 0x2C = 44, then 44 | (2 << 7) = 300, and pos + 1 is returned.
    result &= 127;
    int peek = data[pos];
    if (peek >= 0) {
      ctx.a = result | (peek << 7);
      return pos + 1;
    }

    result |= ((peek & 127) << 7);
    peek = data[pos + 1];

    if (peek >= 0) {
      ctx.a = result | (peek << 14);
      return pos + 2;
    }

    result |= ((peek & 127) << 14);
    peek = data[pos + 2];

    if (peek >= 0) {
      ctx.a = result | (peek << 21);
      return pos + 3;
    }

    result |= ((peek & 127) << 21);
    peek = data[pos + 3];

    if (peek >= 0) {
      ctx.a = result | (peek << 28);
      return pos + 4;
    }

    // A fifth byte contributes only its low four bits within 32 bits.
    result |= ((peek & 127) << 28);

    // Skip the remaining bytes of an over-long varint
    while (data[pos + 4] < 0) {
      ++pos;
    }

    // The loop probes data[pos + 4] and moves pos forward, so pos + 5 lands just past the first
    // byte without its top bit; those bytes add nothing to the value.
    ctx.a = result;
    return pos + 5;
  }

  public static int readVarint64(byte[] data, int pos, d_2 ctx) {
    int next = pos + 1;
    // first is sign-extended, so a negative value means its continuation bit is set.
    long first = data[pos];
    if (first >= 0) {
      ctx.b = first;
      return next;
    }

    int position = pos + 2;
    byte current = data[next];
    // The first two bytes are combined before the loop, which runs while the last byte read still
    // has its top bit set, adding 7 to the shift each time. Example: AC 02 gives 300 and returns
    // pos + 2.
    long result = (first & 127) | ((long) (current & 127) << 7);

    int shift = 7;
    while (current < 0) {
      current = data[position];
      shift += 7;
      result |= (long) (current & 127) << shift;
      ++position;
    }

    ctx.b = result;
    return position;
  }

  public static int skipField(
          int tag,
          byte[] data,
          int pos,
          int end,
          d_2 ctx
  ) throws InvalidProtocolBufferException {
    // Follows the same dispatch as readUnknownField but only advances the position, although ctx.a
    // or ctx.b may change as varints are read.
    if (tag >>> 3 == 0) {
      throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    int wireType = tag & 7;

    switch (wireType) {
      case 0:
        return readVarint64(data, pos, ctx);
      case 1:
        // Fixed widths need no reading: 8 bytes here and 4 for type 5.
        return pos + 8;
      case 2:
        int varintStart = readVarint32(data, pos, ctx);
        return varintStart + ctx.a;
      case 3:
        // Same end-tag rule as readUnknownField, with nested fields skipped recursively until the
        // matching end tag.
        int endTag = tag & -8 | 4;
        int lastTag = 0;
        while (pos < end) {
          pos = readVarint32(data, pos, ctx);
          lastTag = ctx.a;
          if (lastTag == endTag) {
            break;
          }
          pos = skipField(lastTag, data, pos, end, ctx);
        }

        if (pos <= end && lastTag == endTag) {
          return pos;
        }

        throw InvalidProtocolBufferException.c();
      case 4:
        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
      case 5:
        return pos + 4;
      default:
        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }
  }
}
