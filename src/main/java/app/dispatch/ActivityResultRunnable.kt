/*
 * Maps the request index to a key and delivers the value to that key's callback, but only while
 * the key is still pending in d. If no callback exists, the value is stored in f and the key is
 * dropped from g. An unknown index does nothing.
 */
package app.dispatch

import app.dispatch.j_2

class ActivityResultRunnable(
    @JvmField val owner: j_2.g,
    @JvmField val requestIndex: Int,
    @JvmField val result: f.a_2.a_3,
) : Runnable {
    override fun run() {
        val registry = owner
        val value = result.a
        val key = registry.a.get(requestIndex) as String?

        if (key != null) {
            val entry = registry.e_4.get(key)
            if (entry == null || entry.a == null) {
                registry.g.remove(key)
                registry.f.put(key, value)
            } else {
                val callback = entry.a as e.b_2<Any?>
                if (registry.d.remove(key)) {
                    callback.a(value)
                }
            }
        }
    }
}
