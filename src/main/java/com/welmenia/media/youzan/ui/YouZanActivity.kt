/*
 * Hosts the Youzan web view for the URL in youzanUrl. Its auth events go to the view model's
 * register or login calls, and login results come back through sync. The progress bar shows when
 * loading starts and hides in onPageFinished. Back presses walk the web history first.
 */
package com.welmenia.media.youzan.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.youzan.R
import com.welmenia.media.youzan.YouzanManager
import com.welmenia.media.youzan.databinding.YouzanActivityBinding
import com.welmenia.media.youzan.utils.YouzanWebChromeClient
import com.welmenia.media.youzan.viewmodels.YouZanViewModel
import com.youzan.androidsdk.event.AbsAuthEvent
import kotlinx.coroutines.launch

@PageWhitelist
class YouZanActivity : BaseActivity(R.layout.youzan_activity) {

    /**
     * Binds the first child of the content frame, so it must be read only after the layout is set,
     * or it throws. The unsynchronized lazy means main-thread use only.
     */
    private val binding: YouzanActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        YouzanActivityBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    private val viewModel by viewModels<YouZanViewModel>()

    /**
     * Must be assigned before onCreate reads it, and JvmField makes it a plain field. If it is
     * null, nothing is loaded.
     */
    @JvmField
    var youzanUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.progressBar.setColor(SkinTheme.colorPrimary())
        binding.progressBar.visibility = View.GONE

        lifecycleScope.launch {
            viewModel.registerUiState.collect(UiStateCollector(this@YouZanActivity))
        }

        viewModel.loginLiveData.observe(this) {
            // Posting defers sync to the web view's message queue instead of running it inside the
            // observer call.
            binding.youZan.post { binding.youZan.sync(it) }
        }

        if (!YouzanManager.isReady()) {
            toast("有赞未初始化，请检查clientId和appkey")
        }

        binding.youZan.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!isFinishing) {
                    binding.progressBar.hide()
                }
                super.onPageFinished(view, url)
            }
        }

        binding.youZan.webChromeClient = YouzanWebChromeClient(this, null, binding.progressBar)

        // needLogin picks registering a sub-member over logging in an existing one.
        binding.youZan.subscribe(object : AbsAuthEvent() {
            override fun call(context: Context?, needLogin: Boolean) {
                if (needLogin) {
                    // 先注册子会员
                    viewModel.yzRegister()
                } else {
                    // 登录子会员
                    viewModel.yzLogin()
                }
            }
        })

        binding.youZan.subscribe(YouZanActivityEvent())

        // The local copy allows the smart cast to non-null, which the mutable field would not
        // permit.
        val youzanUrl = youzanUrl
        if (youzanUrl != null) {
            binding.youZan.loadUrl(youzanUrl)
            binding.progressBar.show()
        }
        addOnBackPressed(this) { isBack() }
    }

    /**
     * Returns true after moving the web view back one page, or false when it has no history.
     */
    private fun isBack(): Boolean {
        return if (binding.youZan.canGoBack()) {
            binding.youZan.goBack()
            true
        } else false
    }
}
