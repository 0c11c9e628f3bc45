package it.midanix.enigmisticacruciverba

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import it.midanix.enigmisticacruciverba.databinding.ActivityDetailBinding

/**
 * An activity representing a single Packet detail screen.
 */
class DetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.detailToolbar)

        // The orientation comes from the R.bool.isTablet resource: locked landscape on tablets and
        // portrait everywhere else.
        if (resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            val fragment = DetailFragment()
            val arguments = Bundle()
            // The id arrives as an Int extra and is forwarded as an Int.
            arguments.putInt(DetailFragment.ARG_ITEM_ID, intent.getIntExtra(DetailFragment.ARG_ITEM_ID, 0))
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_detail_container, fragment)
                    .commit()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // This ID represents the Home or Up button. In the case of this
                // activity, the Up button is shown.
                navigateUpTo(Intent(this, MasterActivity::class.java))
                // Returning true consumes the Up event after navigating.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
