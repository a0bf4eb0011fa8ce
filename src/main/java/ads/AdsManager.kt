package ads

import android.content.Context
import app.remoteconfig.RemoteConfigManager

/** The app's ads: what Remote Config switches on, shown to users who are not premium. */
class AdsManager(val context: Context, val remoteConfigManager: RemoteConfigManager)
