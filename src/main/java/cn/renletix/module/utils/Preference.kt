package cn.renletix.module.utils

import android.content.Context
import android.content.SharedPreferences
import cn.renletix.module.BaseApplication
import com.google.gson.Gson
import kotlin.reflect.KProperty

/**
 * SharedPreferences delegate stored under [name]. Boolean, String, Int, Long and Float are kept as
 * they are, any other value as Gson JSON.
 */
class Preference<T>(private val name: String, private val default: T) {

    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return when (default) {
            is Boolean -> prefs.getBoolean(name, default)
            is String -> prefs.getString(name, default)
            is Int -> prefs.getInt(name, default)
            is Long -> prefs.getLong(name, default)
            is Float -> prefs.getFloat(name, default)
            else -> prefs.getString(name, null)?.let { gson.fromJson(it, default!!::class.java) } ?: default
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putValue(property, value)
    }

    fun putValue(property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, gson.toJson(value))
            }
        }.apply()
    }

    companion object {
        private const val FILE_NAME = "app_preference"
        private val gson = Gson()
    }
}
