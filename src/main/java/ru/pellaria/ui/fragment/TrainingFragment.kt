/*
 * Shows the user's workout templates in a list and turns taps into training actions: selecting one
 * template, starting a training from it or from nothing, editing or deleting templates, and
 * opening the create, choose or settings screens. The Moxy-injected TrainingPresenter does the
 * data work, and the TrainingView overrides here are how it updates the screen: showTemplates
 * installs a TemplateAdapter and showEmptyView hides the list controls. The adapter's items list
 * is the shared state: click handlers flip each item's isChecked and isEdit flags, and the start
 * button reads them back. The purchase_active and coupon_active preferences decide both the
 * template limit and whether an ad is loaded.
 */
package ru.pellaria.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import moxy.presenter.InjectPresenter

import org.greenrobot.eventbus.EventBus

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.model.data.NavigationItem
import ru.pellaria.presenter.TrainingPresenter
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.ui.adapter.TemplateAdapter
import ru.pellaria.ui.service.TimerForegroundService
import ru.pellaria.utils.BackupAgent
import ru.pellaria.utils.DrawableUtils
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.toggleElevation
import ru.pellaria.view.TrainingView

class TrainingFragment : BaseFragment(), TrainingView {

    private var price = ""

    /**
     * Assigned by the presenters binder declared alongside this class, which creates a new
     * TrainingPresenter; onCreate reads it right after super.onCreate, so it must already be bound
     * by then.
     */
    @InjectPresenter
    lateinit var presenter: TrainingPresenter

    companion object {
        fun newInstance(): TrainingFragment {
            return TrainingFragment()
        }
    }

    /**
     * Uses requireView, so calling this before the view exists or after it is destroyed throws
     * IllegalStateException.
     */
    override fun getBaseContent(): ViewGroup = this.requireView().findViewById<LinearLayout>(R.id.content)

    override fun getBasePresenter(): BasePresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is owned by this fragment's lifecycle, so it is removed when the fragment
        // is destroyed; back goes to home instead of popping, and does nothing if no NavController
        // is found.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController()?.navigate(R.id.toHome)
        }
        // Runs only when the backup preference has been set to true, since it defaults to false.
        if (presenter.sharedPreferences.getBoolean("backup", false)) BackupAgent.requestBackup(requireActivity().applicationContext)
    }

    override fun setupToolbar() {
        val toolbar = (requireActivity() as BaseActivity).toolbar
        toolbar.title = getString(R.string.training)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        toolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))

        // Elevation exists only from API 21, so older devices skip the toggle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) (requireActivity() as BaseActivity).appBarLayout.toggleElevation(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DrawableUtils.setLeftDrawable(requireActivity(), requireView().findViewById(R.id.btnEdit), R.drawable.ic_pellaria_edit_purple)
        DrawableUtils.setLeftDrawable(requireActivity(), requireView().findViewById(R.id.createTemplate), R.drawable.ic_add_purple)

        requireView().findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(lifecycleActivity)

        // Without an active purchase or coupon, going beyond the template limit opens the settings screen
        requireView().findViewById<Button>(R.id.createBtn).setOnClickListener {
            // Taps are ignored until showTemplates has installed an adapter.
            if (requireView().findViewById<RecyclerView>(R.id.rv).adapter != null) {
                // The count includes the trailing placeholder added in showTemplates: two
                // templates plus the placeholder give 3, which is over the limit and needs a
                // purchase or coupon, while one template gives 2 and creates freely.
                if ((requireView().findViewById<RecyclerView>(R.id.rv).adapter as TemplateAdapter).items.size > 2) {
                    if (presenter.sharedPreferences.getBoolean("purchase_active", false) || presenter.sharedPreferences.getBoolean(
                            "coupon_active", false)) presenter.createTraining(-1)
                    else EventBus.getDefault().postSticky(NavigationItem(R.id.settingsFragment))
                } else presenter.createTraining(-1)
            }
        }
        requireView().findViewById<Button>(R.id.chooseBtn).setOnClickListener {
            if (requireView().findViewById<RecyclerView>(R.id.rv).adapter != null) {
                // Same limit and flags as the create button; a change to the limit has to be made
                // in both listeners.
                if ((requireView().findViewById<RecyclerView>(R.id.rv).adapter as TemplateAdapter).items.size > 2) {
                    if (presenter.sharedPreferences.getBoolean("purchase_active", false) || presenter.sharedPreferences.getBoolean(
                            "coupon_active", false)) presenter.chooseTraining()
                    else EventBus.getDefault().postSticky(NavigationItem(R.id.settingsFragment))
                } else presenter.chooseTraining()
            }
        }
        // Listeners are already attached here, so they are in place whenever an adapter or the
        // empty view is shown.
        presenter.getTraining()
        presenter.setIconToBtn(requireView().findViewById(R.id.createBtn))
        // Starts from the checked template if there is one, otherwise an empty training
        requireView().findViewById<Button>(R.id.btnStartNewTraining).setOnClickListener {
            if (requireView().findViewById<RecyclerView>(R.id.rv).adapter != null) {
                // onItemClick keeps at most one item checked, so the first checked item found is
                // the selected template.
                for (exercises in (requireView().findViewById<RecyclerView>(R.id.rv).adapter as TemplateAdapter).items) {
                    if (exercises.isChecked) {
                        presenter.startTraining(exercises.id)
                        return@setOnClickListener
                    }
                }
            }
            // Reached when there is no adapter or no item is checked.
            presenter.startTraining()
        }
        requireView().findViewById<Button>(R.id.createTemplate).setOnClickListener { presenter.createTraining(-1) }

        requireView().findViewById<TextView>(R.id.btnEdit).setOnClickListener {
            if (requireView().findViewById<RecyclerView>(R.id.rv).adapter != null) {
                val adapter = requireView().findViewById<RecyclerView>(R.id.rv).adapter as TemplateAdapter
                for (exercises in adapter.items) {
                    // Entering edit mode also clears the selection, so the start button text is
                    // reset to the plain label below.
                    exercises.isEdit = true
                    exercises.isChecked = false
                }
                // Every row's flags changed, so all rows are rebound rather than single positions.
                adapter.notifyDataSetChanged()
                requireView().findViewById<Button>(R.id.btnStartNewTraining).text = getString(R.string.new_training)
            }
        }
        // Navigates directly, without the presenter and without the template limit checked by
        // chooseBtn.
        requireView().findViewById<Button>(R.id.selectDoneTemplate).setOnClickListener { chooseTraining() }

        // The flags are read once per view creation, so a purchase or coupon change shows only
        // when the view is recreated.
        if (!(presenter.sharedPreferences.getBoolean("purchase_active", false) || presenter.sharedPreferences.getBoolean("coupon_active",
                false))) {
            val adRequest = AdRequest.Builder().build()
            requireView().findViewById<AdView>(R.id.adView).loadAd(adRequest)
            requireView().findViewById<AdView>(R.id.adView).visibility = View.VISIBLE
        } else requireView().findViewById<AdView>(R.id.adView).visibility = View.GONE
    }

    /**
     * Reverses the edit mode set by the btnEdit listener; both flags are cleared on every item and
     * all rows are rebound.
     */
    override fun finishEdit() {
        if (requireView().findViewById<RecyclerView>(R.id.rv).adapter != null) {
            val adapter = requireView().findViewById<RecyclerView>(R.id.rv).adapter as TemplateAdapter
            for (exercises in adapter.items) {
                exercises.isEdit = false
                exercises.isChecked = false
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Appends the placeholder to a mutable copy of the passed list, which the adapter then holds.
     */
    override fun showTemplates(list: List<TemplateWithExercises>) {
        val items = list.toMutableList()
        requireView().findViewById<CardView>(R.id.emptyTemplate).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btnEdit).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.chooseBtn).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.createBtn).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btnStartNewTraining).visibility = View.VISIBLE
        // Trailing placeholder item shown at the end of the list
        items.add(TemplateWithExercises(0L, null, 1))
        // Each call replaces any previous adapter, so the click handlers above always read the
        // newest items list.
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = TemplateAdapter(items, presenter)
    }

    /**
     * btnStartNewTraining keeps its visibility here, so a training can still be started when there
     * are no templates.
     */
    override fun showEmptyView() {
        requireView().findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.emptyTemplate).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btnEdit).visibility = View.GONE
        requireView().findViewById<Button>(R.id.chooseBtn).visibility = View.GONE
        requireView().findViewById<Button>(R.id.createBtn).visibility = View.GONE
    }

    override fun setIconToBtn(button: Button) = DrawableUtils.setLeftDrawable(requireActivity(), button, R.drawable.ic_add_purple)

    override fun onItemDelete(position: Int) {
        // Assumes showTemplates has installed a TemplateAdapter; the cast throws otherwise.
        val adapter = requireView().findViewById<RecyclerView>(R.id.rv).adapter as TemplateAdapter
        AlertDialog.Builder(lifecycleActivity!!).setTitle(getString(R.string.attention)).setMessage(
            java.lang.String.format(getString(R.string.message_delete_item), adapter.items[position].name)).setNegativeButton(getString(R.string.cancel), DismissDialogClickListener)
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                presenter.onDeleteFromDB(adapter.items[position].id)
                // A checked item is the one named on the start button, so deleting it resets the
                // label.
                if (adapter.items[position].isChecked) requireView().findViewById<Button>(R.id.btnStartNewTraining).text = getString(R.string.new_training)
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Rows below shift up; rebinding them refreshes the positions their listeners use.
                adapter.notifyItemRangeChanged(position, adapter.items.size - position)
            }.create().show()
    }

    /**
     * id is passed unchanged as the navigation argument; nothing happens without a NavController.
     */
    override fun createTemplate(id: Long) {
        findNavController()?.navigate(TrainingFragmentDirections.showCreateTemplateFragment(id))
    }

    override fun chooseTraining() {
        findNavController()?.navigate(TrainingFragmentDirections.showDictionary(true))
    }

    /**
     * A running timer service is stopped first so the next start begins with the new id.
     */
    override fun startTraining(id: Long) {
        if (TimerForegroundService.instance != null) requireActivity().stopService(Intent(requireActivity(), TimerForegroundService::class.java))
        // The service is started only when a NavController exists, so the timer and the workout
        // screen start together or not at all.
        findNavController()?.let {
            // The template id travels to the service as the "id" extra and to the workout screen
            // as its argument.
            requireActivity().startService(Intent(requireActivity(), TimerForegroundService::class.java).apply { putExtra("id", id) })
            it.navigate(WorkoutFragmentDirections.showWorkout(id))
        }
    }

    /**
     * item.name must be non-null here, otherwise the !! throws NullPointerException.
     */
    override fun navigateInfoActivity(item: TemplateWithExercises) {
        val directions = TrainingFragmentDirections.showInfoTemplate(item.id, item.name!!)
        findNavController()?.navigate(directions)
    }

    /**
     * Keeps a single selection: tapping an unchecked row unchecks every other checked row and
     * checks this one, while tapping the checked row clears it.
     */
    override fun onItemClick(position: Int) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.rv).adapter as TemplateAdapter
        if (!adapter.items[position].isChecked) {
            // Example: row 2 is checked and row 4 is tapped; row 2 is unchecked and rebound, row 4
            // is checked, and the button shows row 4's name.
            for ((i, exercises) in adapter.items.withIndex()) {
                if (exercises.isChecked) {
                    exercises.isChecked = false
                    adapter.notifyItemChanged(i)
                }
            }
            adapter.items[position].isChecked = true
            adapter.notifyItemChanged(position)
            requireView().findViewById<Button>(R.id.btnStartNewTraining).text = java.lang.String.format(
                getString(R.string.new_training_template), adapter.items[position].name)
        } else {
            // With nothing selected the start button falls back to the plain label and
            // startTraining runs without an id.
            adapter.items[position].isChecked = false
            adapter.notifyItemChanged(position)
            requireView().findViewById<Button>(R.id.btnStartNewTraining).text = getString(R.string.new_training)
        }
    }

    override fun getLayout(): Int = R.layout.fragment_training
    override fun getProgressBar(): ProgressBar? = null
    override fun isVisibleWorkoutView(): Boolean? = null
}
