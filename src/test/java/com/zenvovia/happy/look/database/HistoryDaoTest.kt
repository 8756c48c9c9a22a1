/*
 * Checks the history DAO's queries in a fresh in-memory database per test. History keeps only the
 * latest saved episode of each drama, newest first. Continue-watching returns the four newest
 * dramas whose episode lies within a middle band of the series. Saving the same episode twice
 * leaves one row with the second save's progress.
 */
package com.zenvovia.happy.look.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {
    /**
     * Every row has 20 episodes. index is both the chapter index and the episode label, and
     * playedAt sets the order the tests expect.
     */
    private fun row(drama: String, chapter: String, index: Int, playedAt: Long) =
        HistoryBean(drama, chapter, "Drama $drama", "cover", "Ep $index", 20, index, 1000L, 60000L, playedAt, "", 0L, 1)

    // Its own in-memory database: the app's one is a process-wide singleton that later tests read.
    private fun dao() = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .build().historyDao()

    @Test
    fun historyKeepsTheLatestEpisodeOfEachDramaNewestFirst() = runBlocking(Dispatchers.IO) {
        val dao = dao()
        dao.insert(row("d1", "c1", 1, 100L))
        dao.insert(row("d2", "c7", 7, 200L))
        dao.insert(row("d1", "c2", 2, 300L))

        val history = dao.queryHistory()

        // d1 appears once, with episode 2 saved at 300, ahead of d2 saved at 200.
        assertEquals(listOf("d1" to 2, "d2" to 7), history.map { it.dramaId to it.chapterIndex })
    }

    @Test
    fun continueWatchingIsTheFourNewestDramasBetweenFiveAndEightyPercent() = runBlocking(Dispatchers.IO) {
        val dao = dao()
        // Of 20 episodes, 1 to 16 count: a..e are inside, f (19) is near its end and g (0) barely begun.
        listOf("a", "b", "c", "d", "e").forEachIndexed { i, drama -> dao.insert(row(drama, "c5", 5, 100L + i)) }
        dao.insert(row("f", "c19", 19, 200L))
        dao.insert(row("g", "c0", 0, 300L))

        // a to e were saved at 100 to 104, so the newest four run from e down to b, and a is left
        // out.
        assertEquals(listOf("e", "d", "c", "b"), dao.queryContinueWatching().map { it.dramaId })
    }

    @Test
    fun aSecondSaveOfTheSameEpisodeKeepsOneRow() = runBlocking(Dispatchers.IO) {
        val dao = dao()
        dao.insert(row("d1", "c3", 3, 100L))
        dao.insert(row("d1", "c3", 3, 100L).apply { progress = 42000L })

        // A single progress of 42000 shows the repeat replaced the first row instead of adding a
        // second one.
        assertEquals(listOf(42000L), dao.queryHistory().map { it.progress })
    }
}
