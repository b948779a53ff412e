package com.yy.baselibrary

import android.content.Intent
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    /**
     * Called by the host BaseActivity with the result of an activity it started for a result.
     */
    open fun onActivityResult(resultCode: Int, data: Intent?) {
    }
}
