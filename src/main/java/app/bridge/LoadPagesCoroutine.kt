/*
 * Sends the result of a_2.o to one handler or to neither.
 */
package app.bridge

import A.o0_2
import h5.a_2
import p0.O_2

suspend fun O_2.loadPages(
    source: MouseObserver,
    cache: ClickCounter,
    repository: o0_2,
) {
    val result = a_2.o(this)
    // a_2.r runs only when a_2.i0 is true, c has a bit of 0x21 set and no item's b() is true. When
    // a_2.i0 is true but those checks fail, nothing runs.
    if (a_2.i0(result) && result.c and 0x21 != 0) {
        var consumed = false
        for (item in result.a) {
            if (item.b()) {
                consumed = true
                break
            }
        }
        if (!consumed) {
            a_2.r(this, source, cache, result)
            return
        }
    }
    if (!a_2.i0(result)) {
        a_2.t(this, repository, result)
    }
}
