/*
 * Hosts a Youzan web view in a fragment and keeps its login in step with the view model. When the
 * page asks for auth, the view model registers or logs in. A successful registration state leads
 * to a login, and each token from loginLiveData is synced into the web view. Back presses go back
 * through page history first.
 */
package com.welmenia.media.youzan.ui

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.UiState
import com.welmenia.media.youzan.R
import com.welmenia.media.youzan.YouzanManager
import com.welmenia.media.youzan.databinding.YouzanFragmentBinding
import com.welmenia.media.youzan.utils.YouzanWebChromeClient
import com.welmenia.media.youzan.viewmodels.YouZanViewModel
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsStateEvent
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty

class YouZanFragment : BaseFragment(R.layout.youzan_fragment) {

    private val viewModel: YouZanViewModel by viewModels()

    // The binding is cached as a tag on the root view, keyed by the property name
    private val binding: YouzanFragmentBinding by ReadOnlyProperty<YouZanFragment, YouzanFragmentBinding> { _, property ->
        val key = property.name.hashCode()
        // The lookup runs on every access, so binding may only be read while the view exists; bind
        // runs once per view, and later reads hit the tag.
        requireView().getTag(key) as? YouzanFragmentBinding
            ?: YouzanFragmentBinding.bind(requireView()).also { requireView().setTag(key, it) }
    }

    @JvmField
    var youzanUrl: String? = null

    override fun init() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.registerUiState.collect { state ->
                if (state is UiState.Success) {
                    viewModel.yzLogin()
                }
            }
        }


        viewModel.loginLiveData.observe(viewLifecycleOwner) { token: YouzanToken ->
            binding.youZan.post {
                binding.youZan.sync(token)
            }
        }
        if (!YouzanManager.isReady()) {
            toast("有赞未初始化，请检查clientId和appkey")
        }
        binding.youZan.webChromeClient = YouzanWebChromeClient(fragment = this)

        binding.youZan.subscribe(object : AbsAuthEvent() {
            override fun call(context: Context?, needLogin: Boolean) {
                // Registering leads to a login through the registerUiState collector above.
                if (needLogin) {
                    viewModel.yzRegister()
                } else {
                    viewModel.yzLogin()
                }
            }
        })


        binding.youZan.subscribe(object : AbsStateEvent() {
            override fun call(context: Context?) {
            }
        })
        // The URL is read only here, so a value set after init is not loaded.
        youzanUrl?.let {
            binding.youZan.loadUrl(it)
        }
    }

    override fun onBackClick(): Boolean {
        return if (binding.youZan.canGoBack()) {
            binding.youZan.goBack()
            // Returns false after stepping back in page history; otherwise BaseFragment decides.
            false
        } else {
            super.onBackClick()
        }
    }

}
