/*
 * Shows one author's profile screen. onCreate decodes an Author from the intent's JSON extra,
 * fills the name, about text and profile image, and then starts an AuthorStoryCountLoader on the
 * IO dispatcher. analyticsManager is lateinit, so it must be injected before onCreate reads it, or
 * the read throws UninitializedPropertyAccessException.
 */
package com.fenteren.terracetales.ui.activities

import com.fenteren.terracetales.analytics.AnalyticsManager
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.async.InjectedActivityBase
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.firebase.model.Author
import com.bumptech.glide.Glide
import app.databinding.ToolbarHeaderBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.Gson
import app.ui.async.AuthorStoryCountLoader
import app.sync.TopicsViewModel
import javax.inject.Inject

class AuthorActivity : InjectedActivityBase(0) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }


    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * viewModels returns a Lazy, and the field holds that delegate itself, so the TopicsViewModel
     * is created only when value is first read.
     */
    val viewModel = viewModels<TopicsViewModel>()

    lateinit var binding: ToolbarHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ToolbarHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After enableEdgeToEdge the layout draws under the system bars, so the root is padded by
        // their insets. Returning the insets unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        analyticsManager.logScreenView(
            AuthorActivity::class.simpleName.toString(),
            AuthorActivity::class.simpleName.toString()
        )
        binding.toolbar.title = "About Author"
        // The author is passed as JSON in the "author" extra
        val parsedAuthor = Gson().fromJson(intent.getStringExtra("author"), Author::class.java)
        // The non-null cast makes a missing extra, which Gson decodes to null, fail here rather
        // than at a later field access.
        val author = parsedAuthor as Author

        binding.tvAuthorName.text = author.authorName
        binding.tvAuthorAbout.text = author.authorAbout
        // The image is loaded only when a URL is present. The profile_picture drawable shows while
        // loading and again if the load fails.
        author.authorImageUrl?.let {
            Glide.with(binding.ivAuthorProfile.context)
                .load(author.authorImageUrl)
                .fitCenter()
                .error(binding.ivAuthorProfile.context.getDrawable(R.drawable.profile_picture))
                .placeholder(R.drawable.profile_picture)
                .into(binding.ivAuthorProfile)
        }

        // The fetch belongs to the activity's lifecycle and is cancelled when it is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            AuthorStoryCountLoader(this@AuthorActivity, author).load()
        }

        // The toolbar's back arrow just closes this screen.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

}
