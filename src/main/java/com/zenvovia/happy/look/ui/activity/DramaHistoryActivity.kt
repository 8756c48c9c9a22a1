/*
 * The viewmodel comes from ViewModelLazy, with HistoryViewModelProvider giving the store and
 * creation extras and the activity giving its default factory. onCreate logs the show event and
 * composes the screen. onResume then runs load(), and HistoryScreen collects historyList as state,
 * so every load redraws the grid. HistoryItemView draws one card: a placeholder for the cover, a
 * title kept at two lines, and the episode watched last. Tapping the card opens the detail through
 * DramaDetailNavigator with the source "history".
 */
package com.zenvovia.happy.look.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.ui.base.BaseActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.teltavik.estory.free.reader.dreame.gp.us.R

import unnamed.DramaDetailNavigator
import unnamed.DramaHistoryViewModel
import unnamed.EventTracker
import unnamed.HistoryGridContent
import unnamed.HistoryViewModelProvider
import unnamed.NavBackImage

/**
 * The watch history (from the Me tab's History row, HistoryStarter): the watched dramas in a
 * three-column grid; a card opens the drama's detail at the episode watched last.
 */
class DramaHistoryActivity : BaseActivity() {

    /**
     * The casts present the two HistoryViewModelProvider objects as the function types
     * ViewModelLazy takes: mode 0 produces the store, mode 1 the creation extras. The viewmodel is
     * made on its first access.
     */
    @Suppress("UNCHECKED_CAST")
    val mDramaHistoryViewModel: DramaHistoryViewModel by ViewModelLazy(
        DramaHistoryViewModel::class,
        HistoryViewModelProvider(this, 0) as () -> ViewModelStore,
        { defaultViewModelProviderFactory },
        HistoryViewModelProvider(this, 1) as () -> CreationExtras
    )

    /** This screen as the activity that its actions (ActivityAction) start from. */
    val _activity: DramaHistoryActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FromPage carries the starter's "from" extra. It is null when the starter set none, and
        // the map holds that null as it is.
        EventTracker.getInstance().logEventWithParams("history_show", mapOf("FromPage" to intent.getStringExtra("from")))
        // Composition is set up here, while the list arrives from the load that onResume starts
        // afterwards.
        setContent {
            HistoryScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each return, so a drama watched in the detail moves to the front.
        mDramaHistoryViewModel.load()
    }

    /**
     * The dark column runs edge to edge, and the status and navigation bar paddings keep the back
     * bar and the grid clear of the system bars.
     */
    @Composable
    fun HistoryScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF181A25))
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // The back arrow only finishes this screen.
            NavBackImage(stringResource(id = R.string.history)) { finish() }
            // collectAsState subscribes for as long as this is composed, so each list that load()
            // emits recomposes the grid. The activity itself is handed to the grid.
            HistoryGridContent(mDramaHistoryViewModel.historyList.collectAsState(), this@DramaHistoryActivity)
        }
    }

    @Composable
    fun HistoryItemView(item: HistoryBean) {
        Column(
            modifier = Modifier
                .padding(6.dp)
                .clickable {
                    // Here this is the activity, since clickable's lambda has no receiver. The
                    // detail opens at the row's chapterId and chapterIndex, and the last argument
                    // names the source as "history".
                    DramaDetailNavigator.openDetail(
                        this,
                        DetailItemForPlay(
                            item.dramaId, item.dramaTitle, item.dramaCover,
                            item.chapterId, "", item.chapters, item.chapterIndex, null
                        ), "history"
                    )
                }
        ) {
            // The cover's place.
            Box(modifier = Modifier.fillMaxWidth().aspectRatio(0.75f).background(Color(0xFF2A2D3A)))
            // Two lines for every title, so the cards of a row stay aligned.
            Text(
                text = item.dramaTitle,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                minLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 8.dp)
            )
            // chapterIndex is shown as it is stored: 3 gives the watched label, two spaces, then
            // "EP3". getString reads the activity's resources.
            Text(
                text = getString(R.string.watched) + "  EP" + item.chapterIndex,
                color = Color(0xFFFF7BB0),
                fontSize = 13.sp,
                maxLines = 1
            )
        }
    }
}
