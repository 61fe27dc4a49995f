package unnamed

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Asks the release feed for the latest release: a JSON object with version, versionCode, notes,
 * url and sha256. The feed's address is the "updateUrl" setting. Returns null when the release is
 * not newer than the installed app (unless [force]).
 */
object UpdateChecker {
    @JvmStatic
    fun check(force: Boolean, client: OkHttpClient): MessageRequest? {
        val context = AndroidContext.appContext
        val url = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("updateUrl", null)
            ?: throw IOException("no update feed set")
        val body = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("update feed HTTP ${response.code}")
            response.body!!.string()
        }
        val json = Json.parseToJsonElement(body).jsonObject
        fun text(key: String) = json[key]?.jsonPrimitive?.content ?: ""
        val release = MessageRequest(text("version"), json["versionCode"]?.jsonPrimitive?.long ?: 0L, text("notes"), text("url"), text("sha256"))
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        return if (force || release.versionCode > installed) release else null
    }
}
