package app.compass

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import c.ResultContract
import com.bobek.compass.preference.PreferenceStore
import com.future.ios.launcher.R
import androidx.appcompat.app.AppCompatActivity
import app.task.DecorActionBar
import app.task.DeepLinkRequest
import app.task.ToolbarActionBar
import app.task.WindowDelegate
import h8.ResultCallback
import j1.DeepLinkDestination
import j1.NavController
import j1.NavGraph
import m.DeepLinkBuilder
import m0.WindowCompatApi16
import m0.WindowCompatApi30
import m1.ActionBarDestinationListener
import m1.AppBarConfiguration
import n9.GraphUtils
import t3.ActivityCompassBinding

abstract class CompassActivity : AppCompatActivity() {
    lateinit var binding: ActivityCompassBinding

    /**
     * Registration happens at construction because the registry rejects owners that are already
     * started; each instance takes a fresh request code for its key.
     */
    val launcher = activityResultRegistry.register(
        "activity_rq#" + nextLocalRequestCode.getAndIncrement(),
        this,
        ResultContract(0),
        ResultCallback(3, this)
    )

    val navController: NavController
        get() {
            val fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
            // A fragment that is not a NavHostFragment fails here with a ClassCastException.
            val controller = (fragment as NavHostFragment).t0
            if (controller == null) {
                throw IllegalStateException("NavController is not available before onCreate()")
            }
            return controller
        }
    lateinit var appBarConfiguration: AppBarConfiguration

    lateinit var preferenceStore: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompatApi30.setDecorFitsSystemWindows(window, true)
        } else {
            WindowCompatApi16.setDecorFitsSystemWindows(window, true)
        }
        super.onCreate(savedInstanceState)

        // The binding is taken from the content root that setContentView just installed, so that
        // call must come first.
        setContentView(R.layout.activity_compass)
        binding = DataBindingUtil.b(
            window.decorView.findViewById<ViewGroup>(android.R.id.content),
            0,
            R.layout.activity_compass
        ) as ActivityCompassBinding

        // Installs the toolbar as the action bar of the window.
        val delegate = getDelegate() as WindowDelegate
        if (delegate.host is Activity) {
            delegate.initActionBar()
            val actionBar = delegate.actionBar
            // A window-decor action bar cannot coexist with the toolbar; the theme has to disable
            // it.
            if (actionBar is DecorActionBar) {
                throw IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.")
            }
            // The old inflater and bar are cleared so both are rebuilt for the toolbar.
            delegate.menuInflater = null
            actionBar?.U()
            delegate.actionBar = null
            val toolbar = binding.toolbar
            if (toolbar != null) {
                val host = delegate.host
                val toolbarActionBar = ToolbarActionBar(
                    toolbar,
                    if (host is Activity) host.title else delegate.title,
                    delegate.windowCallback
                )
                delegate.actionBar = toolbarActionBar
                // Menu events are routed to the toolbar bar when there is one and cleared
                // otherwise.
                delegate.windowCallback.menuCallback = toolbarActionBar.menuCallback
                toolbar.setBackInvokedCallbackEnabled(true)
            } else {
                delegate.windowCallback.menuCallback = null
            }
            // The options menu is recreated against the new bar.
            delegate.invalidateOptionsMenu()
        }

        // Keeps the action bar in sync with the current destination.
        val controller = navController
        val graph = controller.getGraph()
        val topLevelDestinations = HashSet<Int>()
        // Only the start destination counts as top level.
        topLevelDestinations.add(GraphUtils.findStartDestination(graph).id)
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, FallbackNavigateUpListener())
        val listener = ActionBarDestinationListener(this, appBarConfiguration)
        controller.destinationListeners.add(listener)
        val backQueue = controller.backQueue
        // The listener is added after navigation may already have begun, so it is told once about
        // the top back-stack entry; an empty stack skips this.
        if (!backQueue.isEmpty()) {
            val entry = backQueue.last()
            listener.onDestinationChanged(controller, entry.destination, entry.arguments)
        }

        preferenceStore = PreferenceStore(this, lifecycleRegistry).also {
            it.firstSetting.observe(this, PreferenceObserver(0, PreferenceHandler(this, 0)))
            it.secondSetting.observe(this, PreferenceObserver(0, PreferenceHandler(this, 1)))
            it.thirdSetting.observe(this, PreferenceObserver(0, PreferenceHandler(this, 2)))
        }
    }

    final override fun navigateUp(): Boolean {
        val controller = navController
        val configuration = appBarConfiguration
        controller.getCurrentDestination()
        var handled = false
        // With one entry left, popping would empty the stack, so Up starts a parent task instead.
        if (controller.getDestinationCountOnBackStack() == 1) {
            val activity = controller.activity
            val extras = activity?.intent?.extras
            // Without deep-link IDs in the extras, this activity was not launched through a deep
            // link.
            if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                // Navigates to the nearest parent whose start destination is not the current one.
                val currentDestination = controller.getCurrentDestination()!!
                var destinationId = currentDestination.id
                var parent = currentDestination.parent
                while (parent != null) {
                    // Climbs while the node is its parent's start destination. Example: root
                    // starts at B, nested graph C starts at D, current D: C starts at D, so climb;
                    // root starts at B, not C, so root is the target.
                    if (parent.startDestinationId != destinationId) {
                        val args = Bundle()
                        // The launching intent and any arguments its deep link matched go along to
                        // the parent.
                        if (activity != null && activity.intent != null && activity.intent.data != null) {
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                            val navGraph = controller.navGraph!!
                            val intent = activity.intent
                            val match = navGraph.matchDeepLink(DeepLinkRequest(intent))
                            if (match != null) {
                                args.putAll(match.destination.addInDefaultArgs(match.matchingArgs))
                            }
                        }
                        val builder = DeepLinkBuilder(controller)
                        val parentId = parent.id
                        // The builder is reset to hold only the parent.
                        builder.destinations.clear()
                        builder.destinations.add(DeepLinkDestination(parentId, null))
                        if (builder.graph != null) {
                            builder.verifyAllDestinations()
                        }
                        builder.globalArgs = args
                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", args)
                        // A fresh task stack is started and this activity finishes.
                        builder.createTaskStackBuilder().startActivities()
                        activity?.finish()
                        handled = true
                        break
                    }
                    destinationId = parent.id
                    parent = parent.parent
                }
            } else if (controller.deepLinkHandled) {
                // Rebuilds the task from the deep link that started this activity.
                val intent = activity!!.intent
                val intentExtras = intent.extras!!
                val intArray = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                val deepLinkIds = ArrayList<Int>(intArray.size)
                for (id in intArray) {
                    deepLinkIds.add(id)
                }
                val deepLinkArgs = intentExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                if (deepLinkIds.isEmpty()) {
                    throw NoSuchElementException("List is empty.")
                }
                // The last ID is the current destination. Example: IDs [1, 5, 9] leave [1, 5],
                // with 9 as destinationId; its arguments are dropped too, keeping both lists the
                // same length.
                var destinationId = deepLinkIds.removeAt(deepLinkIds.lastIndex)
                if (deepLinkArgs != null) {
                    if (deepLinkArgs.isEmpty()) {
                        throw NoSuchElementException("List is empty.")
                    }
                    deepLinkArgs.removeAt(deepLinkArgs.lastIndex)
                }
                // A link with a single ID has no parent to rebuild, so Up stays unhandled.
                if (!deepLinkIds.isEmpty()) {
                    val node = NavController.findDestination(controller.getGraph(), destinationId)
                    if (node is NavGraph) {
                        destinationId = GraphUtils.findStartDestination(node).id
                    }
                    val current = controller.getCurrentDestination()
                    // The deep-link stack is rebuilt only while the current destination is still
                    // the linked one.
                    if (current != null && destinationId == current.id) {
                        val builder = DeepLinkBuilder(controller)
                        val globalArgs = bundleOf("android-support-nav:controller:deepLinkIntent" to intent)
                        val deepLinkExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (deepLinkExtras != null) {
                            globalArgs.putAll(deepLinkExtras)
                        }
                        builder.globalArgs = globalArgs
                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", globalArgs)
                        deepLinkIds.forEachIndexed { index, id ->
                            builder.destinations.add(DeepLinkDestination(id, deepLinkArgs?.get(index)))
                            if (builder.graph != null) {
                                builder.verifyAllDestinations()
                            }
                        }
                        builder.createTaskStackBuilder().startActivities()
                        activity.finish()
                        handled = true
                    }
                }
            }
        } else {
            // With more than one entry, Up is an ordinary pop.
            handled = controller.popBackStack()
        }
        // Unhandled Up goes to the fallback when one is configured, then to the superclass if the
        // result is still false.
        return (if (handled) {
            true
        } else if (configuration.fallbackListener != null) {
            FallbackNavigateUp.INSTANCE.invoke() as Boolean
        } else {
            false
        }) || super.navigateUp()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
