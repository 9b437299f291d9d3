/*
 * Backs a subscription payment screen: it returns an interceptor result to the caller, saves the
 * purchased product and its config, works out display values such as the channel icon, per-day
 * price and feature tips, logs analytics events, and starts an Alipay order. In subscribe, the
 * code first checks that something handles the Alipay scheme. It then creates an order through the
 * repository inside viewModelScope and passes the returned order string to PayRunnable on a new
 * thread along with payHandler. The loading window opened before the request is cancelled on both
 * the success and failure paths. The only state held here is the lazily created repository.
 */
package com.jaldarex.privatehour.feature.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.bean.ParamOrderStr
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.repo.FeedbackRepository
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils
import com.jaldarex.privatehour.utils.PayRunnable
import kotlinx.coroutines.launch
import java.util.Locale

class FEIXIANGSubPayViewModel : ViewModel() {

    /**
     * Created on first use, which is the first subscribe call; one instance serves this ViewModel
     * for its lifetime.
     */
    private val repository by lazy { FeedbackRepository() }

    // 将拦截信息作为结果返回，keepOpen 为 false 时关闭页面
    fun finishWithInterceptor(activity: AppCompatActivity, interceptor: VipInterceptor?, keepOpen: Boolean) {
        val intent = Intent()
        // The caller reads the interceptor back as Gson JSON under this extra key.
        intent.putExtra("sub_page_interceptor_arg", Gson().toJson(interceptor))
        // The result is set before finish so the launching screen receives it; with keepOpen true
        // the result is set but the page stays visible.
        activity.setResult(Activity.RESULT_OK, intent)
        if (!keepOpen) {
            activity.finish()
        }
    }

    /**
     * The product and the config are handled separately, and a null argument just skips its part;
     * each value goes to ConfigHelper and also to MMKV as JSON.
     */
    fun savePaySuccess(context: Context,product: PaidSkuBean.Product?,subConfig: PaidStyleBean.SubConfig?) {
        val paySuccessProduct = product
        paySuccessProduct?.let {
            ConfigHelper.setPaySuccessProduct(it)
            // The timestamp is applied before serialising, so the stored JSON is taken after it is
            // set.
            it.setPaySuccessData(System.currentTimeMillis())
            val product3Json = ViewUtils.toJson(it)
            // If toJson returns null, an empty string is stored instead.
            MmkvSettings.putValue(product3Json?:"", "KEY_SAVE_PAY_SUCCESS_PRODUCT")
        }
        subConfig?.let {
            ConfigHelper.setPaySuccessSubConfig(it)
            val subConfigJson = ViewUtils.toJson(it)
            MmkvSettings.putValue(subConfigJson?:"", "KEY_SAVE_PAY_SUCCESS_SUB_CONFIG")
        }
    }

    fun getChannelIcon(context: Context):Int {
        // 1. 获取 ApplicationInfo (获取 META_DATA 必须用 GET_META_DATA)
        // 2. 获取 meta-data Bundle
        val meta = try {
            val packageInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // A missing CHANNEL key yields "noflavor", so unflavoured builds get the default round
            // icon.
            packageInfo.metaData?.getString("CHANNEL", "noflavor")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // xiaomi maps to its own icon and vivo, oppo and noflavor to the default one; any other
        // value, including the "" from a failed lookup, returns 0.
        return when(meta as String){
            "xiaomi" -> R.mipmap.ic_launcher_round_dx
            "vivo","oppo","noflavor" -> R.mipmap.ic_launcher_round
            else -> 0
        }
    }

    fun getDailyPrice(productItem: PaidSkuBean.Product): String {
        // The ordinal of the member type whose flag equals cycle, plus one, indexes the day list,
        // so ordinal 0 gives 7 days and ordinal 1 gives 30; with no match, days is 0.
        val days = FEIXIANGMemberType.entries.find { it.flag == productItem.cycle }?.ordinal?.let {
            listOf(0,7,30,90,365)[it+1]
        }?:0
        // For example, amount 30.0 over 30 days formats as "1.00"; Locale.US keeps the decimal
        // separator a dot, and zero days falls back to "0.01".
        val dailyPrice = if (days > 0) {
            val dailyPrice = productItem.amount / days
            String.format(Locale.US,"%.2f",dailyPrice)
        }else{
            "0.01"
        }
        return dailyPrice
    }

    fun getFeatureTips(type:Int): List<String> {
        // Types 1 and 2 share one tip list, as do 6 and 7; any other type gets the default list.
        when(type){
            1,2->{
                return arrayListOf("私人视频私密空间","根本停不下来","加密安全","宅家必备")
            }
            3->{
                return arrayListOf("密码设置 保护隐私","高清原画 极速专线播放","私密空间 无限制导入视频图片")
            }
            6,7->{
                return arrayListOf("隐私播放 无限制观看","高清原画 极速播放","密码设置 看你想看")
            }
            else->{
                return arrayListOf("私密空间 无限制导入视频图片","高清原画 极速专线播放","密码设置 保护隐私")
            }
        }
    }

    /**
     * is_first_time logs the inverse of currentSubIsFirstTime; for the retention dialog the style
     * is blank and the SKU comes from retain_sku instead of sub_sku.
     */
    fun reportShow(subFunction:Int,  currentSubIsFirstTime:Boolean, subConfig: PaidStyleBean.SubConfig?) {
        ViewUtils.logEvent("sub_show", mapOf("sub_function" to subFunction,
            "is_first_time" to !currentSubIsFirstTime,
            "sub_stype" to if (subFunction == Feature.RetentionDialog.entryId) "" else subConfig?.sub_style,
            "sku_id" to if (subFunction == Feature.RetentionDialog.entryId) subConfig?.retain_sku else subConfig?.sub_sku,
            "price" to ConfigHelper.getPaidSku().sku_ab
        ))
    }

    fun reportCloseClick(subFunction:Int,currentSubIsFirstTime:Boolean,configBySubStyle: PaidStyleBean.SubConfig?){
        ViewUtils.logEvent("sub_close_click", mapOf("close_style" to configBySubStyle?.sub_close,
            "sub_function" to subFunction,
            "is_first_time" to !currentSubIsFirstTime,
            "sub_stype" to if (subFunction == Feature.RetentionDialog.entryId) "" else configBySubStyle?.sub_style
        ))
    }

    fun reportButtonClick(subFunction: Int,currentSubIsFirstTime:Boolean,
                                  configBySubStyle: PaidStyleBean.SubConfig?,
                                  productItem: PaidSkuBean.Product?) {
        // Even for the retention dialog, price still comes from productItem while the SKU comes
        // from the config.
        ViewUtils.logEvent("sub_button_click", mapOf("sub_function" to subFunction,
            "is_first_time" to !currentSubIsFirstTime,
            "sub_stype" to if (subFunction == Feature.RetentionDialog.entryId) "" else configBySubStyle?.sub_style,
            "sku_id" to if (subFunction == Feature.RetentionDialog.entryId) configBySubStyle?.retain_sku else productItem?.id,
            "price" to productItem?.amount
        ))
    }

    fun reportPaySuccess(map: Map<String, Any?>?) {
        ViewUtils.logEvent("sub_pay_success",map)
    }

    fun reportPopFail(reason:String,map: Map<String, Any?>?) {
        // The map is copied before reason is added, so the caller's map is unchanged; a null map
        // is logged as null with no reason.
        val newMap = map?.toMutableMap()
        newMap?.put("reason",reason)
        ViewUtils.logEvent("sub_pop_fail",newMap)
    }

    fun subscribe(
        activity: AppCompatActivity,
        entryId: Int,
        payHandler: Handler,
        payErrorStr: String?,
        productItem: PaidSkuBean.Product?,
        payLauncher: ActivityResultLauncher<Intent>,
        map: Map<String, Any?>?
    ) {
        val context = activity.baseContext
        val scheme  = "alipays://"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(scheme)
        if (context.packageManager.resolveActivity(intent,PackageManager.MATCH_DEFAULT_ONLY)==null) {
            reportPopFail("未安装支付宝",map= map)
            Toast.makeText(context, "未安装支付宝", Toast.LENGTH_SHORT).show()
            return
        }
        viewModelScope.launch {
            // A null product gives the id the string "null" via toString, an empty store name and
            // amount 0.0.
            val paramOrderStr = ParamOrderStr(productItem?.id.toString(),productItem?.storeName.orEmpty(),entryId,productItem?.amount ?: 0.0,payErrorStr)
            val packageName = activity.packageName
            val baseActivity = activity as? BaseActivity<*>
            // The loading window appears only when the activity is a BaseActivity.
            baseActivity?.showLoadingWindow()
            try {
                val order = repository.createOrder(paramOrderStr)
                // This is called before the null check, so both the null-order and success paths
                // clear the pending work.
                baseActivity?.cancelPendingWork()
                Log.d("SubPayActivity", "subscribe() called order: $order")
                if (order == null) {
                    reportPopFail("失败了"+"order=$order",map= map)
                    Toast.makeText(context, "失败了", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                val orderStr = order.orderStr
                Log.d("request_info", "订单信息:$orderStr")
                val payRunnable = PayRunnable(
                    activity,  // activity
                    orderStr,  // orderString
                    payHandler
                )
                // The payment call runs off the coroutine on its own thread and is handed
                // payHandler.
                val payThread = Thread(payRunnable)
                payThread.start()
            } catch (e: Exception) {
                // Failures from createOrder or thread start also clear the loading state, then
                // report the exception message.
                baseActivity?.cancelPendingWork()
                reportPopFail("失败了"+e.message,map= map)
                Toast.makeText(context, context.getString(R.string.alipay_error), Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }
}
