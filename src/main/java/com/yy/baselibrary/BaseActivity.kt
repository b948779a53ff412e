package com.yy.baselibrary

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

open class BaseActivity : AppCompatActivity() {

    /**
     * Registered during construction, before the activity is STARTED, as the Activity Result API
     * requires. Every result comes back through onActivityResult(resultCode, data).
     */
    private val mActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result.resultCode, result.data)
        }

    /**
     * Replaces the fragment in the container and adds the change to the back stack, so the first
     * fragment is one entry too and back pops only while more than one entry is left.
     */
    fun changeFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * 设置状态栏颜色
     */
    fun initTheme(@ColorRes colorId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorId)
    }

    /**
     * Starts the activity; its result code and data come back in onActivityResult.
     */
    fun startActivityForResult(intent: Intent) {
        mActivityResultLauncher.launch(intent)
    }

    /**
     * Receives the result of an activity started by startActivityForResult(intent).
     */
    open fun onActivityResult(resultCode: Int, data: Intent?) {
    }
}
