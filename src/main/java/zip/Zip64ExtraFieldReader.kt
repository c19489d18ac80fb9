package zip

import G8.C_2
import G8.k_2
import kotlin.jvm.internal.Ref
import java.io.IOException

/**
 * Handles one extra field per call and acts only on header id 1. Results go into the shared refs,
 * so the caller reads them after the call.
 */
class Zip64ExtraFieldReader(
    private val seenZip64: Ref.BooleanRef,
    private val minExtraLength: Long,
    private val compressedSize: Ref.LongRef,
    source: C_2,
    private val uncompressedSize: Ref.LongRef,
    private val headerOffset: Ref.LongRef,
) : Function2<Int, Long, Unit> {

    private val source: k_2 = source

    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId != 1) return
        // seenZip64 persists across calls, so a second id-1 field is rejected.
        if (seenZip64.element) throw IOException("bad zip: zip64 extra repeated")
        seenZip64.element = true
        // Checked before any read, so a short field fails without consuming source.
        if (dataSize < minExtraLength) throw IOException("bad zip: zip64 extra too short")
        // Only values equal to the 0xffffffff marker are replaced from source; other fields
        // consume no bytes.
        // The zip64 field holds the uncompressed size first, then the compressed size.
        uncompressedSize.element =
            if (uncompressedSize.element == 0xffffffffL) source.c0() else uncompressedSize.element
        compressedSize.element =
            if (compressedSize.element == 0xffffffffL) source.c0() else compressedSize.element
        headerOffset.element =
            if (headerOffset.element == 0xffffffffL) source.c0() else headerOffset.element
    }
}
