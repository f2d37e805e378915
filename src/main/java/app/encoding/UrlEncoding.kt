package app.encoding

/** The byte sets of URL percent-encoding and the encoding of one byte. */
object UrlEncoding {
    val safeBytes: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '.', '_', '~'))
        .map { it.code.toByte() }.toSet()

    val reservedBytes: Set<Byte> = ":/?#[]@!$&'()*+,;=".map { it.code.toByte() }.toSet()

    /** The byte as '%' and two upper-case hex digits, e.g. 0x20 gives "%20". */
    fun encodeByte(byte: Byte): String = "%" + String.format("%02X", byte.toInt() and 0xff)
}
