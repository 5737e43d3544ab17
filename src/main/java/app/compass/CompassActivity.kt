/*
 * Hosts navigation for the compass screen and watches three settings. onCreate fits the decor to
 * system windows, inflates the layout, and takes its binding from the content root. It then makes
 * the toolbar the action bar, tied to the controller of the nav host fragment. Last, it creates a
 * preference store on the activity lifecycle and attaches one observer per setting. navController
 * and appBarConfiguration work only after onCreate has run, and onSupportNavigateUp relies on
 * both.
 */
package app.compass

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.bobek.compass.preference.PreferenceStore
import com.future.ios.launcher.R
import androidx.appcompat.app.AppCompatActivity
import h8.ResultCallback
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import t3.ActivityCompassBinding

abstract class CompassActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCompassBinding

    /**
     * Registration happens at construction because the registry rejects owners that are already
     * started.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(3, this)
    )

    val navController: NavController
        get() {
            // The fragment is looked up afresh on every read, so this works only after
            // setContentView has added the host fragment. A missing or differently typed fragment
            // makes the cast throw before the null check is reached.
            val fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
            val controller = (fragment as NavHostFragment).navController
            if (controller == null) {
                throw IllegalStateException("NavController is not available before onCreate()")
            }
            return controller
        }
    lateinit var appBarConfiguration: AppBarConfiguration

    lateinit var preferenceStore: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window keeps content inside the system bar insets from
        // the first layout.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_compass)
        // Binds against the already attached content root, so this must follow setContentView.
        binding = DataBindingUtil.b(
            window.decorView.findViewById<ViewGroup>(android.R.id.content),
            0,
            R.layout.activity_compass
        ) as ActivityCompassBinding

        // Installs the toolbar as the action bar of the window.
        setSupportActionBar(binding.toolbar)

        // Keeps the action bar in sync with the current destination. Only the start destination
        // counts as top level.
        val controller = navController
        // Must be set here before any Up press, because onSupportNavigateUp reads it.
        appBarConfiguration = AppBarConfiguration.Builder(controller.graph)
            .setFallbackOnNavigateUpListener(FallbackNavigateUpListener())
            .build()
        NavigationUI.setupActionBarWithNavController(this, controller, appBarConfiguration)

        preferenceStore = PreferenceStore(this, lifecycle).also {
            // Each setting gets its own handler, and the handlers differ only by the index 0, 1 or
            // 2.
            it.firstSetting.observe(this, PreferenceObserver(0, PreferenceHandler(this, 0)))
            it.secondSetting.observe(this, PreferenceObserver(0, PreferenceHandler(this, 1)))
            it.thirdSetting.observe(this, PreferenceObserver(0, PreferenceHandler(this, 2)))
        }
    }

    final override fun onSupportNavigateUp(): Boolean {
        // Unhandled Up goes to the fallback when one is configured, then to the superclass.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
