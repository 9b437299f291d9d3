/*
 * Converts the SDK's AdInfo into the app's AdDisplayInfo: placement, load id and eCPM.
 */
package adext

import app.adinfo.AdDisplayInfo
import com.windmill.sdk.models.AdInfo

fun AdInfo.toAdReportData(): AdDisplayInfo = AdDisplayInfo(placementId, loadId, geteCPM())
