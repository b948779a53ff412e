/*
 * Signs the user in with Google, exchanges that account for a Firebase Auth session, records
 * first-time users in Firestore and then opens the main screen. onCreate builds the Google client
 * and checks for a cached account: if one exists the sign-in intent is relaunched at once,
 * otherwise the background and then the sign-in area fade in. A button tap runs the network check,
 * shows the loading dialog and locks the button before handing off to the result launcher. From
 * there, handleResult passes the account to confirmCredentialLoginResult, and every failure branch
 * in that chain dismisses the loading dialog and makes the button clickable again.
 */
package com.calrodor.ipush.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.FirestoreManager
import com.calrodor.ipush.Util.NetworkMonitoringUtil
import com.calrodor.ipush.bean.UserData
import com.calrodor.ipush.databinding.ActivityLoginBinding
import com.calrodor.ipush.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.NoDoubleClickUtils
import com.calrodor.ipush.account.AccountInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    private lateinit var firebaseAuth: FirebaseAuth

    private lateinit var googleSignInClient: GoogleSignInClient

    private val viewModel by viewModels<LoginViewModel>()

    private lateinit var googleSignInManager: AccountInfo

    /**
     * Set after the first check that finds no cached account, so a later call to initCheckIsLogin
     * does not replay the fade-in.
     */
    private var isAnimPlay = false

    /**
     * Lazy, so it must not be read before onCreate inflates binding; it anchors the network
     * snackbar.
     */
    private val mWholeLayout by lazy {
        binding.wholeLayout
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires. A non-OK result, such as a cancelled picker, undoes the loading and
     * button lock.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleResult(task)
            } else {
                DialogUtil.getInstance().dismissLoading()
                googleLoginButtonShowHide(true)
            }
        }

    private val mOnClickListener = View.OnClickListener { v ->
        if (NoDoubleClickUtils.isDoubleClick()) {
            return@OnClickListener
        }

        when (v) {
            binding.btnGoogle -> {
                if (NetworkMonitoringUtil.isNetworkAvailable(this)) {
                    DialogUtil.getInstance().showLoading(this)
                    // Locks the button while a sign-in is pending; each failure path in launcher,
                    // handleResult and confirmCredentialLoginResult unlocks it.
                    googleLoginButtonShowHide(false)
                    signInGoogle()
                } else {
                    checkNetworkState()
                }
            }

            binding.tvPrivacyCommit -> {
                val i = Intent(Intent.ACTION_VIEW)
                i.data =
                    Uri.parse("https://www.privacypolicies.com/live/00000000-0000-0000-0000-000000000000")
                startActivity(i)
            }
        }
    }

    private fun checkNetworkState() {
        // Runs on every onStart and on each offline tap, registering the callback events each time
        // before re-checking availability.
        NetworkMonitoringUtil(this).registerNetworkCallbackEvents()

        if (!NetworkMonitoringUtil.isNetworkAvailable(this)) {
            DialogUtil.getInstance().showCustomSnackBar(
                this,
                mWholeLayout,
                R.string.snack_bar_network_error_try_again
            )
        }
    }

    private fun confirmCredentialLoginResult(account: GoogleSignInAccount) {
        // The ID token exists because initGoogleSignInOptions requested it; no access token is
        // passed.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)

        firebaseAuth.signInWithCredential(credential).addOnCompleteListener { it ->
            if (it.isSuccessful) {
                // The email comes from AccountInfo, not from the account parameter.
                val userEmail = AccountInfo.getInstance(this).getEmail()

                CoroutineScope(Dispatchers.IO).launch {
                    // Store the user in Firestore on the first sign-in
                    if (!FirestoreManager.isUserExists(userEmail)) {
                        // The display name for the Firestore record is read from the cached Google
                        // account.
                        val acct =
                            GoogleSignIn.getLastSignedInAccount(AccountInfo.getInstance(this@LoginActivity).context)

                        val userName = acct?.displayName.toString()

                        FirestoreManager.addUserData(
                            UserData(
                                name = userName,
                                email = userEmail
                            )
                        )
                    }

                    // Switches back to the main thread for dialog and navigation work.
                    // finishAffinity removes this activity and any below it in the task, so Back
                    // does not return to login.
                    withContext(Dispatchers.Main) {
                        DialogUtil.getInstance().dismissLoading()
                        val intent = MainActivity.newIntent(this@LoginActivity)
                        startActivity(intent)
                        finishAffinity()
                    }
                }
            } else {
                DialogUtil.getInstance().dismissLoading()
                googleLoginButtonShowHide(true)
            }
        }
    }


    /**
     * Changes only clickability; the button stays visible either way.
     */
    private fun googleLoginButtonShowHide(clickable: Boolean) {
        binding.btnGoogle.isClickable = clickable
    }

    private fun handleResult(task: Task<GoogleSignInAccount>) {
        if (task.isSuccessful) {
            val account: GoogleSignInAccount? = task.result
            if (account != null) {
                confirmCredentialLoginResult(account)
            }
        } else {
            DialogUtil.getInstance().dismissLoading()
            googleLoginButtonShowHide(true)
        }
    }

    private fun initCheckIsLogin() {
        // A cached account from an earlier session skips the animation and goes straight into the
        // sign-in intent with the loading dialog shown.
        val acct = GoogleSignIn.getLastSignedInAccount(googleSignInManager.context)

        if (acct != null) {
            DialogUtil.getInstance().showLoading(this)
            signInGoogle()
        } else {
            if (!isAnimPlay) {
                loginBgAlphaAnim()
            }

            isAnimPlay = true
        }
    }

    private fun initGoogleSignInOptions() {
        // The ID token is requested alongside email because confirmCredentialLoginResult needs it
        // to build the Firebase credential.
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Must be assigned before initCheckIsLogin reads its context, which is why onCreate calls
        // this first.
        googleSignInManager = AccountInfo.getInstance(this)
    }

    private fun initOnClickListener() {
        binding.btnGoogle.setOnClickListener(mOnClickListener)
        binding.tvPrivacyCommit.setOnClickListener(mOnClickListener)
    }

    /**
     * Chained fade: the background goes from alpha 0 to 1 over 600 ms, and its end listener starts
     * the 400 ms sign-in fade, so the full reveal takes 1000 ms.
     */
    private fun loginBgAlphaAnim() {
        val animator =
            ObjectAnimator.ofFloat(binding.ivLoginBackground, View.ALPHA, 0f, 1f).apply {
                duration = 600
                interpolator = LinearInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Pins the final alpha once the animation ends.
                        binding.ivLoginBackground.alpha = 1f

                        signInBtnAlphaAnim()
                    }
                })
            }

        animator.start()
    }

    private fun signInBtnAlphaAnim() {
        val animator =
            ObjectAnimator.ofFloat(binding.clLoginSignIn, View.ALPHA, 0f, 1f).apply {
                duration = 400
                interpolator = LinearInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.clLoginSignIn.alpha = 1f
                    }
                })
            }

        animator.start()
    }

    private fun signInGoogle() {
        // The picker result comes back through launcher, not through a return value.
        val signInIntent = googleSignInClient.signInIntent
        launcher.launch(signInIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogUtil.getInstance()

        window.statusBarColor = ContextCompat.getColor(this, com.yy.baselibrary.R.color.color_FBCDD8)
        firebaseAuth = FirebaseAuth.getInstance()

        // Order matters: the client and googleSignInManager must exist before initCheckIsLogin
        // uses them.
        initGoogleSignInOptions()
        initCheckIsLogin()
    }

    override fun onStart() {
        super.onStart()
        checkNetworkState()
        // Runs on every start; setting the same listener again replaces the previous one, so taps
        // are not handled twice.
        initOnClickListener()
    }
}
