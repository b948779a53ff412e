/*
 * Shows a splash screen and a launch animation, then moves on to the login screen. onCreate
 * installs the system splash screen, which stays up while the view model reports loading. It then
 * inflates the layout, checks connectivity and starts the animation. A snackbar on the root layout
 * warns when no network is available. When the animation ends, the activity opens LoginActivity
 * and finishes itself.
 */
package com.calrodor.ipush.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.NetworkMonitoringUtil
import com.calrodor.ipush.databinding.ActivityLaunchBinding
import com.calrodor.ipush.viewmodel.LaunchViewModel
import com.yy.baselibrary.util.DialogUtil

class LaunchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLaunchBinding
    /**
     * Lazy so that binding is only read after onCreate has assigned it; touching this earlier
     * throws because the lateinit is still unset.
     */
    private val mWholeLayout: ConstraintLayout by lazy {
        binding.wholeLayout
    }

    private val viewModel: LaunchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splashscreen = installSplashScreen()
        //加载中时保持启动画面
        splashscreen.setKeepOnScreenCondition {
            // A null loading value counts as not loading, so the splash screen is released rather
            // than held.
            viewModel.isLoading.value ?: false
        }
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because the snackbar needs mWholeLayout from the inflated
        // binding.
        checkNetworkState()
        startLauncherAnim()
    }


    override fun onStart() {
        super.onStart()
    }

    private fun checkNetworkState() {
        val networkMonitoringUtil: NetworkMonitoringUtil = NetworkMonitoringUtil(this)
        networkMonitoringUtil.registerNetworkCallbackEvents()
        val isNetworkAvailable: Boolean = NetworkMonitoringUtil.isNetworkAvailable(this)
        if (!isNetworkAvailable) {
            DialogUtil.getInstance()
                .showCustomSnackBar(
                    this,
                    mWholeLayout,
                    R.string.snack_bar_network_error_try_again
                )
        }
    }

    private fun startLauncherAnim() {
        binding.lvLauncherAnim.playAnimation()
        binding.lvLauncherAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                //动画开始时修改状态栏颜色
                window.statusBarColor =
                    ContextCompat.getColor(this@LaunchActivity, com.yy.baselibrary.R.color.color_FBCDD8)
            }

            override fun onAnimationEnd(animation: Animator) {
                //开屏动画结束后自动跳转
                startActivity(Intent(this@LaunchActivity, LoginActivity::class.java))
                // Finishing removes this screen from the back stack, so pressing back from login
                // does not replay the animation.
                finish()
            }
        })
    }

    //创建此类的intent
    companion object {
        /**
         * Builds an explicit intent only; callers still have to start it themselves.
         */
        fun newIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, LaunchActivity::class.java)
            return intent
        }
    }

}
