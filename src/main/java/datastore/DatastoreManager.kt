package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's settings in a Preferences DataStore. A key's type follows its value's type: a Boolean
 * default reads a boolean key, a String default a string key, and so on.
 */
class DatastoreManager(private val context: Context) {

    private val store: DataStore<Preferences>
        get() = context.preferencesDataStoreFile(FILE).absolutePath.let { path ->
            stores.getOrPut(path) { PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(FILE) } }
        }

    /** The value stored under [key], or [default] while none is. */
    fun <T> readPreference(default: T, key: String): Flow<T> =
        store.data.map { preferences -> preferences[keyFor(default, key)] ?: default }

    fun readValue(default: Boolean, key: String): Flow<Boolean> = readPreference(default, key)

    fun readString(default: String, key: String): Flow<String> = readPreference(default, key)

    fun getData(default: String, key: String): Flow<String> = readPreference(default, key)

    suspend fun <T> save(value: T, key: String) {
        store.edit { preferences -> preferences[keyFor(value, key)] = value }
    }

    suspend fun saveString(value: String, keyName: String) = save(value, keyName)

    @Suppress("UNCHECKED_CAST")
    private fun <T> keyFor(value: T, name: String): Preferences.Key<T> = when (value) {
        is Boolean -> booleanPreferencesKey(name)
        is Int -> intPreferencesKey(name)
        is Long -> longPreferencesKey(name)
        is Float -> floatPreferencesKey(name)
        is Double -> doublePreferencesKey(name)
        else -> stringPreferencesKey(name)
    } as Preferences.Key<T>

    private companion object {
        const val FILE = "invoice_maker_settings"

        // DataStore allows one instance per file in a process, so every manager on the same file
        // shares it.
        val stores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }
}
