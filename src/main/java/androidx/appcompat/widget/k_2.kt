package androidx.appcompat.widget

import android.app.Activity
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.bumptech.glide.manager.h_2
import com.rennoro.gb2022.R
import ads.bundle.fz0
import ads.bundle.hn0
import ads.bundle.rm0
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays

/**
 * The companion holds the shared helpers. The instance overrides only satisfy h_2, hn0 and sa.b_2.
 */
open class k_2 : h_2, hn0, sa.b_2 {

    override fun a(activity: Activity) {

    }

    /**
     * Any target that is not a p6.n throws ClassCastException here.
     */
    override fun d(target: Any?) {
        (target as p6.n).x3()
    }

    /**
     * Always returns null, whatever route and response are given.
     */
    override fun b(
        route: sa.f0_2,
        response: sa.c0_2
    ): sa.y_2? {
        return null
    }

    companion object {
        @JvmField
        var n_2: Method? = null

        /**
         * Shared zero-length result of h for empty input. It has no slots to write, so one
         * instance serves every caller.
         */
        @JvmField
        val o = arrayOfNulls<Any>(0)

        @JvmField
        val p: IntArray

        @JvmField
        val q = k_2()

        @JvmField
        val r = fz0()

        @JvmField
        val s = rm0(3)

        @JvmField
        val t = ByteArray(0)

        init {
            val attributes = intArrayOf(
                R.attr.ccp_arrowSize,
                R.attr.ccp_backgroundColor,
                R.attr.ccp_clickable,
                R.attr.ccp_countryPreference,
                R.attr.ccp_customMasterCountries,
                R.attr.ccp_defaultCode,
                R.attr.ccp_defaultNameCode,
                R.attr.ccp_dialogTextColor,
                R.attr.ccp_enableHint,
                R.attr.ccp_enablePhoneAutoFormatter,
                R.attr.ccp_hideNameCode,
                R.attr.ccp_hidePhoneCode,
                R.attr.ccp_keyboardAutoPopOnSearch,
                R.attr.ccp_selectionDialogShowSearch,
                R.attr.ccp_setCountryByTimeZone,
                R.attr.ccp_showFlag,
                R.attr.ccp_showFullName,
                R.attr.ccp_textColor,
                R.attr.ccp_textFont,
                R.attr.ccp_textSize
            )
            p = attributes
        }

        // ASCII-only case-insensitive comparison
        @JvmStatic
        fun c(first: CharSequence, second: CharSequence): Boolean {
            val length: Int = first.length
            // Equal references short-circuit, and differing lengths fail before any character is
            // read.
            if (first === second) {
                return true
            }
            if (length != second.length) {
                return false
            }
            var i: Int = 0
            while (i < length) {
                val ch: Char = first[i]
                val otherCh: Char = second[i]
                if (ch != otherCh) {
                    // Setting bit 0x20 maps both cases of a letter into 0..25: 'Q' (0x51) becomes
                    // 0x71, and minus 97 gives 16. Non-letters land at 26 or above, and those
                    // below 'a' wrap to a large Char, so mismatched non-letters always fail.
                    val alphaIndex: Char = ((ch.code or 0x20) - 97).toChar()
                    if (alphaIndex.code >= 26 || alphaIndex != ((otherCh.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
                i++
            }
            return true
        }

        @JvmStatic
        fun <T> e(delegate: v9.c_2<T>): ja.h_2<T> {
            // Anything that is not an oa.c_2 gets a fresh ja.h_2(delegate, 2).
            if (delegate !is oa.c_2<*>) {
                return ja.h_2(delegate, 2)
            }
            // The result of i() is reused only when it is non-null and its u() returns true.
            // Otherwise a fresh wrapper is built, as above.
            val claimed = (delegate as oa.c_2<T>).i()?.takeIf { it.u() }
            return claimed ?: ja.h_2(delegate, 2)
        }

        // Copies the hint of an enclosing WithHint parent into the editor info
        @JvmStatic
        fun f(inputConnection: InputConnection?, outAttrs: EditorInfo,
              view: View): InputConnection? {
            // A hint already set on the editor wins, and a null connection is passed through
            // untouched.
            if (inputConnection == null || outAttrs.hintText != null) {
                return inputConnection
            }
            var parent: ViewParent? = view.parent
            // The walk stops at the first parent that is not a View, such as the view root. The
            // nearest WithHint ancestor wins.
            while (parent is View) {
                if (parent is WithHint) {
                    outAttrs.hintText = parent.hint
                    return inputConnection
                }
                parent = parent.parent
            }
            return inputConnection
        }

        @JvmStatic
        fun g(bundle: Bundle, key: String?, binder: IBinder?) {
            // Bundle.putBinder is public from API level 18. The other path reaches the older
            // putIBinder through reflection.
            if (e6.e0_2.a >= 18) {
                bundle.putBinder(key, binder)
                return
            }
            // The Method is looked up once and cached in n_2. A failed lookup is logged, nothing
            // is cached, and the binder is not stored.
            var method: Method? = n_2
            if (method == null) {
                method = try {
                    Bundle::class.java.getMethod("putIBinder", *arrayOf<Class<*>>(String::class.java, IBinder::class.java))
                } catch (e: NoSuchMethodException) {
                    e6.n.c("BundleUtil", "Failed to retrieve putIBinder method", e)
                    return
                }
                n_2 = method
                method.isAccessible = true
            }
            // Invocation failures are logged and swallowed, so the caller cannot tell whether the
            // binder was stored.
            try {
                method.invoke(bundle, key, binder)
            } catch (e: InvocationTargetException) {
                e6.n.c("BundleUtil", "Failed to invoke putIBinder via reflection", e)
            } catch (e: IllegalAccessException) {
                e6.n.c("BundleUtil", "Failed to invoke putIBinder via reflection", e)
            } catch (e: IllegalArgumentException) {
                e6.n.c("BundleUtil", "Failed to invoke putIBinder via reflection", e)
            }
        }

        @JvmStatic
        fun h(collection: Collection<*>): Array<Any?> {
            // size is only a first guess. The loop trusts the iterator and grows or trims the
            // array when the count differs.
            val size: Int = collection.size
            if (size != 0) {
                val iterator: Iterator<*> = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = arrayOfNulls<Any>(size)
                    var index: Int = 0
                    while (true) {
                        val nextIndex: Int = index + 1
                        result[index] = iterator.next()
                        if (nextIndex >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about half: with 4 filled slots, (4*3+1) ushr 1 = 6. When
                            // the product overflows, the result is no larger, so the size is
                            // capped at 2147483645, and OutOfMemoryError is thrown once that cap
                            // is full.
                            var newSize: Int = (nextIndex * 3 + 1) ushr 1
                            if (newSize <= nextIndex) {
                                if (nextIndex >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size: trim to the count actually read.
                            return Arrays.copyOf(result, nextIndex)
                        }
                        index = nextIndex
                    }
                }
            }
            // An empty collection returns the shared o, even one whose size was nonzero.
            return o
        }

        @JvmStatic
        fun i(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size: Int = collection.size
            // With no elements, slot 0 is nulled, so a reader that stops at the first null sees
            // nothing.
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator: Iterator<*> = collection.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is filled in place when it is large enough. Otherwise a
                    // new array of the same component type keeps the runtime type.
                    var result: Array<Any?> = if (size <= array.size) array else (java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>)
                    var index: Int = 0
                    while (true) {
                        val nextIndex: Int = index + 1
                        result[index] = iterator.next()
                        if (nextIndex >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize: Int = (nextIndex * 3 + 1) ushr 1
                            if (newSize <= nextIndex) {
                                if (nextIndex >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array had spare room, the slot after the last
                            // element becomes null, as Collection.toArray(T[]) specifies.
                            if (result === array) {
                                array[nextIndex] = null
                                return array
                            }
                            return Arrays.copyOf(result, nextIndex)
                        }
                        index = nextIndex
                    }
                }
                // size was nonzero but the iterator yielded nothing, so this is treated as empty.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }

        // ASCII-only lower-casing
        @JvmStatic
        fun j(string: String): String {
            val length: Int = string.length
            for (index in 0 until length) {
                val charAt: Char = string[index]
                // The string is copied only once an upper-case ASCII letter is found. Without one,
                // the same instance is returned.
                if (charAt >= 'A' && charAt <= 'Z') {
                    val chars: CharArray = string.toCharArray()
                    for (position in index until length) {
                        val ch: Char = chars[position]
                        if (ch >= 'A' && ch <= 'Z') {
                            // xor 0x20 flips case: 'A' (0x41) becomes 'a' (0x61). Non-ASCII
                            // letters are left unchanged.
                            chars[position] = (ch.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        // ASCII-only upper-casing
        @JvmStatic
        fun k(string: String): String {
            val length: Int = string.length
            for (index in 0 until length) {
                val charAt: Char = string[index]
                // The same instance is returned when no lower-case ASCII letter occurs. 'a' (0x61)
                // xor 0x20 gives 'A' (0x41).
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars: CharArray = string.toCharArray()
                    for (position in index until length) {
                        val ch: Char = chars[position]
                        if (ch >= 'a' && ch <= 'z') {
                            chars[position] = (ch.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        @JvmStatic
        fun l(partValue: Int): Int {
            // 1 is refused, and every other value drops by 2, so 2 gives 0 and 7 gives 5. This
            // undoes m.
            if (partValue == 1) {
                throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            }
            return partValue - 2
        }

        @JvmStatic
        fun m(i: Int): Int {
            // 0..5 map to 2..7, and l maps them back: l(m(3)) = 3. Any other input gives 0, for
            // which l returns -2.
            when (i) {
                0 -> {
                    return 2
                }

                1 -> return 3
                2 -> {
                    return 4
                }

                3 -> {
                    return 5
                }

                4 -> {
                    return 6
                }

                5 -> {
                    return 7
                }

                else -> return 0
            }
        }
    }
}
