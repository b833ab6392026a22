/*
 * Registers and logs in the device with the app's server on the IO dispatcher. Register results go
 * out through a shared flow, and a successful login becomes a shop token posted to LiveData, while
 * a failed login is only logged. Both calls share one POST helper.
 */
package com.welmenia.media.youzan.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.welmenia.media.extensions.logE
import com.welmenia.media.network.state.UiState
import com.youzan.androidsdk.YouzanToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class YouZanViewModel : ViewModel() {

    /**
     * Has no replay, so a result emitted before anyone collects is lost.
     */
    val registerUiState = MutableSharedFlow<UiState>()

    val loginLiveData = MutableLiveData<YouzanToken>()

    fun yzRegister() = viewModelScope.launch(Dispatchers.IO) {
        // A failure with no message becomes the text "null".
        registerUiState.emit(runCatching { post("register"); UiState.Success }.getOrElse { UiState.Error("${it.message}") })
    }

    fun yzLogin() = viewModelScope.launch(Dispatchers.IO) {
        // A missing token field makes getString throw, which counts as a failure. Posting is
        // required because this runs off the main thread.
        runCatching { post("login").run { YouzanToken(getString("access_token"), getString("cookie_key"), getString("cookie_value")) } }
            .onSuccess(loginLiveData::postValue)
            .onFailure { logE("有赞登录失败:${it.message}", "YouZanViewModel") }
    }

    /**
     * The URL is the api_base_url metadata with youzan/ and the action appended, so the base must
     * end in a slash. The device id is the request body. A status of 300 or more reads the error
     * body, then throws with its message field.
     */
    private fun post(action: String) = (URL(MetaDataUtils.getMetaDataInApp("api_base_url") + "youzan/" + action).openConnection() as HttpURLConnection).run {
        doOutput = true
        outputStream.write(DeviceUtils.getUniqueDeviceId().toByteArray())
        val ok = responseCode < 300
        JSONObject((if (ok) inputStream else errorStream).reader().readText()).also { check(ok) { it.optString("message") } }
    }
}
