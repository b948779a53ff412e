/*
 * Checks that the app's and the base library's resources resolve under the R ids that code and
 * generated view bindings use. One test loads every binding class in the two databinding packages
 * and inflates its layout. The other resolves an animation, a string array and a color by id. Both
 * use a created LoginActivity as context.
 */
package com.calrodor.ipush

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.calrodor.ipush.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The resource step links the app's res under the checked-in R ids, which code and bindings use. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    // An AppCompat activity's inflater, which turns ImageView and TextView into their AppCompat kinds.
    private val context = Robolectric.buildActivity(LoginActivity::class.java).create().get()

    @Test
    fun everyBindingInflatesItsLayout() {
        // Bindings are found by listing the packages' directories on the test class path and
        // loading each "*Binding.class" by name.
        val bindings = listOf("com/calrodor/ipush/databinding", "com/yy/baselibrary/databinding").flatMap { dir ->
            File(javaClass.classLoader!!.getResource(dir)!!.toURI()).list()!!
                .filter { it.endsWith("Binding.class") }
                .map { Class.forName(dir.replace('/', '.') + "." + it.removeSuffix(".class")) }
        }
        // The count is pinned at 26, so adding or removing a layout binding must be reflected
        // here.
        assertEquals(26, bindings.size)
        for (type in bindings) {
            // Each generated binding has a static inflate(LayoutInflater, ViewGroup, boolean).
            // Passing false builds the root without attaching it to the FrameLayout.
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = inflate.invoke(null, context.layoutInflater, FrameLayout(context), false) as ViewBinding
            assertNotNull(type.simpleName, binding.root)
        }
    }

    @Test
    fun checkedInIdsNameTheirResources() {
        assertNotNull(AnimationUtils.loadAnimation(context, com.yy.baselibrary.R.anim.slide_left_in))
        assertTrue(context.resources.getStringArray(R.array.woman_names).isNotEmpty())
        // %08X prints the ARGB int as eight hex digits, so a fully opaque color starts with "FF".
        assertEquals("#FFFBCDD8", String.format("#%08X", context.getColor(com.yy.baselibrary.R.color.color_FBCDD8)))
    }
}
