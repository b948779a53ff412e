/*
 * Wraps one private SharedPreferences file with typed reads and writes, plus storage for arbitrary
 * objects. init must run before any other member, because every method reads the lateinit
 * sharedPreferences property and throws UninitializedPropertyAccessException otherwise. Objects
 * pass through Java serialization, and the resulting bytes are stored as an uppercase hex string.
 * getSPObject reverses that path: hex to bytes to readObject. putValue sends strings, primitives
 * and string sets to the matching editor call, and anything else to the object path.
 */
package com.yy.baselibrary.util.extension

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Locale

/**
 * 偏好存储
 */
object SharedPreferenceUtils {

    /**
     * Set by init; assigning it again redirects every later read and write.
     */
    lateinit var sharedPreferences: SharedPreferences

    @JvmName("sharedPreferencesOf")
    fun getSharedPreferences(): SharedPreferences = sharedPreferences
    private const val PREF_SP_NAME = "pref_base_library"

    /**
     * Encodes each byte as two uppercase hex digits. Byte 0x0A gives "a", which is padded to "0A";
     * byte -1 is masked to 255 and gives "FF". Null and empty input both return an empty string.
     */
    private fun bytesToHexString(bArray: ByteArray?): String {
        if (bArray == null) return ""
        if (bArray.isEmpty()) return ""
        val sb = StringBuffer(bArray.size)
        var sTemp: String
        for (i in bArray.indices) {
            sTemp = Integer.toHexString(0xFF and bArray[i].toInt())
            if (sTemp.length < 2) sb.append(0)
            sb.append(sTemp.uppercase(Locale.getDefault()))
        }
        return sb.toString()
    }

    /**
     * Throws on any character that is not a hex digit, so a corrupted stored string fails to
     * decode instead of producing wrong bytes.
     */
    private fun convertToDigit(c: Char): Int {
        val res = Character.digit(c, 16)
        if (res == -1) {
            throw IllegalArgumentException("Invalid Hexadecimal Character: $c")
        }
        return res
    }

    // ByteArray converters
    private fun hexStringToBytes(str: String?): ByteArray? {
        // Uppercases the input and trims leading and trailing spaces and control characters. An
        // empty or odd-length result returns null rather than a partial array.
        val newStr = str?.uppercase(Locale.getDefault())?.trim { it <= ' ' }
        if (newStr != null && newStr.isNotEmpty() && newStr.length % 2 == 0) {
            val array = ByteArray(newStr.length / 2)
            run {
                var i = 0
                while (i < newStr.length) {
                    array[i / 2] = hexToByte(newStr.substring(i, i + 2))
                    i += 2
                }
            }
            return array
        }
        return null
    }

    /**
     * Combines a two-character pair high nibble first. "FF" gives (15 shl 4) + 15 = 255, which
     * toByte wraps to -1, matching the encoding in bytesToHexString.
     */
    private fun hexToByte(s: String): Byte {
        return ((convertToDigit(s[0]) shl 4) +
                convertToDigit(s[1])).toByte()
    }

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(PREF_SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 持久化存储以对象方式保存
     *
     * @param key    键
     * @param `object` 对象
     */
    fun <T> putSPObject(key: String, `object`: T) {
        // Only IOException is caught, which includes NotSerializableException for an object that
        // cannot be serialized. In that case writeObject throws before the put, so the stored
        // value for the key stays unchanged.
        try {
            val baos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(baos)
            oos.writeObject(`object`)
            val hexString = bytesToHexString(baos.toByteArray())
            sharedPreferences.edit().putString(key, hexString).apply()
            oos.close()
            baos.close() // 关闭内存输出流
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 持久化存储以基础类型方式保存
     *
     * @param key    键
     * @param value 对象
     */
    fun <T> putValue(key: String, value: T) {
        val editor = sharedPreferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Set<*> -> {
                // The cast is unchecked, so a set with non-String elements is passed on as it is.
                @Suppress("UNCHECKED_CAST")
                editor.putStringSet(key, value as Set<String>)
            }
            else -> {
                // putSPObject writes and applies through its own editor. The editor here then
                // applies with no change for this key.
                putSPObject(key, value)
            }
        }
        editor.apply()
    }

    fun containsKey(key: String) = sharedPreferences.contains(key)

    /**
     * 获取持久化存储对象
     *
     * @param key 键
     * @return 转换成异常或者为空
     */
    @Throws(IOException::class)
    fun getSPObject(key: String): Any? {
        // Returns null when the key is absent or its string is empty. It also returns null when
        // decoding fails with IOException or ClassNotFoundException; both are printed rather than
        // thrown.
        var obj: Any? = null
        if (sharedPreferences.contains(key)) {
            val hexString = sharedPreferences.getString(key, "")
            if (!TextUtils.isEmpty(hexString)) {
                val data = hexStringToBytes(hexString)
                val bais = ByteArrayInputStream(data)
                try {
                    val ois = ObjectInputStream(bais)
                    obj = ois.readObject()
                    ois.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } finally {
                    bais.close()
                }
            }
        }
        return obj
    }


    /**
     * The typed getters return the default only when the key is missing, and pass straight through
     * to SharedPreferences otherwise.
     */
    fun getString(key: String, defValue: String = ""): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    fun getFloat(key: String, defValue: Float = 0f): Float {
        return sharedPreferences.getFloat(key, defValue)
    }

    fun getSet(key: String, defValue: Set<String>? = emptySet()): Set<String>? {
        return sharedPreferences.getStringSet(key, defValue)
    }

    fun removeKey(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }
}
