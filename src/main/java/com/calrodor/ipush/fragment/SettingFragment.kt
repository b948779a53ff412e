/*
 * Shows and edits the signed-in user's settings screen: profile name and avatar, the
 * push-notification toggle, restoring purchases, contacting support, logout and account deletion.
 * onViewCreated loads the stored switch state and avatar from SharedPreferenceUtils, then fetches
 * the user's record from FirestoreManager on an IO coroutine and fills both name views on the main
 * thread. A flag in the shared SettingProcessViewModel tracks edit mode, and the toolbar's right
 * button reads it either to save the edited name or to leave the screen. Logout and deletion both
 * end in a Google sign-out whose completion restarts the app at LaunchActivity.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.account.AccountInfo
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.BillingClientHelper
import com.calrodor.ipush.Util.FirestoreManager
import com.calrodor.ipush.activity.LaunchActivity
import com.calrodor.ipush.activity.SettingProcessActivity
import com.calrodor.ipush.bean.UserData
import com.calrodor.ipush.databinding.FragmentSettingBinding
import com.calrodor.ipush.viewmodel.SettingProcessViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.yy.baselibrary.BaseFragment
import com.yy.baselibrary.listener.OnDialogButtonClickListener
import com.yy.baselibrary.listener.OnFragmentInteractionListener
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.NoDoubleClickUtils
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import com.yy.baselibrary.view.CustomToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so every lazy view property below must first be read after that
     * call.
     */
    private lateinit var binding: FragmentSettingBinding

    /**
     * Scoped to the host activity, so the edit-mode flag and interaction listener are shared with
     * the other setting pages.
     */
    private val mViewModel by activityViewModels<SettingProcessViewModel>()

    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * Filled by setData from Firestore and null until that fetch returns or when no record is
     * found.
     */
    var mUserData: UserData? = null

    private val mCustomToolbar by lazy { binding.customToolbar }

    private val mNonEditableLayout by lazy { binding.nonEditableLayout }

    private val mEditableLayout by lazy { binding.editableLayout }

    private val mMugShotShapeableImageView by lazy { binding.mugShotShapeableImageView }

    private val mEditableMugShotShapeableImageView by lazy { binding.editableMugShotShapeableImageView }

    private val mNameTextView by lazy { binding.nameTextView }

    private val mEditableNameEditText by lazy { binding.editableNameTextView }

    private val mRippleAnimLayout by lazy { binding.rippleAnimLayout }

    private val mEditProfileLayout by lazy { binding.editProfileLayout }

    private val mPushNotificationLayout by lazy { binding.pushNotificationLayout }

    private val mRestorePurchasesLayout by lazy { binding.restorePurchasesLayout }

    private val mContactUsLayout by lazy { binding.contactUsLayout }

    private val mLogoutLayout by lazy { binding.logoutLayout }

    private val mDeleteAccountTextView by lazy { binding.deleteAccountTextView }

    private val mPushNotificationSwitch by lazy { binding.pushNotificationSwitch }

    private val mRandomTextView by lazy { binding.randomTextView }

    /**
     * Only onRightClick acts: it doubles as "save" while editing and "close" otherwise.
     */
    private val mOnToolbarClickListener: CustomToolbar.OnToolbarClickListener =
        object : CustomToolbar.OnToolbarClickListener {

            override fun onBack() {

            }

            override fun onRightClick() {
                // A null flag counts as not editing, so the listener is told to go back.
                if (mViewModel.isEditProfile().value == true) {
                    // Resets the flag first and restores the view layout and close icon, undoing
                    // what the edit-profile click set up.
                    mViewModel.updateIsEditProfile(false)
                    mNonEditableLayout.visibility = View.VISIBLE
                    mEditableLayout.visibility = View.GONE
                    mCustomToolbar.setRightIcon(R.mipmap.ic_close_black)
                    mCustomToolbar.setRightIconColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.black
                        )
                    )
                    // Firestore is updated before the local "name" preference, and the visible
                    // name changes only after both, on the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val email = AccountInfo.getInstance(requireContext()).getEmail()
                        val name = mEditableNameEditText.text.toString()
                        // The record is rebuilt from the account email and the typed name, so the
                        // email acts as the key the name is saved under.
                        FirestoreManager.updateUserData(UserData(name, email))
                        val editor = SharedPreferenceUtils.sharedPreferences.edit()
                        editor.putString("name", name)
                        editor.apply()
                        withContext(Dispatchers.Main) {
                            mNameTextView.text = name
                        }
                    }
                } else {
                    // Null until initData runs, in which case the tap does nothing.
                    mOnFragmentInteractionListener?.onBackFromFragment()
                }
            }

            override fun onTitleClick() {

            }
        }

    /**
     * Writes the same "post_notification_enable" key that initView reads; since initView sets the
     * switch in onViewCreated, before onStart attaches this listener, the initial state is not
     * written back.
     */
    private val mOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            val editor = SharedPreferenceUtils.sharedPreferences.edit()
            editor.putBoolean("post_notification_enable", isChecked)
            editor.apply()
        }

    private val mOnSignOutCompleteListener: OnCompleteListener<Void?> =
        object : OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                // finishAffinity closes every activity in this task's affinity, so Back cannot
                // return to the signed-out screens.
                startActivity(LaunchActivity.newIntent(requireActivity()))
                requireActivity().finishAffinity()
            }
        }

    /**
     * The purchase check's answer is stored under "is_subscribe", as on the home screen, so an
     * owned subscription counts again. A failed check leaves the stored flag as it was.
     */
    private val mOnBillingStateListener: BillingClientHelper.OnBillingStateListener =
        object : BillingClientHelper.OnBillingStateListener {
            override fun onValidPurchaseResult(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
                // Any non-OK response code returns before the editor is opened.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                val editor = SharedPreferenceUtils.sharedPreferences.edit()
                // For example, a list holding one PENDING purchase, or an empty list, stores
                // false; one PURCHASED entry among others stores true.
                editor.putBoolean("is_subscribe", purchaseList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
                editor.apply()
            }
        }

    /**
     * Signs out with the default Google sign-in options; navigation happens only in
     * mOnSignOutCompleteListener once the task completes.
     */
    private val mOnLogoutButtonClickListener: OnDialogButtonClickListener =
        object : OnDialogButtonClickListener {
            override fun onClick() {
                val accountInfo = AccountInfo.getInstance(requireContext())
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                GoogleSignIn.getClient(accountInfo.context, options).signOut()
                    .addOnCompleteListener(mOnSignOutCompleteListener)
            }
        }

    /**
     * Deleting the account removes the user's Firestore record, then signs out as logout does.
     */
    private val mOnDeleteAccountButtonClickListener: OnDialogButtonClickListener =
        object : OnDialogButtonClickListener {
            override fun onClick() {
                val email = AccountInfo.getInstance(requireContext()).getEmail()
                // Runs in the fragment's lifecycleScope, so the coroutine, and the sign-out it
                // ends with, is cancelled if the fragment's lifecycle is destroyed first.
                lifecycleScope.launch {
                    FirestoreManager.deleteDocument(email)
                    mOnLogoutButtonClickListener.onClick()
                }
            }
        }

    /**
     * Dispatches on view identity against the lazily bound views; a click within
     * NoDoubleClickUtils' double-click window is dropped before any branch runs.
     */
    private val mOnClickListener: View.OnClickListener = View.OnClickListener { view ->
        if (NoDoubleClickUtils.isDoubleClick()) {
            return@OnClickListener
        }
        when (view) {
            // The cast requires the host to be SettingProcessActivity, otherwise it throws
            // ClassCastException.
            mRippleAnimLayout -> {
                (requireActivity() as SettingProcessActivity).changeFragment(SettingProcessActivity.PageType.SUBSCRIPTION.id)
            }

            mRandomTextView -> {
                // Picks and saves a new random avatar.
                changeMugShot()
            }

            mEditProfileLayout -> {
                // Sets the shared flag that onRightClick later checks, and swaps in the editable
                // layout with a check icon as the save button.
                mViewModel.updateIsEditProfile(true)
                mNonEditableLayout.visibility = View.GONE
                mEditableLayout.visibility = View.VISIBLE
                mCustomToolbar.setRightIcon(R.mipmap.ic_check)
                mCustomToolbar.setRightIconColor(
                    ContextCompat.getColor(
                        requireActivity(), com.yy.baselibrary.R.color.color_e8779b
                    )
                )
            }

            mRestorePurchasesLayout -> {
                // The answer arrives asynchronously in mOnBillingStateListener, which updates
                // "is_subscribe".
                BillingClientHelper.getInstance(requireActivity()).startConnection(
                    BillingClientHelper.ConnectionType.VALID_PURCHASE_RESULT,
                    mOnBillingStateListener
                )
            }

            mContactUsLayout -> {
                // Opens a mail composer with no prefilled body text.
                sendFeedback("")
            }

            // Both entries show the same confirmation, and confirming runs the Google sign-out in
            // mOnLogoutButtonClickListener; deleting the account first removes its record.
            mLogoutLayout, mDeleteAccountTextView -> {
                // Only the delete entry supplies a dialog title; both use the same message text.
                val isDeleteAccount = view == mDeleteAccountTextView
                DialogUtil.getInstance().showTwoButtonMessageDialog(
                    childFragmentManager,
                    if (isDeleteAccount) getString(R.string.text_delete_account) else "",
                    getString(R.string.text_sure_to_logout),
                    "",
                    "",
                    if (isDeleteAccount) mOnDeleteAccountButtonClickListener else mOnLogoutButtonClickListener
                )
            }
        }
    }

    companion object {

        /**
         * MIME type used by the ACTION_SEND fallbacks in sendFeedback so that mail apps offer to
         * handle them.
         */
        private const val TYPE_EMAIL = "message/rfc822"

        /**
         * Format pattern that turns the support address into a mailto URI for ACTION_SENDTO.
         */
        private const val DATA_MAIL_TO = "mailto:%s"

        /**
         * Ids 1 to 9 are the values saved under "mug_shot_id" and matched in
         * ProfileMugShot.getMugShotId.
         */
        private const val ID_ONE = 1

        private const val ID_TWO = 2

        private const val ID_THREE = 3

        private const val ID_FOUR = 4

        private const val ID_FIVE = 5

        private const val ID_SIX = 6

        private const val ID_SEVEN = 7

        private const val ID_EIGHT = 8

        private const val ID_NINE = 9

        /**
         * Always attaches an empty arguments Bundle; the fragment reads nothing from it.
         */
        fun newInstance(): SettingFragment {
            val fragment = SettingFragment()
            fragment.arguments = Bundle()
            return fragment
        }

    }

    /**
     * Pairs each stored avatar id with its drawable; id is what goes into preferences and
     * mugShotId is what Glide loads.
     */
    enum class ProfileMugShot (val id: Int, val mugShotId: Int) {
        FIRST(ID_ONE, R.drawable.image_mug_shot1),
        SECOND(ID_TWO, R.drawable.image_mug_shot2),
        THIRD(ID_THREE, R.drawable.image_mug_shot3),
        FOURTH(ID_FOUR, R.drawable.image_mug_shot4),
        FIFTH(ID_FIVE, R.drawable.image_mug_shot5),
        SIXTH(ID_SIX, R.drawable.image_mug_shot6),
        SEVENTH(ID_SEVEN, R.drawable.image_mug_shot7),
        EIGHT(ID_EIGHT, R.drawable.image_mug_shot8),
        NINTH(ID_NINE, R.drawable.image_mug_shot9);

        companion object {
            /**
             * Maps a saved id to its drawable resource; any id outside 1 to 8 falls through to
             * NINTH, so getMugShotId(42) returns the image_mug_shot9 drawable.
             */
            fun getMugShotId(id: Int): Int {
                return when (id) {
                    ID_ONE -> FIRST
                    ID_TWO -> SECOND
                    ID_THREE -> THIRD
                    ID_FOUR -> FOURTH
                    ID_FIVE -> FIFTH
                    ID_SIX -> SIXTH
                    ID_SEVEN -> SEVENTH
                    ID_EIGHT -> EIGHT
                    else -> NINTH
                }.mugShotId
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are set again on every start; each setter replaces the previous listener, so
     * repeats do not stack.
     */
    override fun onStart() {
        super.onStart()
        mCustomToolbar.setOnToolbarClickListener(mOnToolbarClickListener)
        (requireActivity() as SettingProcessActivity).unlockButtonRippleAnim(
            binding.secondRippleView,
            binding.firstRippleView
        )
        mRippleAnimLayout.setOnClickListener(mOnClickListener)
        mRandomTextView.setOnClickListener(mOnClickListener)
        mEditProfileLayout.setOnClickListener(mOnClickListener)
        mRestorePurchasesLayout.setOnClickListener(mOnClickListener)
        mContactUsLayout.setOnClickListener(mOnClickListener)
        mLogoutLayout.setOnClickListener(mOnClickListener)
        mPushNotificationSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener)
        mDeleteAccountTextView.setOnClickListener(mOnClickListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs first so the interaction listener is set before any toolbar tap; setData
        // last because its result arrives asynchronously.
        initData()
        initView()
        initMugShot()
        setData()
    }

    private fun initData() {
        mOnFragmentInteractionListener = mViewModel.fragmentInteractionListener
    }

    private fun initMugShot() {
        // Defaults to 0 when nothing is saved, which sends it to the random branch.
        val mugShotId = SharedPreferenceUtils.getInt("mug_shot_id", 0)
        if (mugShotId < 1) {
            // No saved avatar yet: show a random one
            val defaultMugShot = ProfileMugShot.values().random()
            // This random pick is not saved, so the shown avatar can change on each visit until
            // the random text view is tapped.
            Glide.with(this).load(defaultMugShot.mugShotId).into(mMugShotShapeableImageView)
            Glide.with(this).load(defaultMugShot.mugShotId).into(mEditableMugShotShapeableImageView)
        } else {
            // Both views load the same resource so the read-only and editable layouts stay in
            // sync.
            Glide.with(this).load(ProfileMugShot.getMugShotId(mugShotId))
                .into(mMugShotShapeableImageView)
            Glide.with(this).load(ProfileMugShot.getMugShotId(mugShotId))
                .into(mEditableMugShotShapeableImageView)
        }
    }

    private fun initView() {
        // Reads the flag written by mOnCheckedChangeListener.
        mPushNotificationSwitch.isChecked =
            SharedPreferenceUtils.getBoolean("post_notification_enable")
        // ColorStateList uses the first matching state set, so a checked switch gets color_e8779b
        // and an unchecked one color_fbccd8.
        val trackStates = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val trackColors = intArrayOf(
            ContextCompat.getColor(requireContext(), com.yy.baselibrary.R.color.color_e8779b),
            ContextCompat.getColor(requireContext(), com.yy.baselibrary.R.color.color_fbccd8)
        )
        val trackList = ColorStateList(trackStates, trackColors)
        mPushNotificationSwitch.trackTintList = trackList
        // SRC_IN applies the tint color to the track's shape.
        mPushNotificationSwitch.trackTintMode = PorterDuff.Mode.SRC_IN
    }

    /**
     * Unlike initMugShot, the chosen id is persisted, so the same avatar reappears on later
     * visits.
     */
    private fun changeMugShot() {
        val defaultMugShot = ProfileMugShot.values().random()
        Glide.with(this).load(defaultMugShot.mugShotId)
            .into(mMugShotShapeableImageView)
        Glide.with(this).load(defaultMugShot.mugShotId)
            .into(mEditableMugShotShapeableImageView)
        val editor = SharedPreferenceUtils.sharedPreferences.edit()
        editor.putInt("mug_shot_id", defaultMugShot.id)
        editor.apply()
    }

    private fun setData() {
        // The account email is the lookup key; the returned record is kept in mUserData.
        CoroutineScope(Dispatchers.IO).launch {
            mUserData =
                FirestoreManager.getUserDataByEmail(AccountInfo.getInstance(requireContext()).getEmail())
            withContext(Dispatchers.Main) {
                // With no record, the name is null and both views end up empty.
                mNameTextView.text = mUserData?.name
                mEditableNameEditText.setText(mUserData?.name)
            }
        }
    }

    /**
     * Tries up to three ways of reaching a mail app and shows a snackbar only when the last one
     * fails.
     */
    fun sendFeedback(feedback: String) {
        val subject = getString(R.string.text_love_push_customer_service)
        val email = "feedback@mail.example"
        // ACTION_SENDTO with a mailto URI is matched only by apps that handle mailto links.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(String.format(DATA_MAIL_TO, email))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, feedback)
        // With no mailto handler, it falls back to a chooser over apps that accept the
        // message/rfc822 type.
        if (intent.resolveActivity(requireActivity().packageManager) == null) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = TYPE_EMAIL
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, feedback)
            try {
                startActivity(
                    Intent.createChooser(emailIntent, getString(R.string.text_please_select_mail_app))
                )
            } catch (e: ActivityNotFoundException) {
                // If the chooser cannot start, the same ACTION_SEND intent is tried directly
                // before giving up.
                try {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = TYPE_EMAIL
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, feedback)
                    startActivity(sendIntent)
                } catch (e: Exception) {
                    DialogUtil.getInstance().showCustomSnackBar(
                        requireActivity(),
                        binding.root,
                        R.string.snack_bar_cannot_find_email_app
                    )
                }
            }
        } else {
            // Even after resolveActivity found a handler, starting it can still fail, so the
            // snackbar is shown here as well.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                DialogUtil.getInstance().showCustomSnackBar(
                    requireActivity(),
                    binding.root,
                    R.string.snack_bar_cannot_find_email_app
                )
            }
        }
    }
}
